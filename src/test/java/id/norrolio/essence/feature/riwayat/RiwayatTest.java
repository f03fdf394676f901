/*
 * Buys a phone-credit voucher through the bill-payment steps and a shop order through the shop
 * helpers. It then opens the transaction history from the profile tab's row at position 3. The
 * voucher's detail exports a PDF to external storage, which is read back to check its invoice,
 * number and total. The order's detail leads to the shop screen with the matching total, quantity
 * and invoice.
 */
package id.norrolio.essence.feature.riwayat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.bradetro.ecommerce.ShopTest;
import com.google.gson.JsonArray;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.billpayment.BillPaymentActivityTest;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.home.userpage.PageProfile;
import id.norrolio.essence.feature.tagihan.BillScreens;

import static id.norrolio.essence.feature.home.userpage.PageHomeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the user bought (a PPOB voucher, a shop order) in the transaction history, the
 * voucher's receipt saved as PDF and the order's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class RiwayatTest extends BillScreens {

    @Test
    public void purchasesShowInHistoryWithTheirPdfAndOrder() throws Exception {
        // Takes the first product, types the phone number, picks the item at row 1, then confirms,
        // enters the PIN and closes the popup.
        Activity pulsa = BillPaymentActivityTest.product(0);
        type(root(pulsa), R.id.noHpTxt, "081312345678");
        tapRow(pulsa.findViewById(R.id.recyclerView), 1);
        tap(root(pulsa), R.id.bayarBtn);
        BillPaymentActivityTest.confirmation().findViewById(R.id.lanjutBtn).performClick();
        BillPaymentActivityTest.pin("246810");
        BillPaymentActivityTest.popup(null);
        // The invoice of the first PPOB transaction on the server, which the PDF must contain
        // later.
        String invoice = server.state().table("ppob_transactions").get(0).getAsJsonObject().get("invoiceID").getAsString();

        View cart = root(open(ShopTest.addToCart("Water Gallon", "3", 2, 0, 2)));
        waitFor(() -> text(cart, R.id.totalBarangTxt).equals("2"));
        tap(cart, R.id.orderBtn);
        ShopTest.payWithPin(open(nextScreen()), "246810");
        ShopTest.message();
        JsonArray orders = server.state().table("shop_orders");
        // The last entry in shop_orders is the order just placed, and its billing code is read
        // here.
        String order = orders.get(orders.size() - 1).getAsJsonObject().get("billingCode").getAsString();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        row(page(home, PageProfile.class), R.id.recyclerView, 3).performClick();
        View history = root(open(nextScreen()));
        // The returned row is ignored; the call only waits until the history holds more than three
        // entries.
        row(history, R.id.recyclerView, 3);
        // The two purchases' order in the list is not fixed: if row 0's product text is "shop" it
        // is the order, otherwise row 1 is. The voucher is then at 1 - shopRow, so shopRow 1 gives
        // voucher row 0.
        int shopRow = text(row(history, R.id.recyclerView, 0), R.id.produkTxt).equals("shop") ? 0 : 1;

        row(history, R.id.recyclerView, 1 - shopRow).performClick();
        DetailRiwayatActivity receipt = open(nextScreen());
        assertEquals("TELKOMSEL", text(root(receipt), R.id.produkTxt));
        assertEquals("081312345678", text(root(receipt), R.id.noPelangganTxt));
        assertEquals("Rp 11.500", text(root(receipt), R.id.totalByrTxt));
        // Storage permissions are granted before the PDF menu item is clicked, which writes to
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(receipt).clickMenuItem(R.id.action_pdf);
        Intent viewer = nextScreen();
        assertEquals("application/pdf", viewer.getType());
        // The PDF sits under a folder named after the package and is named after the product.
        File pdf = new File(Environment.getExternalStorageDirectory(), receipt.getPackageName() + "/TELKOMSEL.pdf");
        // All whitespace is stripped from the page text, so "Rp 11.500" is matched as "Rp11.500"
        // however the PDF splits it.
        String text = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1).replaceAll("\\s", "");
        assertTrue(text, text.contains(invoice) && text.contains("081312345678") && text.contains("Rp11.500"));

        row(history, R.id.recyclerView, shopRow).performClick();
        View detail = root(open(nextScreen()));
        assertEquals(order, text(detail, R.id.noPelangganTxt));
        tap(detail, R.id.orderBtn);
        View shop = root(open(nextScreen()));
        // The shop screen fills in later, so the test waits for the total before checking quantity
        // and invoice.
        waitFor(() -> text(shop, R.id.totalPayTxt).equals("Rp 38.000"));
        assertEquals("2", text(shop, R.id.totalQtyTxt));
        assertEquals(order, text(shop, R.id.noInvoiceTxt));
    }
}
