package com.bradetro.ecommerce;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.appmodule.base.dialog.DialogBottomPIN;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.ecommerce.dialog.DialogKeranjang;
import com.bradetro.ecommerce.fiture.product.ProductActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import id.norrolio.essence.ServerTest;

/**
 * Shop test helpers: rows of a RecyclerView, the dialogs the shop shows, and the walk from a
 * category's product list to the cart that several jobs start with.
 */
public abstract class ShopTest extends ServerTest {

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of row i once the list holds n rows. */
    public static View row(Activity screen, int listId, int n, int i) {
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() == n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The latest dialog of the type, once it shows. */
    public static <D extends Dialog> D dialog(Class<D> type) {
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The message of the DialogPesan that shows next. */
    public static String message() {
        dialog(DialogPesan.class);
        return dialogMessage();
    }

    /**
     * Opens a category as PageHome's entries do, adds qty of its product at row to the cart from
     * the product's detail and follows the "to cart" button; returns the cart's intent.
     */
    public static Intent addToCart(String title, String categoryId, int products, int row, int qty) {
        Activity list = open(new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class)
                .putExtra("title", title).putExtra("id_kategori", categoryId));
        row(list, R.id.gridView, products, row).performClick();
        View detail = open(nextScreen()).getWindow().getDecorView();
        for (int i = 0; i < qty; i++) tap(detail, R.id.plusBtn);
        tap(detail, R.id.addCartBtn);
        tap(dialog(DialogKeranjang.class).findViewById(android.R.id.content), R.id.cartBtn);
        return nextScreen();
    }

    /** Types the PIN on the keypad the pay button opens and confirms it. */
    public static void payWithPin(Activity confirm, String pin) {
        tap(confirm.getWindow().getDecorView(), R.id.payBtn);
        View keypad = dialog(DialogBottomPIN.class).findViewById(android.R.id.content);
        int[] keys = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6,
                R.id.btn7, R.id.btn8, R.id.btn9};
        for (char digit : pin.toCharArray()) tap(keypad, keys[digit - '0']);
        tap(keypad, R.id.konfirmBtn);
    }
}
