/*
 * Takes a cart through checkout and pays it from the deposit: checkout adds two items, waits for
 * the cart to show them, taps order and opens the confirmation screen the app starts. The tests
 * pay through ShopTest's payWithPin and check the message dialog, the next screen and the server's
 * wallet, order and basket rows, editing server state between attempts so that the server refuses.
 */
package com.bradetro.ecommerce.fiture.order;

import android.content.Intent;
import android.view.View;

import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.ecommerce.R;
import com.bradetro.ecommerce.ShopTest;
import com.google.gson.JsonObject;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.pin.CreatePinActivity;
import id.norrolio.essence.server.WalletCalls;

import static org.junit.Assert.assertEquals;

/**
 * Checkout confirms the cart with the server's totals and pays them from the deposit with
 * the PIN; a wrong PIN or a short balance is refused; a user without a PIN is sent to make one.
 */
@RunWith(RobolectricTestRunner.class)
public class KonfirmOrderShopActivityTest extends ShopTest {

    /** Two gallon refills in the cart, checked out: the confirmation screen. */
    private static KonfirmOrderShopActivity checkout() {
        View cart = open(addToCart("Water Gallon", "3", 2, 0, 2)).getWindow().getDecorView();
        // Waiting for the count of 2 makes sure the cart's lines have loaded before order is
        // tapped.
        waitFor(() -> text(cart, R.id.totalBarangTxt).equals("2"));
        tap(cart, R.id.orderBtn);
        Intent next = nextScreen();
        assertEquals(KonfirmOrderShopActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    private static double saldo(String user) {
        return WalletCalls.saldo(server.state().findUser(user));
    }

    @Test
    public void orderPaidFromTheDepositWithThePinEndsAtHome() {
        logIn("budi", "budi123");
        KonfirmOrderShopActivity confirm = checkout();
        View root = confirm.getWindow().getDecorView();
        // Two items at 19.000 each make 38.000, so the 500.000 balance drops to 462.000 after
        // paying.
        assertEquals("38.000", text(root, R.id.totalBayarTxt));
        assertEquals("2", text(root, R.id.totalBarangTxt));
        // The balance comes in its own reply, so it is waited for apart from the totals.
        waitFor(() -> text(root, R.id.saldoTxt).equals("Rp 500.000"));

        payWithPin(confirm, "246810");
        DialogPesan done = dialog(DialogPesan.class);
        assertEquals("payment successfully\nPlease wait, your payment will be forwarded to the seller", message());
        tap(done.findViewById(android.R.id.content), com.bradetro.appmodule.R.id.button);
        assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(462000, saldo("budi"), 0);
        JsonArray orders = server.state().table("shop_orders");
        assertEquals("paid", orders.get(orders.size() - 1).getAsJsonObject().get("status").getAsString());
        assertEquals("paid", server.state().table("shop_baskets").get(0).getAsJsonObject().get("basket_status").getAsString());
    }

    @Test
    public void wrongPinChangedCartAndShortBalanceAreRefused() {
        logIn("budi", "budi123");
        KonfirmOrderShopActivity confirm = checkout();
        payWithPin(confirm, "135790");
        assertEquals("Wrong PIN.", message());
        dialog(DialogPesan.class).dismiss();

        // The row object is the server's own, so setting qty_order to 5 makes the server's totals
        // differ from the confirmed ones; it is set back to 2 so that only the balance causes the
        // next refusal.
        JsonObject line = server.state().table("shop_baskets").get(0).getAsJsonObject();
        line.addProperty("qty_order", 5);
        payWithPin(confirm, "246810");
        assertEquals("Your order has changed; confirm it again.", message());
        dialog(DialogPesan.class).dismiss();
        line.addProperty("qty_order", 2);

        // 30.000 is below the 38.000 due, so the payment is refused and the balance is left as it
        // was.
        server.state().findUser("budi").addProperty("saldo", 30000);
        payWithPin(confirm, "246810");
        assertEquals("Your deposit balance is not enough for this order.", message());
        assertEquals(30000, saldo("budi"), 0);
    }

    @Test
    public void userWithoutPinIsSentToCreateOne() {
        logIn("sari", "sari123");
        // Without a PIN, pay opens the PIN creation screen and nothing is charged.
        tap(checkout().getWindow().getDecorView(), R.id.payBtn);
        assertEquals(CreatePinActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(100000, saldo("sari"), 0);
    }
}
