/*
 * Pays each bill-payment product of the app's menu against the server and checks the balance, the
 * receipt HTML and what gets printed. product signs in and opens one product by its menu position.
 * Each test then either confirms a price dialog or presses Lanjut for an inquiry popup and pays
 * from it, entering the PIN through pin on the PIN sheet, and reads the receipt popup that
 * follows. print pairs one Bluetooth device through Robolectric's adapter shadow, picks it on the
 * device list screen and hands that pick back, then returns only the bytes PrinterBluetooth
 * gained. The waiting helpers idle the main looper until each server reply has shown its popup or
 * dialog.
 */
package id.norrolio.essence.feature.billpayment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.robydarmansyah.bluetoothprinter.DeviceListActivity;
import com.robydarmansyah.bluetoothprinter.PrinterBluetooth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.login.LoginActivity;

import static id.norrolio.essence.feature.home.userpage.PageHomeTest.more;
import static id.norrolio.essence.feature.home.userpage.PageHomeTest.opened;
import static id.norrolio.essence.feature.home.userpage.PageHomeTest.tapRow;
import static id.norrolio.essence.feature.home.userpage.PageHomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The PPOB products of BillPaymentActivity's menu, reached from Home's More sheet, against
 * the server (1066 prices, 1068 inquiries and payments), each receipt printed through the printer
 * stand-in after choosing it.
 */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentActivityTest extends ServerTest {

    /**
     * Indexed by digit value: DIGITS[d] is the keypad button for d, which pin looks up as c - '0'.
     */
    private static final int[] DIGITS = {com.bradetro.appmodule.R.id.btn0, com.bradetro.appmodule.R.id.btn1,
            com.bradetro.appmodule.R.id.btn2, com.bradetro.appmodule.R.id.btn3, com.bradetro.appmodule.R.id.btn4,
            com.bradetro.appmodule.R.id.btn5, com.bradetro.appmodule.R.id.btn6, com.bradetro.appmodule.R.id.btn7,
            com.bradetro.appmodule.R.id.btn8, com.bradetro.appmodule.R.id.btn9};

    /** Budi signed in, Home -> More -> Bill Payment, the product at position of its menu opened. */
    public static Activity product(int position) {
        // Position 6 of the More sheet must open BillPaymentActivity, since the result is assigned
        // to that type.
        BillPaymentActivity menu = open(more(open(logIn("budi", "budi123")), 6));
        tapRow(menu.findViewById(R.id.recyclerView), position);
        return open(nextScreen());
    }

    static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** The popup (inquiry or receipt) shown after the one before, once it shows. */
    public static PopupWindow popup(PopupWindow before) {
        // The popup is compared by identity with before, so one still showing from the last step
        // is not taken for the next; with null, any showing popup counts.
        waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p != before && p.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The message of the DialogPesan that shows once the progress dialog is gone. */
    static String message() {
        // Waiting for a showing dialog with pesanTxt skips the progress dialog that may be latest
        // while the reply is pending.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.bradetro.appmodule.R.id.pesanTxt) != null);
        return dialogMessage();
    }

    /** The price confirmation (DialogKonfirmasi) once the price has come. */
    public static Dialog confirmation() {
        // deskripsiTxt tells the price confirmation apart from the progress and message dialogs.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.deskripsiTxt) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The receipt or inquiry HTML, amounts grouped with '.' whatever the locale. */
    static String html(PopupWindow popup) {
        // Reads the data last passed to the WebView's loadDataWithBaseURL; every comma becomes a
        // dot, so 187,500 and 187.500 both read 187.500.
        return shadowOf((WebView) popup.getContentView().findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.replace(',', '.');
    }

    /** Types the PIN on the PIN sheet that is showing and confirms it. */
    public static void pin(String pin) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Each character presses its digit button, so 246810 presses 2, 4, 6, 8, 1 and 0 before
        // confirming.
        for (char c : pin.toCharArray()) sheet.findViewById(DIGITS[c - '0']).performClick();
        sheet.findViewById(com.bradetro.appmodule.R.id.konfirmBtn).performClick();
    }

    /** Lanjut, then Pay on the inquiry with the PIN: the receipt popup. */
    static PopupWindow inquireAndPay(Activity screen, String expectedDue) {
        tap(root(screen), R.id.lanjutBtn);
        PopupWindow inquiry = popup(null);
        // The HTML is the failure message, and expectedDue must be written with '.' grouping to
        // match after the replace in html.
        assertTrue(html(inquiry), html(inquiry).contains("TOTAL BAYAR</div><div style='font-size:15px;font-weight: bold;'>Rp " + expectedDue));
        inquiry.getContentView().findViewById(R.id.bayarBtn).performClick();
        pin("246810");
        // The receipt is the first popup shown after the inquiry.
        return popup(inquiry);
    }

    /** Print on the receipt: the printer is chosen among the paired devices; what it printed. */
    static String print(Activity screen, PopupWindow receipt) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // An enabled adapter with one bonded device gives the device list a single row to pick.
        shadowOf(adapter).setBondedDevices(Collections.singleton(adapter.getRemoteDevice("00:11:22:AA:BB:CC")));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT);
        // PrinterBluetooth's bytes build up over prints, so the count before this one lets only
        // the new bytes be returned.
        int before = PrinterBluetooth.getPrintedBytes().length;
        receipt.getContentView().findViewById(R.id.printLayoutBtn).performClick();
        Intent pick = nextScreen();
        DeviceListActivity devices = open(pick);
        ListView list = findList(devices.getWindow().getDecorView());
        // Clicks the first row of the device list, with a fresh view from its adapter.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The pick reaches the bill screen only through this hand-back of the device list's
        // result; the printed bytes are read straight after it.
        shadowOf(screen).receiveResult(pick, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        byte[] all = PrinterBluetooth.getPrintedBytes();
        // ISO-8859-1 maps each byte to one character, so the new bytes read as text one for one;
        // commas become dots, as in html.
        return new String(all, before, all.length - before, StandardCharsets.ISO_8859_1).replace(',', '.');
    }

    /**
     * Depth-first search for the first ListView, or null.
     */
    static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    static double saldo() {
        // Reads the user row's raw saldo field.
        return server.state().findUser("budi").get("saldo").getAsDouble();
    }

    @Test
    public void pulsaFromTheNumbersOperatorIsPricedPaidAndPrinted() {
        Activity screen = product(0);
        type(root(screen), R.id.noHpTxt, "081312345678");
        RecyclerView denoms = screen.findViewById(R.id.recyclerView);
        assertEquals(6, denoms.getAdapter().getItemCount()); // Telkomsel's
        tapRow(denoms, 1);
        tap(root(screen), R.id.bayarBtn);
        Dialog confirm = confirmation();
        // Row 1 is priced at 11.500, which is the amount taken from the 500.000 balance below.
        assertEquals("Voucher TELKOMSEL 10000\nHarga : Rp 11.500", text(confirm.getWindow().getDecorView(), R.id.deskripsiTxt).replace(',', '.'));
        confirm.findViewById(R.id.lanjutBtn).performClick();
        pin("246810");
        PopupWindow receipt = popup(null);
        assertTrue(html(receipt).contains("TELKOMSEL 10000") && html(receipt).contains("081312345678"));
        assertEquals(500000 - 11500, saldo(), 0);
        String printed = print(screen, receipt);
        // The printed receipt upper-cases the product line and pads its labels, unlike the HTML.
        assertTrue(printed, printed.contains("VOUCHER TELKOMSEL 10000") && printed.contains("TOTAL BAYAR   : Rp 11.500"));
    }

    @Test
    public void plnPostpaidBillIsInquiredPaidAndPrinted() {
        Activity screen = product(2);
        type(root(screen), R.id.noIdTxt, "512345678901");
        // The 187.500 due is 2.500 over the 185.000 bill amount the receipt prints.
        PopupWindow receipt = inquireAndPay(screen, "187.500");
        assertTrue(html(receipt), html(receipt).contains("BUDI SANTOSO") && html(receipt).contains("<td>PLN00000001</td>")
                && html(receipt).contains("Rp 187.500"));
        assertEquals(500000 - 187500, saldo(), 0);
        String printed = print(screen, receipt);
        assertTrue(printed, printed.contains("STRUK PEMBAYARAN TAGIHAN LISTRIK") && printed.contains("RP TAG PLN      : Rp 185.000"));
    }

    @Test
    public void plnTokenIsBoughtAndItsNumberPrinted() {
        Activity screen = product(1);
        type(root(screen), R.id.noIdTxt, "14098765432");
        tapRow(screen.findViewById(R.id.recyclerView), 1); // 50,000
        // Row 1 is the 50,000 token; 52.500 is due, 2.500 over it.
        PopupWindow receipt = inquireAndPay(screen, "52.500");
        assertTrue(html(receipt), html(receipt).contains("Rp 48.500") && html(receipt).contains("33.6"));
        assertEquals(500000 - 52500, saldo(), 0);
        String printed = print(screen, receipt);
        // (?s) lets .* cross line breaks; the token must print as five hyphen-joined groups of
        // four digits.
        assertTrue(printed, printed.contains("LISTRIK PRABAYAR") && printed.matches("(?s).*\\d{4}-\\d{4}-\\d{4}-\\d{4}-\\d{4}.*"));
    }

    @Test
    public void telkomBillIsInquiredPaidAndPrinted() {
        Activity screen = product(3);
        type(root(screen), R.id.noIdTxt, "0215550123");
        PopupWindow receipt = inquireAndPay(screen, "127.500");
        assertEquals(500000 - 127500, saldo(), 0);
        String printed = print(screen, receipt);
        assertTrue(printed, printed.contains("STRUK PEMBAYARAN TELKOM TELEPON") && printed.contains("TOTAL BAYAR     : Rp 127.500"));
    }

    @Test
    public void bpjsBillIsInquiredPaidAndPrinted() {
        Activity screen = product(4);
        type(root(screen), R.id.noIdTxt, "8888801234567890");
        PopupWindow receipt = inquireAndPay(screen, "152.500");
        assertEquals(500000 - 152500, saldo(), 0);
        String printed = print(screen, receipt);
        assertTrue(printed, printed.contains("STRUK PEMBAYARAN TAGIHAN BPJS KESEHATAN") && printed.contains("NAMA            : BUDI SANTOSO"));
    }

    @Test
    public void ovoTopUpIsPricedPaidAndPrinted() {
        // This product shows a price confirmation, as the first one does, instead of an inquiry
        // popup.
        Activity screen = product(6);
        type(root(screen), R.id.noIdTxt, "081234500001");
        tapRow(screen.findViewById(R.id.recyclerView), 1); // 50,000
        tap(root(screen), R.id.lanjutBtn);
        Dialog confirm = confirmation();
        assertEquals("Saldo OVO 50000\nHarga: Rp 51.500", text(confirm.getWindow().getDecorView(), R.id.deskripsiTxt).replace(',', '.'));
        confirm.findViewById(R.id.lanjutBtn).performClick();
        pin("246810");
        PopupWindow receipt = popup(null);
        assertEquals(500000 - 51500, saldo(), 0);
        String printed = print(screen, receipt);
        assertTrue(printed, printed.contains("SALDO OVO 50000") && printed.contains("NO PONSEL     : 081234500001"));
    }

    @Test
    public void unknownNumbersAreRefusedByTheServer() {
        Activity pln = product(2);
        type(root(pln), R.id.noIdTxt, "512300000000");
        tap(root(pln), R.id.lanjutBtn);
        // This number is refused at the inquiry, before any PIN is asked.
        assertEquals("Customer number 512300000000 is not registered for PLN.", message());

        Activity ovo = product(6);
        type(root(ovo), R.id.noIdTxt, "081299999999");
        tapRow(ovo.findViewById(R.id.recyclerView), 0);
        tap(root(ovo), R.id.lanjutBtn);
        confirmation().findViewById(R.id.lanjutBtn).performClick();
        pin("246810");
        // This number is refused only after the PIN, and the balance stays 500.000.
        assertEquals("The number 081299999999 is not registered with OVO.", message());
        assertEquals(500000, saldo(), 0);
    }

    @Test
    public void aWrongPinOrShortBalanceIsRefusedAndAPaidBillIsNotPaidTwice() {
        Activity screen = product(4);
        type(root(screen), R.id.noIdTxt, "8888801234567890");
        tap(root(screen), R.id.lanjutBtn);
        PopupWindow inquiry = popup(null);
        inquiry.getContentView().findViewById(R.id.bayarBtn).performClick();
        pin("111111");
        // Dismissing the message leaves no showing message dialog, so the next message call waits
        // for the new one.
        assertEquals("Wrong PIN.", message());
        ShadowDialog.getLatestDialog().dismiss();

        server.state().findUser("budi").addProperty("saldo", 100000);
        tap(root(screen), R.id.lanjutBtn);
        // popup(inquiry) waits for a new inquiry popup, not the one from the refused attempt.
        inquiry = popup(inquiry);
        inquiry.getContentView().findViewById(R.id.bayarBtn).performClick();
        pin("246810");
        // 100.000 is below the 152.500 due, so nothing is deducted.
        assertEquals("Your balance (Rp 100.000) is not enough to pay Rp 152.500.", message());
        assertEquals(100000, saldo(), 0);
        ShadowDialog.getLatestDialog().dismiss();

        server.state().findUser("budi").addProperty("saldo", 500000);
        inquireAndPay(screen, "152.500");
        tap(root(screen), R.id.lanjutBtn);
        // After the bill is paid once, a second inquiry is refused and ppob_transactions keeps its
        // single row.
        assertEquals("The DES26 bill of 8888801234567890 has already been paid.", message());
        assertEquals(1, server.state().table("ppob_transactions").size());
    }

    @Test
    public void anExpiredSessionLeadsToLogin() throws InterruptedException {
        Activity screen = product(3);
        // Lets the product screen's own requests end first, so logging out on the server affects
        // only the inquiry sent next.
        finishRequests();
        server.state().logout(server.state().findUser("budi"));
        type(root(screen), R.id.noIdTxt, "0215550123");
        tap(root(screen), R.id.lanjutBtn);
        // The expired session shows as a toast before the app starts the login screen.
        waitFor(() -> "Session Expired".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), opened(nextScreen()));
    }
}
