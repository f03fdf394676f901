/*
 * Each test signs in through the login screen, reaches the shop from the More sheet and follows
 * the app's own navigation. nextScreen catches the intent a click starts and open starts it, so
 * every step checks where the app goes before going there. Each row call waits until its list
 * holds the stated number of rows, so the counts must match the seed data that the server restores
 * before every test.
 */
package com.bradetro.ecommerce.fiture.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bradetro.ecommerce.R;
import com.bradetro.ecommerce.ShopTest;
import com.bradetro.ecommerce.fiture.product.DetailProdukActivity;
import com.bradetro.ecommerce.fiture.product.ProductActivity;
import com.bradetro.ecommerce.fiture.search.SearchShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.login.LoginActivity;

import static id.norrolio.essence.feature.home.userpage.PageHomeTest.more;
import static org.junit.Assert.assertEquals;

/**
 * The shop's home reached from Home's More sheet (categories, popular products), a
 * category's products, a product's detail, search; an expired session sends the shop to login.
 */
@RunWith(RobolectricTestRunner.class)
public class TokoActivityTest extends ShopTest {

    @Test
    public void categoryLeadsToItsProductsAndAProductsDetail() {
        // The intent from more(..., 7) is started and assigned as TokoActivity; the assignment
        // throws ClassCastException if it names another screen.
        TokoActivity toko = open(more(open(logIn("budi", "budi123")), 7));
        // The popular list must hold exactly 2 rows; any other count times out before the name
        // check.
        assertEquals("Rice 5 kg", text(row(toko, R.id.populerLayout, 2, 0), R.id.namaProductTxt));
        // Row 2 of the 3-row category grid is the category that the next intent carries as id "3".
        row(toko, R.id.gridKategori, 3, 2).performClick();

        Intent category = nextScreen();
        assertEquals(ProductActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("3", category.getStringExtra("id_kategori"));
        ProductActivity products = open(category);
        assertEquals("Water Gallon", products.getSupportActionBar().getTitle().toString());
        row(products, R.id.gridView, 2, 1).performClick();

        Intent detail = nextScreen();
        assertEquals(DetailProdukActivity.class.getName(), detail.getComponent().getClassName());
        Activity product = open(detail);
        View root = product.getWindow().getDecorView();
        assertEquals("New Gallon with Water 19 L", text(root, R.id.namaItem));
        // The price shows with a dot grouping the thousands.
        assertEquals("55.000", text(root, R.id.hargaItem));
        assertEquals("Depot Tirta", text(root, R.id.merhantTxt));
        assertEquals("Gallon Refill 19 L", text(row(product, R.id.populerLayout, 1, 0), R.id.namaProductTxt));
    }

    @Test
    public void searchKeepsTheProductsWhoseNameHoldsTheText() {
        TokoActivity toko = open(more(open(logIn("budi", "budi123")), 7));
        tap(toko.getWindow().getDecorView(), R.id.cariBtn);
        Intent next = nextScreen();
        assertEquals(SearchShopActivity.class.getName(), next.getComponent().getClassName());
        Activity search = open(next);
        View root = search.getWindow().getDecorView();
        // Waits for the unfiltered list of 6 products, so the filtering below starts from a filled
        // list.
        row(search, R.id.recyclerView, 6, 0);

        // The upper-case text still matches "Gallon Refill 19 L", and 2 of the 6 products remain.
        type(root, R.id.cariEdit, "GALLON");
        assertEquals("Gallon Refill 19 L", text(row(search, R.id.recyclerView, 2, 0), R.id.namaProductTxt));
        type(root, R.id.cariEdit, "sofa");
        // No product name holds "sofa", so the empty label shows.
        assertEquals(View.VISIBLE, root.findViewById(R.id.emptyTxt).getVisibility());
    }

    @Test
    public void expiredSessionGoesToLogin() throws InterruptedException {
        HomeActivity home = open(logIn("budi", "budi123"));
        // Home's own requests end while the session is still valid, so only the shop's request
        // meets the ended session.
        finishRequests();
        // Ends the session on the server only; the app still holds its login.
        server.state().logout(server.state().findUser("budi"));
        open(more(home, 7));

        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("Session Expired", ShadowToast.getTextOfLatestToast());
    }
}
