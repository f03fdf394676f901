/*
 * Tops up the deposit by bank transfer through Robolectric and the test server. An amount below
 * the minimum is refused on the form. A valid amount with Mandiri chosen opens an order screen
 * with the account and total. BillCalls.transferReceived then stands in the bank's confirmation,
 * and Home shows the raised balance.
 */
package id.norrolio.essence.feature.deposit;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.recyclerview.widget.RecyclerView;

import id.norrolio.essence.R;
import id.norrolio.essence.feature.dialog.DialogTrasferPayment;
import id.norrolio.essence.feature.tagihan.BillScreens;
import id.norrolio.essence.server.BillCalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Topping the deposit up by bank transfer; the bank's confirmation of the transfer raises the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class TopupSaldoTest extends BillScreens {

    @Test
    public void topsUpByTransferAndTheConfirmedTransferRaisesTheBalance() {
        View home = home();
        // Waits for the starting balance to load so the later sum can be checked against it.
        waitFor(() -> text(home, R.id.saldoTxt).equals("Rp 500.000"));
        tap(home, R.id.balanceBtn);
        TopupSaldoActivity topup = open(nextScreen());
        View screen = root(topup);
        assertEquals("BCA", text(screen, R.id.vaTxt));

        type(screen, R.id.nominalEdit, "40000");
        tap(screen, R.id.lanjutBtn);
        // 40000 is under the minimum, so the error appears on the input layout.
        assertEquals("Minimum deposit Rp 50.000", ((TextInputLayout) screen.findViewById(R.id.msgInput)).getError().toString());

        type(screen, R.id.nominalEdit, "150000");
        tap(screen, R.id.payMethodBtn);
        // Picks item 2 of the transfer dialog's list, which switches the bank shown on the form to
        // Mandiri.
        row(dialog(DialogTrasferPayment.class).getWindow().getDecorView(), R.id.recyclerView, 2).performClick();
        assertEquals("Mandiri", text(screen, R.id.vaTxt));
        tap(screen, R.id.lanjutBtn);
        View order = root(open(nextScreen()));
        assertEquals("Transfer Bank mandiri", text(order, R.id.bankTxt));
        assertEquals("1220007788991", text(order, R.id.norekTxt));
        // The total differs from the typed 150000. The confirmations below use that exact figure,
        // 150001.
        assertEquals("150.001", text(order, R.id.totalTxt));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // transferReceived is false for the wrong bank and true for the matching one. A second
        // call for the same transfer is false, so a transfer is confirmed only once.
        assertFalse(BillCalls.transferReceived(server.state(), "bca", 150001));
        assertTrue(BillCalls.transferReceived(server.state(), "mandiri", 150001));
        assertFalse(BillCalls.transferReceived(server.state(), "mandiri", 150001));
        // A fresh Home screen reads the balance again: 500.000 + 150.001 = 650.001.
        View again = home();
        waitFor(() -> text(again, R.id.saldoTxt).equals("Rp 650.001"));
    }
}
