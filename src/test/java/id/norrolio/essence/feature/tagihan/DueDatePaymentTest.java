/*
 * Robolectric tests that walk the bill-payment flow from home through the due-date list to a
 * bill's payment screen, then confirmation, PIN entry and the result screen. The private helpers
 * chain those steps: bills opens the loaded list, payBill opens one bill's payment screen, and
 * confirm accepts the dialog shown after a pay button. The tests cover paying from the deposit,
 * virtual-account and Doku payments, wrong-PIN and low-balance refusals, and a maintenance
 * work-order payment.
 */
package id.norrolio.essence.feature.tagihan;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.dialog.DialogKonfirmasiBayar;
import id.norrolio.essence.feature.dialog.DialogPayment;
import id.norrolio.essence.pojos.peyment_method.DokuResponsePojo;
import id.norrolio.essence.pojos.tagihan.TagihanListResponse;

import static org.junit.Assert.assertEquals;

/**
 * The bills of budi's units, paying them from the deposit with the PIN or through a gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class DueDatePaymentTest extends BillScreens {

    /** The due-date screen opened from home, loaded. */
    private static View bills() {
        tap(home(), R.id.tagihanBtn);
        View bills = root(open(nextScreen()));
        // Waits until the total line is filled in, so callers assert on the loaded bills and not
        // on what the screen shows before them.
        waitFor(() -> text(bills, R.id.totalTxt).startsWith("Your total"));
        return bills;
    }

    /** The payment screen of the bill at position of the tower at tower. */
    private static View payBill(View bills, int tower, int position) {
        // The outer list holds one row per tower, and each tower row holds its own list of bills,
        // so tower picks the outer row and position picks the bill inside it.
        row(row(bills, R.id.recyclerView, tower), R.id.recyclerView, position).findViewById(R.id.nextBtn).performClick();
        View detail = root(open(nextScreen()));
        waitFor(() -> text(detail, R.id.saldoTxt).startsWith("Rp"));
        return detail;
    }

    private static void confirm() {
        // A dialog draws in its own window, outside the activity's view tree, so its button is
        // looked up from the dialog's decor view.
        tap(dialog(DialogKonfirmasiBayar.class).getWindow().getDecorView(), R.id.lanjutBtn);
    }

    @Test
    public void paysABillFromTheDepositWithThePin() {
        View bills = bills();
        assertEquals("Your total bills is Rp 1.245.000", text(bills, R.id.totalTxt));
        View detail = payBill(bills, 0, 1);
        assertEquals("Rp 185.000", text(detail, R.id.totalTagihanTxt));
        assertEquals("Rp 500.000", text(detail, R.id.saldoTxt));

        tap(detail, R.id.bayarBtn);
        confirm();
        enterPin("246810");
        View success = root(open(nextScreen()));
        assertEquals("Water", text(success, R.id.produkTxt));
        assertEquals("Rp 185000", text(success, R.id.totalTxt));

        // Reloading the list must show the total lowered by the paid bill: 1.245.000 − 185.000 =
        // 1.060.000.
        assertEquals("Your total bills is Rp 1.060.000", text(bills(), R.id.totalTxt));
        View detail2 = payBill(bills(), 0, 0);
        // Another bill's payment screen must show the deposit lowered the same way: 500.000 −
        // 185.000 = 315.000.
        assertEquals("Rp 315.000", text(detail2, R.id.saldoTxt));
    }

    @Test
    public void paysThroughAVirtualAccountOrDoku() {
        View detail = payBill(bills(), 1, 0);
        tap(detail, R.id.pembayaranLainBtn);
        assertEquals("Please select a payment method", message());

        tap(detail, R.id.payMethodBtn);
        // Row 1 of the method dialog is the Mandiri virtual account, as the label check below
        // confirms.
        row(dialog(DialogPayment.class).getWindow().getDecorView(), R.id.recyclerView, 1).performClick();
        assertEquals("Mandiri Virtual Account", text(detail, R.id.vaTxt));
        tap(detail, R.id.pembayaranLainBtn);
        confirm();
        View code = root(open(nextScreen()));
        assertEquals("8890800000001", text(code, R.id.noRekTxt));
        assertEquals("Rp 314.000", text(code, R.id.totalBayarTxt));

        // The same payment screen is used again, now with row 7 of the method dialog, which leads
        // to the Doku form.
        tap(detail, R.id.payMethodBtn);
        row(dialog(DialogPayment.class).getWindow().getDecorView(), R.id.recyclerView, 7).performClick();
        tap(detail, R.id.pembayaranLainBtn);
        confirm();
        Intent doku = nextScreen();
        // The Doku screen gets its form as the serializable "data" extra, so the test reads it
        // from the intent before opening that screen.
        DokuResponsePojo.Datum form = (DokuResponsePojo.Datum) doku.getSerializableExtra("data");
        assertEquals("https://staging.doku.com/Suite/Receive", form.getUrl());
        assertEquals("312500.00", form.getParamData().getAMOUNT());
        assertEquals("04", form.getParamData().getPAYMENTCHANNEL());
        open(doku);
    }

    @Test
    public void depositPaymentNeedsThePinAndEnoughBalance() {
        tap(bills(), R.id.bayarBtn);
        View detail = root(open(nextScreen()));
        assertEquals("Rp 1.245.000", text(detail, R.id.totalTagihanTxt));
        tap(detail, R.id.bayarBtn);
        confirm();
        // The wrong PIN is refused even though the balance would also fail, so the PIN is checked
        // first.
        enterPin("135790");
        assertEquals("Wrong PIN.", message());

        tap(detail, R.id.bayarBtn);
        confirm();
        enterPin("246810");
        assertEquals("Your balance (Rp 500.000) is not enough for Rp 1.245.000.", message());
    }

    @Test
    public void maintenancePaymentNeedsAWorkOrderWaitingForPayment() {
        home();
        // Duedate is an inner class, so building it needs an enclosing TagihanListResponse
        // instance.
        TagihanListResponse.Duedate quotation = new TagihanListResponse().new Duedate();
        quotation.setBillingCode("WO-2026-0007");
        quotation.setProduk("Maintenance (WO-2026-0007)");
        quotation.setBillingAmount(150000);
        quotation.setTotalAmount(150000);
        ArrayList<TagihanListResponse.Duedate> list = new ArrayList<>();
        list.add(quotation);
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), TagihanDetailActivity.class)
                .putExtra("data", list).putExtra("method", 1);
        View detail = root(Robolectric.buildActivity(TagihanDetailActivity.class, pay).setup().get());
        tap(detail, R.id.bayarBtn);
        confirm();
        enterPin("246810");
        // The server holds no maintenance request with this number yet, so the payment is refused.
        assertEquals("Unknown work order.", message());

        JsonObject request = new JsonObject();
        request.addProperty("wo_number", "WO-2026-0007");
        request.addProperty("status", "4");
        request.addProperty("quotation_rate", 150000);
        server.state().table("maintenance_requests").add(request);
        tap(detail, R.id.bayarBtn);
        confirm();
        enterPin("246810");
        assertEquals("Maintenance (WO-2026-0007)", text(root(open(nextScreen())), R.id.produkTxt));
        // This reads the same JsonObject that was added to the table, so it passes only if the
        // payment changes that row in place.
        assertEquals("1", request.get("status").getAsString());
    }
}
