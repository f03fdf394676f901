/*
 * Drives the cart screen against the server: a product added through ShopTest's addToCart is
 * opened in the cart, then a plus, a minus and a confirmed delete are each checked on screen and
 * in the server's shop_baskets table. Every tap only sends a request, so each check first waits on
 * the main looper for the on-screen count or the empty view to change.
 */
package com.bradetro.ecommerce.fiture.keranjang;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bradetro.ecommerce.R;
import com.bradetro.ecommerce.ShopTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * PageHome's laundry entry, a product added to the cart from its detail, and the cart's
 * quantity changes and removal, kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class KeranjangActivityTest extends ShopTest {

    /**
     * Re-reads the first shop_baskets row on each call, so it shows what the latest cart request
     * wrote.
     */
    private static JsonObject line() {
        return server.state().table("shop_baskets").get(0).getAsJsonObject();
    }

    @Test
    public void laundryAddedToCartThenQuantityChangedAndRemoved() {
        logIn("budi", "budi123");
        KeranjangActivity cart = open(addToCart("Laundry", "2", 2, 0, 2));
        View root = cart.getWindow().getDecorView();
        View item = row(cart, R.id.listView, 1, 0);
        assertEquals("Wash and Iron 1 kg", text(item, R.id.namaItem));
        assertEquals("2", text(item, R.id.jmlBarangTxt));
        // Two items at 12.000 each give 24.000; one more gives 3 × 12.000 = 36.000.
        assertEquals("24.000", text(root, R.id.totalBayarTxt));

        tap(item, R.id.plusBtn);
        waitFor(() -> text(root, R.id.totalBarangTxt).equals("3"));
        assertEquals("36.000", text(root, R.id.totalBayarTxt));
        assertEquals(3, line().get("qty_order").getAsInt());

        // The row is fetched again after the reply, so the tap reaches the view the list shows
        // now.
        tap(row(cart, R.id.listView, 1, 0), R.id.minBtn);
        waitFor(() -> text(root, R.id.totalBarangTxt).equals("2"));
        assertEquals(24000, line().get("total_price_order").getAsDouble(), 0);

        // Delete asks first in an AlertDialog; after its positive button the line stays in the
        // table, marked cancel.
        tap(row(cart, R.id.listView, 1, 0), R.id.deleteBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> root.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        assertEquals("cancel", line().get("basket_status").getAsString());
    }
}
