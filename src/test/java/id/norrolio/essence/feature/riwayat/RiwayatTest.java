package id.norrolio.essence.feature.riwayat;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.home.userpage.PageProfile;
import id.norrolio.essence.feature.tagihan.BillScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * D5: the transaction history, a receipt saved as PDF, and a shop order's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class RiwayatTest extends BillScreens {

    @Test
    public void historyOpensAReceiptAsPdfAndAShopOrder() throws Exception {
        HomeActivity home = open(logIn("budi", "budi123"));
        row(page(home, PageProfile.class), R.id.recyclerView, 3).performClick();
        View history = root(open(nextScreen()));
        assertEquals("shop", text(row(history, R.id.recyclerView, 0), R.id.produkTxt));

        row(history, R.id.recyclerView, 1).performClick();
        DetailRiwayatActivity receipt = open(nextScreen());
        assertEquals("TELKOMSEL", text(root(receipt), R.id.produkTxt));
        assertEquals("Rp 51.500", text(root(receipt), R.id.totalByrTxt));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(receipt).clickMenuItem(R.id.action_pdf);
        Intent viewer = nextScreen();
        assertEquals("application/pdf", viewer.getType());
        File pdf = new File(Environment.getExternalStorageDirectory(), receipt.getPackageName() + "/TELKOMSEL.pdf");
        String text = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1).replaceAll("\\s", "");
        assertTrue(text, text.contains("INV/20261115/1") && text.contains("TELKOMSEL50K") && text.contains("Rp51.500"));

        row(history, R.id.recyclerView, 0).performClick();
        View order = root(open(nextScreen()));
        tap(order, R.id.orderBtn);
        View shop = root(open(nextScreen()));
        waitFor(() -> text(shop, R.id.totalPayTxt).equals("Rp 47.000"));
        assertEquals("2", text(shop, R.id.totalQtyTxt));
        assertEquals("SHP-2026-0042", text(shop, R.id.noInvoiceTxt));
    }
}
