/*
 * Builds lists of byte chunks for a Bluetooth receipt printer: each public method appends
 * PrinterBluetooth control sequences and text, converted with the platform default charset, in
 * output order and returns the list. The generic receipt takes its date, ids and title from a
 * PrintHeader, prints the caller's text under them and can put a logo from the app assets first.
 * The two electricity receipts read fixed positions of a String array into labelled lines. The
 * private helpers split a ddMMyyHHmmss timestamp into date and time text and group amounts by
 * thousands.
 */
package id.norrolio.essence.template;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.robydarmansyah.bluetoothprinter.PrinterBluetooth;

import id.norrolio.essence.app.AppReflection;
import id.norrolio.essence.object.PrintHeader;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TemplatePrint {
    /**
     * Chunks are appended in output order. Each alignment, font or bold chunk comes before the
     * text it is meant to shape, so moving an add call changes the layout.
     */
    public static List<byte[]> generatePrintTransaksi(String contain,PrintHeader header,boolean isGonneLogo){
        List<byte[]> printdata = new ArrayList<>();
        printdata.add(PrinterBluetooth.align(102));
        if(isGonneLogo){
            Bitmap bitmap;
            try {

                // If opening the asset throws, the catch below leaves bitmap null and only the
                // logo is skipped. BitmapFactory also returns null for data it cannot decode, and
                // the null check handles that case too.
                InputStream is = AppReflection.getContext().getAssets().open("logo_print.png");
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }

            if (bitmap != null) {
                // The padding is half the space a logo leaves in a 384-pixel width, which centres
                // it. For example, a 200-pixel logo gets (384-200)/2 = 92 pixels on its left.
                int padding = (384-bitmap.getWidth())/2;
                byte[] command = PrinterBluetooth.decodeBitmap(PrinterBluetooth.addPaddingLeftBmp(bitmap,padding));
                printdata.add(command);
                printdata.add(PrinterBluetooth.NEW_LINE);
                printdata.add(PrinterBluetooth.NEW_LINE);
                printdata.add(PrinterBluetooth.NEW_LINE);
            }
        }
        printdata.add(PrinterBluetooth.fontsType(104));
        // Pads the line so that the date, the time and the padding add up to 40 characters. For
        // example, the 10-character date "05/03/2024" and the 8-character time "14:30:15" give 22.
        // The width is pasted into the format string, so it must stay positive, and the parse
        // helpers run twice per line.
        int dateSpace = 40-(parseTgl(header.getDateTime()).length()+ parseJam(header.getDateTime()).length());
        int trxidSpace = 40-(header.getTrxId().length()+header.getInvoiceNo().length());
        // The padded blank field pushes the time to the right. The newline travels inside the time
        // argument, so the id line starts on a fresh row.
        printdata.add(String.format("%s %"+dateSpace+"s %s", parseTgl(header.getDateTime())," ", parseJam(header.getDateTime())+"\n").getBytes());
        // This line has no newline of its own; the blank lines added next end it.
        printdata.add(String.format("%s %"+trxidSpace+"s %s", header.getTrxId()," ", header.getInvoiceNo()).getBytes());
        printdata.add("\n\n".getBytes());

        printdata.add(PrinterBluetooth.setBold(true));
        // Bold is switched on only for the title and off again before the body text.
        printdata.add(header.getTitle().getBytes());
        printdata.add("\n".getBytes());
        printdata.add(PrinterBluetooth.setBold(false));
        // The text is printed as given, so any line breaks it needs must already be in it.
        printdata.add(contain.getBytes());
        printdata.add("\n\n".getBytes());
        printdata.add(PrinterBluetooth.align(100));
        printdata.add("Simpan tanda terima ini sebagai\nbukti transaksi yang sah".getBytes());
        printdata.add("\n\n\n".getBytes());
        return printdata;
    }
    /**
     * Fields are read by fixed index, so the array needs at least 24 entries. A null entry prints
     * as empty text, or as 0 for an amount.
     */
    public static List<byte[]> printTokenPln(String[] contain){
        List<byte[]> printdata = new ArrayList<>();
        printdata.add(PrinterBluetooth.fontsType(104));
        printdata.add(PrinterBluetooth.align(100));
        printdata.add(PrinterBluetooth.setBold(true));
        printdata.add("STRUK PEMBELIAN\nLISTRIK PRABAYAR".getBytes());
        printdata.add("\n\n".getBytes());
        printdata.add(PrinterBluetooth.align(102));
        printdata.add(PrinterBluetooth.setBold(false));
        printdata.add(String.format("%-15s: %s", "NO METER", contain[4]==null?"":contain[4]).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-15s: %s", "NO PELANGGAN", contain[5]==null?"":contain[5]).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-15s: %s", "NAMA", contain[6]==null?"":contain[6]).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-15s: %s", "TARIF/DAYA", contain[7]==null?"":contain[7]).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-15s: %s", "REF", contain[9]==null?"":contain[9]).getBytes());
        printdata.add("\n".getBytes());
        // Amounts go through formatDouble, so a non-null entry must parse as a number once "$" and
        // apostrophes are removed. Only the PPj entry below also maps an empty string to 0.
        printdata.add(String.format("%-15s: %s", "RP BAYAR", "Rp "+formatDouble(contain[10]==null?"0":contain[10])).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-15s: %s", "BIAYA ADMIN", "Rp "+formatDouble(contain[11]==null?"0":contain[11])).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-15s: %s", "METERAI", "Rp "+formatDouble(contain[12]==null?"0":contain[12])).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-15s: %s", "PPn", "Rp "+formatDouble(contain[13]==null?"0":contain[13])).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-15s: %s", "PPj", "Rp "+formatDouble((contain[14]==null||contain[14].equals(""))?"0":contain[14])).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-15s: %s", "ANGSURAN", "Rp "+formatDouble(contain[15]==null?"0":contain[15])).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-15s: %s", "RP STROOM/TOKEN", "Rp "+formatDouble(contain[16]==null?"0":contain[16])).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-15s: %s", "JML KWH", contain[17]==null?"":contain[17]).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-15s:", "STROOM/TOKEN").getBytes());
        printdata.add("\n".getBytes());
        printdata.add(PrinterBluetooth.align(100));
        printdata.add(PrinterBluetooth.setBold(true));
        // The token from entry 19 is printed centred and bold, with every "#" removed.
        printdata.add((contain[19]==null?"":contain[19]).replace("#","").getBytes());
        printdata.add(PrinterBluetooth.setBold(false));
        printdata.add("\n\n".getBytes());
        // Entries 21 to 23 are trimmed and printed as centred footer lines.
        printdata.add((contain[21]==null?"":contain[21]).trim().getBytes());
        printdata.add("\n".getBytes());
        printdata.add((contain[22]==null?"":contain[22]).trim().getBytes());
        printdata.add("\n".getBytes());
        printdata.add((contain[23]==null?"":contain[23]).trim().getBytes());
        printdata.add("\n\n\n".getBytes());
        return printdata;
    }
    /**
     * Needs an array of at least 22 entries. Entries 4 to 10, 16 and 17 fall back to empty text or
     * 0 when null, but entries 19 to 21 are used directly and must not be null.
     */
    public static List<byte[]> printListrikPascabayar(String[] contain){
        List<byte[]> printdata = new ArrayList<>();
        printdata.add(PrinterBluetooth.fontsType(104));
        printdata.add(PrinterBluetooth.align(100));
        printdata.add(PrinterBluetooth.setBold(true));
        printdata.add("STRUK PEMBAYARAN TAGIHAN LISTRIK".getBytes());
        printdata.add("\n\n".getBytes());
        printdata.add(PrinterBluetooth.align(102));
        printdata.add(PrinterBluetooth.setBold(false));
        printdata.add(String.format("%-16s: %s", "NO PELANGGAN", contain[4]==null?"":contain[4]).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-16s: %s", "NAMA", contain[5]==null?"":contain[5]).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-16s: %s", "TARIF/DAYA", contain[6]==null?"":contain[6]).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-16s: %s", "BL/TH", contain[7]==null?"":contain[7]).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-16s: %s", "NO METER", contain[8]==null?"":contain[8]).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-16s: %s", "RP TAG PLN", "Rp "+formatDouble(contain[9]==null?"0":contain[9])).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-16s:", "REF").getBytes());
        printdata.add("\n".getBytes());
        // Removes the literal "REF" and every colon, then trims. For example, "REF: ABC123"
        // becomes "ABC123"; a colon inside the reference itself is removed too.
        printdata.add(String.format("%s", (contain[10]==null?"":contain[10]).replace("REF","").replace(":","").trim()).getBytes());
        printdata.add("\n\n".getBytes());
        printdata.add(PrinterBluetooth.align(100));
        printdata.add("PLN menyatakan struk ini\nsebagai bukti pembayaran\nyang sah".getBytes());
        printdata.add("\n\n".getBytes());
        printdata.add(PrinterBluetooth.align(102));
        // The fee and total come after the centred statement, so alignment is reset first.
        printdata.add(String.format("%-16s: %s", "BIAYA ADMIN", "Rp "+formatDouble(contain[16]==null?"0":contain[16])).getBytes());
        printdata.add("\n".getBytes());
        printdata.add(String.format("%-16s: %s", "TOTAL BAYAR", "Rp "+formatDouble(contain[17]==null?"0":contain[17])).getBytes());
        printdata.add("\n\n".getBytes());
        printdata.add(PrinterBluetooth.align(100));
        printdata.add(contain[19].trim().replace("#","").getBytes());
        printdata.add("\n".getBytes());
        printdata.add(contain[20].trim().replace("#","").getBytes());
        printdata.add("\n".getBytes());
        printdata.add(contain[21].trim().replace("#","").getBytes());
        printdata.add("\n\n\n".getBytes());
        return printdata;
    }

    /**
     * Parses a 12-digit ddMMyyHHmmss stamp and returns its date as dd/MM/yyyy, so "050324143015"
     * gives "05/03/2024". An unparseable stamp is logged and yields an empty string, which widens
     * the padding in the caller.
     */
    private static String parseTgl(String date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyHHmmss");
        try {
            String dateAwal = new SimpleDateFormat("dd/MM/yyyy").format(simpleDateFormat.parse(date));
            return dateAwal;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Does the same parse as parseTgl but keeps the time, so "050324143015" gives "14:30:15".
     */
    private static String parseJam(String date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyHHmmss");
        try {
            String dateAwal = new SimpleDateFormat("HH:mm:ss").format(simpleDateFormat.parse(date));
            return dateAwal;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
    private static String formatDouble(String value){
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        // new Double throws NumberFormatException on an empty or non-numeric string. The pattern
        // groups digits by thousands with the default locale's separator and rounds the fraction
        // away, so "$150000.4" gives "150,000" in an English locale.
        return formatter.format(new Double(value.replace("$","").replace("'","")));
    }
}
