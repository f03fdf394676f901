/*
 * Builds HTML receipt markup for several payment types from positional string arrays, and renders
 * such HTML into a single-page PDF sized to its content. Each struk method reads fixed indices
 * from the array, strips field labels, formats amounts with formatDouble or the shared
 * DecimalFormat and dates with parseTgl, then returns the HTML. createPdf parses that HTML with
 * XMLWorker and can put the bundled logo on top. It measures the layout in a dry run, then writes
 * it for real and reports the file name through OnCreatedPdfListener.
 */
package id.norrolio.essence.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.tool.xml.ElementList;
import com.itextpdf.tool.xml.XMLWorkerHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TemplatePDF {

    private Context context;
    private OnCreatedPdfListener onCreatedPdfListener;
    private DecimalFormat decimalFormat;

    public TemplatePDF(Context context, OnCreatedPdfListener onCreatedPdfListener) {
        this.context = context;
        this.onCreatedPdfListener = onCreatedPdfListener;
        // The pattern has no fraction part, so amounts are rounded to whole numbers, and grouping
        // uses the default locale's separator; for example, 25000.0 becomes "25,000" in an English
        // locale.
        decimalFormat = new DecimalFormat("#,###,###");
    }

    /**
     * Expects at least five entries: [0] a timestamp for parseTgl, [1] voucher, [2] phone number,
     * [3] denomination and [4] a plain number. [4] is parsed by Double directly, so separators or
     * currency signs in it throw NumberFormatException.
     */
    public String strukPulsa(String[] data, String noInvoice) {
        String struk = "<div style='text-align:left;padding:10px;font-size:10px;'>" +
                parseTgl(data[0]) + "<br/><br/>" +
                "<table style='width:100%;font-size:10px;'>" +
                "<tr><td style='width: 70px'>NO INVOICE</td><td style='width:5px'>:</td><td>" + noInvoice + "</td></tr>" +
                "<tr><td>VOUCHER</td><td>:</td><td>" + data[1] + "</td></tr>" +
                "<tr><td>DENOM</td><td>:</td><td>" + data[3] + "</td></tr>" +
                "<tr><td>NO PONSEL</td><td>:</td><td>" + data[2] + "</td></tr>" +
                "<tr><td>TOTAL BAYAR</td><td style='width:5px'>:</td><td> Rp " + decimalFormat.format(new Double(data[4])) + "</td></tr>" +
                "</table>" +
                "</div>" +
                "<br/><div style='text-align: center;font-size:10px;'>Simpan tanda terima ini sebagai<br/>bukti transaksi yang sah<br/><br/>____***____</div>";
        return struk;
    }

    /**
     * Same layout and index use as strukPulsa, except that [1] is shown on the balance line
     * instead of the voucher line.
     */
    public String strukOvoGopay(String[] data, String noInvoice) {
        String struk = "<div style='text-align:left;padding:10px;font-size:10px;'>" +
                parseTgl(data[0]) + "<br/><br/>" +
                "<table style='width:100%;font-size:10px;'>" +
                "<tr><td style='width: 70px'>NO INVOICE</td><td style='width:5px'>:</td><td>" + noInvoice + "</td></tr>" +
                "<tr><td>SALDO</td><td>:</td><td>" + data[1] + "</td></tr>" +
                "<tr><td>DENOM</td><td>:</td><td>" + data[3] + "</td></tr>" +
                "<tr><td>NO PONSEL</td><td>:</td><td>" + data[2] + "</td></tr>" +
                "<tr><td>TOTAL BAYAR</td><td style='width:5px'>:</td><td> Rp " + decimalFormat.format(new Double(data[4])) + "</td></tr>" +
                "</table>" +
                "</div>" +
                "<br/><div style='text-align: center;font-size:10px;'>Simpan tanda terima ini sebagai<br/>bukti transaksi yang sah<br/><br/>____***____</div>";
        return struk;
    }

    /**
     * Needs at least 24 entries: it reads indices 4 to 17, 19 and 21 to 23, and skips 0 to 3, 8,
     * 18 and 20. Amounts go through formatDouble, while the kWh in [17] and the token in [19] are
     * printed as given, and the last three entries form the centered footer.
     */
    public String strukTokenPln(String[] data) {
        String struk = "<div>" +
                "<div style='text-align: center;font-size: 13px;font-weight: bold;'>" +
                "STRUK PEMBELIAN LISTRIK<br/>" +
                "PRABAYAR" +
                "</div>" +
                "<br/><div style='text-align:left;padding:10px;font-size:10px;'>" +
                "<table style='width:100%;font-size:10px;'>" +
                "<tr><td  style='width: 80px'>" + "no meter".toUpperCase() + "</td><td>:</td><td>" + data[4] + "</td></tr>" +
                "<tr><td>" + "no pelanggan".toUpperCase() + "</td><td>:</td><td>" + data[5] + "</td></tr>" +
                "<tr><td>" + "Nama".toUpperCase() + "</td><td>:</td><td>" + data[6] + "</td></tr>" +
                "<tr><td>" + "TARIF/DAYA".toUpperCase() + "</td><td>:</td><td>" + data[7] + "</td></tr>" +
                "<tr><td>" + "ref".toUpperCase() + "</td><td>:</td><td>" + data[9] + "</td></tr>" +
                "<tr><td>" + "Rp bayar".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(data[10]) + "</td></tr>" +
                "<tr><td>" + "BIAYA ADMIN".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(data[11]) + "</td></tr>" +
                "<tr><td>" + "METERAI".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(data[12]) + "</td></tr>" +
                "<tr><td>" + "PPN".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(data[13]) + "</td></tr>" +
                "<tr><td>" + "ppj".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(data[14]) + "</td></tr>" +
                "<tr><td>" + "angsuran".toUpperCase() + "</td><td>:</td><td>" + formatDouble(data[15]) + "</td></tr>" +
                "<tr><td>" + "STROOM/TOKEN".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(data[16]) + "</td></tr>" +
                "<tr><td>" + "JML KWH".toUpperCase() + "</td><td>:</td><td>" + data[17] + "</td></tr>" +
                "<tr><td>" + "STROOM/TOKEN".toUpperCase() + "</td><td>:</td><td>" + data[19] + "</td></tr>" +
                "</table>" +
                "</div>" +
                "<br/><div style='text-align: center;font-weight: bold;font-size: 10px;'>" + data[21] + "<br/>" + data[22] + "<br/>" + data[23] + "</div>" +
                "</div>";
        return struk;
    }

    /**
     * Needs at least 22 entries. The reference in [10] loses "REF" and every colon before
     * trimming, so "REF: ABC123" ends up as "ABC123". Indices 11 to 15 and 18 are skipped, and
     * [19] to [21] form the footer.
     */
    public String strukListrikPln(String[] data) {
        String struk = "<div style='padding:10px;'>" +
                "<div style='font-size:13px;text-align:center;font-weight: bold;'>STRUK PEMBAYARAN TAGIHAN LISTRIK</div>" +
                "<br/><div style='text-align:left;'>" +
                "<table style='width:100%;font-size:10px;'>" +
                "<tr><td  style='width: 70px'>" + "no pelanggan".toUpperCase() + "</td><td>:</td><td>" + data[4] + "</td></tr>" +
                "<tr><td>" + "Nama".toUpperCase() + "</td><td>:</td><td>" + data[5] + "</td></tr>" +
                "<tr><td>" + "TARIF/DAYA".toUpperCase() + "</td><td>:</td><td>" + data[6] + "</td></tr>" +
                "<tr><td>" + "BL/TH".toUpperCase() + "</td><td>:</td><td>" + data[7] + "</td></tr>" +
                "<tr><td>" + "NO METER".toUpperCase() + "</td><td>:</td><td>" + data[8] + "</td></tr>" +
                "<tr><td>" + "RP TAG PLN".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(data[9]) + "</td></tr>" +
                "<tr><td>" + "ref".toUpperCase() + "</td><td>:</td><td>" + data[10].replace("REF", "").replace(":", "").trim() + "</td></tr>" +
                "<tr><td>" + "BIAYA ADMIN".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(data[16]) + "</td></tr>" +
                "<tr><td>" + "TOTAL BAYAR".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(data[17]) + "</td></tr>" +
                "</table>" +
                "</div>" +
                "<br/><div style='text-align: center;font-weight: bold;font-size: 10px;'>" + data[19] + "<br/>" + data[20] + "<br/>" + data[21] + "</div>" +
                "</div>";
        return struk;
    }

    /**
     * Fields arrive as "LABEL : value" strings. Each is trimmed first and only then stripped of
     * its label and colons, so "TAGIHAN : 150.000" becomes "  150.000", which formatDouble turns
     * into "150,000"; entries 0 and 2 to 6 must exist.
     */
    public String strukBpjs(String[] data) {
        String struk = "<div style='padding:10px;'>" +
                "<div style='font-size:13px;text-align:center;font-weight: bold;'>STRUK PEMBAYARAN TAGIHAN BPJS KESEHATAN</div>" +
                "<br/><div style='text-align:left;'>" +
                parseTgl(data[0]) + "<br/><br/>" +
                "<table style='width:100%;font-size:10px;'>" +
                "<tr><td  style='width: 70px'>" + "no pelanggan".toUpperCase() + "</td><td>:</td><td>" + data[2].trim().replace("IDPEL", "").replace(":", "") + "</td></tr>" +
                "<tr><td>" + "Nama".toUpperCase() + "</td><td>:</td><td>" + data[3].trim().replace("NAMA", "").replace(":", "") + "</td></tr>" +
                "<tr><td>" + "TAGIHAN".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(data[4].trim().replace("TAGIHAN", "").replace(":", "")) + "</td></tr>" +
                "<tr><td>" + "BIAYA ADMIN".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(data[5].trim().replace("ADMIN", "").replace(":", "")) + "</td></tr>" +
                "<tr><td>" + "Total Bayar".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(data[6].trim().replace("RP BAYAR", "").replace(":", "")) + "</td></tr>" +
                "</table>" +
                "</div>" +
                "<div style='text-align: center;font-size:10px;'>Simpan tanda terima ini sebagai<br/>bukti transaksi yang sah<br/><br/>____***____</div>" +
                "</div>";
        return struk;
    }

    /**
     * [1] completes the title, and entries 0, 2, 3, 5, 8, 12, 13 and 15 fill the table, so the
     * array needs at least 16 entries. Labels are stripped as in strukBpjs, and the table uses
     * 14px text.
     */
    public String strukTelkom(String[] data) {
        String struk = "<div style='padding:10px;'>" +
                "<div style='font-size:13px;text-align:center;font-weight: bold;'>STRUK PEMBAYARAN TELKOM " + data[1].trim() + "</div>" +
                "<br/><div style='text-align:left;'>" +
                parseTgl(data[0]) + "<br/><br/>" +
                "<table style='width:100%;font-size:14px;'>" +
                "<tr><td style='width: 70px'>" + "no pelanggan".toUpperCase() + "</td><td>:</td><td>" + data[2].trim().replace("IDPEL", "").replace(":", "") + "</td></tr>" +
                "<tr><td>" + "Nama".toUpperCase() + "</td><td>:</td><td>" + data[3].trim().replace("NAMA", "").replace(":", "") + "</td></tr>" +
                "<tr><td>" + "REF".toUpperCase() + "</td><td>:</td><td>" + data[5].trim().replace("NOREF", "").replace(":", "") + "</td></tr>" +
                "<tr><td>" + "Periode".toUpperCase() + "</td><td>:</td><td>" + data[8].trim().replace("BULAN TAG", "").replace(":", "") + "</td></tr>" +
                "<tr><td>" + "TAGIHAN".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(data[12].trim().replace("TAGIHAN", "").replace(":", "")) + "</td></tr>" +
                "<tr><td>" + "BIAYA ADMIN".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(data[13].trim().replace("ADMIN", "").replace(":", "")) + "</td></tr>" +
                "<tr><td>" + "Total Bayar".toUpperCase() + "</td><td>:</td><td>Rp " + formatDouble(data[15].trim().replace("RP BAYAR", "").replace(":", "")) + "</td></tr>" +
                "</table>" +
                "</div>" +
                "<div style='text-align: center;font-size:10px;'>Simpan tanda terima ini sebagai<br/>bukti transaksi yang sah<br/><br/>____***____</div>" +
                "</div>";
        return struk;
    }

    /**
     * The file goes to a folder named after the package under the external storage root, and the
     * listener gets only the bare file name, so callers rebuild the full path from the same parts.
     * Failures are printed, and the listener is not called.
     */
    public void createPdf(String html, String filePdf, boolean isLogo) {
        String pathPdf = context.getPackageName();
        String namePdf = filePdf + ".pdf";
        File mPathPdf = new File(Environment.getExternalStorageDirectory(), pathPdf);

        // mkdir creates only this one level; if the folder is still missing, the FileOutputStream
        // below throws FileNotFoundException, which is caught.
        if (!mPathPdf.exists()) mPathPdf.mkdir();
        File printPdf = new File(mPathPdf, namePdf);

        try {
            // The logo is read and decoded even when isLogo is false.
            InputStream logoStream = this.context.getAssets().open("logo_print.png");
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(logoStream);
            } finally {
                logoStream.close();
            }

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // iText's Image needs encoded bytes, so the decoded bitmap is written back out as PNG,
            // a format that ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image image = Image.getInstance(stream.toByteArray());
            image.setAlignment(Element.ALIGN_CENTER);
            // Fits the logo within 80 by 34 points while keeping its aspect ratio.
            image.scaleToFit(80f, 34f);
            // Page width in points; the same width bounds both the measuring column and the final
            // page.
            int WIDTH = 184;

            List<Element> elements = new ArrayList<>();
            ElementList elementList = XMLWorkerHelper.parseToElementList(html, "");
            // Blank paragraphs before and after the content pad it on the page.
            elements.add(new Paragraph("\n"));
            if (isLogo) elements.add(image);
            for (Element element : elementList) {
                elements.add(element);
            }
            elements.add(new Paragraph("\n"));

            // Lay out once in simulation mode to measure the content height
            ColumnText columnText = new ColumnText(null);
            // The 10000-point-tall column acts as a ceiling, so content beyond it is not measured.
            columnText.setSimpleColumn(new Rectangle(WIDTH, 10000));
            for (Element element : elements) {
                columnText.addElement(element);
            }
            // go(true) only simulates and leaves yLine at the bottom of the laid-out content.
            // Because the column starts at y 10000, the difference is the used height: a yLine of
            // 9600 gives a 400-point page.
            columnText.go(true);
            float HEIGHT = 10000 - columnText.getYLine();
            Rectangle rectangle1 = new Rectangle(WIDTH, HEIGHT);

            // ColumnText draws straight onto the page rectangle, so these 10-point margins do not
            // affect where the content lands.
            Document document = new Document(rectangle1, 10, 10, 10, 10);
            PdfWriter pdfWriter = PdfWriter.getInstance(document,
                    new FileOutputStream(printPdf));
            document.open();

            // The same element list is laid out again, this time on the writer's direct content
            // and into the measured rectangle.
            ColumnText columnText1 = new ColumnText(pdfWriter.getDirectContent());
            columnText1.setSimpleColumn(rectangle1);
            for (Element element : elements) {
                columnText1.addElement(element);
            }
            columnText1.go();

            // Closing the document finishes and flushes the file before success is reported.
            document.close();
            onCreatedPdfListener.onPdfSuccess(namePdf);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    private String formatDouble(String value) {
        // Strips "$" and "'", turns commas into dots and then deletes every dot, so all separators
        // vanish: "$25,000" becomes "25000", which is then formatted as "25,000". Non-numeric
        // input throws NumberFormatException.
        Double parseDouble = new Double(value.replace("$", "").replace("\'", "").replace(",", ".").replace(".", ""));
        return decimalFormat.format(parseDouble);
    }

    private String parseTgl(String tgl) {
        // The input is twelve digits with no separators: day, month, two-digit year, hours,
        // minutes and seconds. The output puts slashes in the date and colons in the time.
        SimpleDateFormat inputSdf = new SimpleDateFormat("ddMMyyHHmmss");
        SimpleDateFormat outputSdf = new SimpleDateFormat("dd/MM/yy, HH:mm:ss");
        String outputStr = "";
        try {
            Date date = inputSdf.parse(tgl);
            outputStr = outputSdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputStr;

    }

    private String replace(String data) {
        String string = data.replace("_", "<br/>")
                .replace("$", "Rp ")
                .replace("'", "Rp ");

        return string;
    }

    /**
     * Called only after the PDF is written and closed; it receives the file name with its ".pdf"
     * extension, not the full path.
     */
    public interface OnCreatedPdfListener {
        void onPdfSuccess(String namePdf);
    }
}
