/*
 * Shows the shopping cart as a list, lets the user raise, lower or cancel each item's quantity,
 * and starts order confirmation. onCreate binds the views and calls initSetup, which builds the
 * adapter over datumList and asks the presenter for the cart; results come back through the View
 * callbacks. Each edit is sent to the server first. The row index and kind of change are kept in
 * indexToUpdate and tipe, so that onUpdateSuccess or onDeleteSuccess can patch the local list once
 * the server answers. hitung recomputes the totals after every change to the list.
 */
package com.bradetro.ecommerce.fiture.keranjang;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.ecommerce.R;
import com.bradetro.ecommerce.dialog.DialogLoading;
import com.bradetro.ecommerce.fiture.order.KonfirmOrderShopActivity;
import com.bradetro.ecommerce.holder.KeranjangBindView;
import com.bradetro.ecommerce.pojos.DefaultResponsePojos;
import com.bradetro.ecommerce.pojos.cart.CartListResponse;
import com.bradetro.ecommerce.presenter.cart.CartListPresenter;
import com.bradetro.ecommerce.presenter.order.KofirmOrderResponse;
import com.bradetro.ecommerce.widget.LoadingView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class KeranjangActivity extends BaseActivity<CartListPresenter> implements CartListPresenter.View {

    RecyclerView listView;
    TextView totalBayarTxt, totalBarangTxt,msgTxt;
    Button orderBtn;
    LoadingView loadingView;
    RelativeLayout emptyLayout;
    /**
     * Formats amounts with grouping and no fraction digits; it is also used, together with rep, to
     * build the digit-only price strings sent to the server.
     */
    private DecimalFormat df;

    DialogLoading loading;

    private BaseRecyclerAdapter keranjangAdapter;
    /**
     * This is the adapter's own backing list, so it is cleared and refilled in place and never
     * replaced by a new instance.
     */
    private List<CartListResponse.Datum> datumList;

    @Override
    protected CartListPresenter initPresenter() {
        return new CartListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keranjang_ec);

        listView = $(R.id.listView);
        totalBayarTxt = $(R.id.totalBayarTxt);
        totalBarangTxt = $(R.id.totalBarangTxt);
        loadingView = $(R.id.loadingView);
        orderBtn = $(R.id.orderBtn);
        emptyLayout = $(R.id.emptyLayout);
        msgTxt = $(R.id.msgTxt);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.shopping_cart));

        initSetup();
    }

    /**
     * Shared negative button for both cancel-confirmation dialogs; it only closes the dialog and
     * sends nothing.
     */
    DialogInterface.OnClickListener onClcikNo = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    };

    /**
     * Both are written when a request is made and read by the success callbacks, which therefore
     * apply whatever the most recent request stored.
     */
    private int indexToUpdate;
    private String tipe;
    private ProgressDialog progressDialog;

    private void initSetup() {
        loading = new DialogLoading(KeranjangActivity.this);
        progressDialog = new ProgressDialogLoading(KeranjangActivity.this);
        df = new DecimalFormat("#,###,###");

        msgTxt.setText(R.string.no_items_in_your_shopping_cart);
        emptyLayout.setVisibility(View.GONE);

        datumList = new ArrayList<>();
        keranjangAdapter = new BaseRecyclerAdapter(datumList).onCreateVHolder(new KeranjangBindView()
                .setOnMinClickedListener(new KeranjangBindView.ClickedListener() {
                    @Override
                    public void onClicked(View view, final int position) {
                        final CartListResponse.Datum datum = datumList.get(position);
                        int qty = datum.getQtyOrder();
                        double price = datum.getProductPrice();

                        // A quantity above 1 is lowered with an "edit" request, so 3 sends "2". At
                        // quantity 1 the user is asked to cancel the item instead, which sends "0"
                        // with "cancel".
                        if (qty > 1) {
                            indexToUpdate = position;
                            tipe = "tipe_min";
                            // The unit price is formatted and then stripped of separators, so
                            // 15000.0 becomes "15,000" and then "15000", or "15.000" then "15000"
                            // in locales that group with dots.
                            presenter.updateItem("" + datum.getProductBasketId(), "" + (qty - 1),
                                    rep(df.format(price)), "edit");
                        } else {
                            AlertDialog alertDialog = new AlertDialog.Builder(KeranjangActivity.this).create();
                            alertDialog.setTitle(getString(R.string.confirm));
                            alertDialog.setMessage(getString(R.string.do_you_want_cancel_order));
                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // The cancel path sets only the index, because onDeleteSuccess
                                    // removes that row and does not look at tipe.
                                    indexToUpdate = position;
                                    presenter.updateItem("" + datum.getProductBasketId(), "0",
                                            rep(df.format(price)), "cancel");
                                }
                            });
                            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), onClcikNo);
                            alertDialog.show();
                        }
                    }
                })
                .setOnPlusClickedListener(new KeranjangBindView.ClickedListener() {
                    @Override
                    public void onClicked(View view, int position) {
                        CartListResponse.Datum datum = datumList.get(position);
                        int qty = datum.getQtyOrder();
                        double price = datum.getProductPrice();

                        // No upper limit is checked here before the increase is requested.
                        tipe = "tipe_plus";
                        indexToUpdate = position;
                        presenter.updateItem("" + datum.getProductBasketId(), "" + (qty + 1),
                                rep(df.format(price)), "edit");
                    }
                })
                .setDeleteListener(new KeranjangBindView.ClickedListener() {
                    @Override
                    public void onClicked(View view, final int position) {
                        final CartListResponse.Datum datum = datumList.get(position);
                        double price = datum.getProductPrice();
                        AlertDialog alertDialog = new AlertDialog.Builder(KeranjangActivity.this).create();
                        alertDialog.setTitle(getString(R.string.confirm));
                        alertDialog.setMessage(getString(R.string.do_you_want_cancel_order));
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                indexToUpdate =  position;
                                presenter.updateItem("" + datum.getProductBasketId(), "0",
                                        rep(df.format(price)), "cancel");
                            }
                        });
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), onClcikNo);
                        alertDialog.show();
                    }
                }));

        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(keranjangAdapter);
        listView.setNestedScrollingEnabled(false);

        // First load of the cart; the loading view's retry action below repeats this same call
        // after a failure.
        presenter.getProductCart();

        loadingView.setOnLoadAgain(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getProductCart();
            }
        });

        orderBtn.setOnClickListener(listener);
    }

    /**
     * Removes both comma and dot, so the result is digits only whichever grouping separator the
     * locale uses. Any fraction was already rounded away by df's pattern.
     */
    private String rep(String s){
        return s.replace(",","")
                .replace(".","");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Sums quantities and line totals over datumList. For example, lines of 2 items at 30000 and 1
     * item at 15000 give "3" and "45,000". A count of 0 disables ordering and shows the empty
     * layout; otherwise the button is enabled and the empty layout is left as it is.
     */
    private void hitung() {
        double total = 0;
        int qty = 0;
        for (CartListResponse.Datum datum : datumList) {
            qty += datum.getQtyOrder();
            total += datum.getTotalPriceOrder();
        }

        totalBarangTxt.setText("" + qty);
        totalBayarTxt.setText(df.format(total));

        if(qty == 0){
            orderBtn.setEnabled(false);
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            orderBtn.setEnabled(true);
        }
    }

    /**
     * Replaces the whole local list with the server's items, refreshes every row and recomputes
     * the totals.
     */
    @Override
    public void onCartSuccess(CartListResponse response) {
        datumList.clear();
        datumList.addAll(response.getData());
        keranjangAdapter.notifyDataSetChanged();

        hitung();
    }

    @Override
    public void onShowLoading() {
        // Each load first hides the empty layout that hitung or onEmpty may have shown.
        emptyLayout.setVisibility(View.GONE);
        loadingView.show();
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
    }

    @Override
    public void onShowMsgOnly(String msg) {
        loadingView.showMsgOnly(msg);
    }

    @Override
    public void onEmpty() {
        orderBtn.setEnabled(false);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String msg) {
        loadingView.onError(msg);
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.orderBtn) {
                // Asks the server to confirm the current cart; the result arrives in
                // onKonfrimOrderSuccess or through the progress and error callbacks.
                presenter.confirmOrder();
            }
        }
    };

    @Override
    public void onShowKonfProgress() {
        progressDialog.show();
    }

    @Override
    public void onHideKonfProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onKonfrimOrderSuccess(KofirmOrderResponse response) {
        // Only the first element of the response data is passed on, as a Serializable extra under
        // "data", which the confirmation screen reads back under the same key.
        startActivity(getIntent(KonfirmOrderShopActivity.class).putExtra("data", (Serializable) response.getData().get(0)));
    }

    /**
     * Applies the accepted change locally instead of reloading. The stored quantity moves by one
     * in the direction given by tipe, and the line total becomes quantity times unit price. For
     * example, quantity 2 at 15000 with "tipe_plus" gives 3 and 45000.
     */
    @Override
    public void onUpdateSuccess(DefaultResponsePojos resp) {
        CartListResponse.Datum datum = datumList.get(indexToUpdate);
        int qty = datum.getQtyOrder();
        double price = datum.getProductPrice();

        if(tipe.equals("tipe_plus")){
            qty++;
        }else if(tipe.equals("tipe_min")){
            qty--;
        }

        datumList.get(indexToUpdate).setQtyOrder(qty);
        datumList.get(indexToUpdate).setTotalPriceOrder(qty * price);
        keranjangAdapter.notifyDataSetChanged();

        hitung();
    }

    @Override
    public void onDeleteSuccess(DefaultResponsePojos resp) {
        // Removes the row at the position stored when the user confirmed the cancel.
        datumList.remove(indexToUpdate);
        keranjangAdapter.notifyDataSetChanged();

        hitung();
    }

    @Override
    public void onShowProgress() {
        loading.show();
    }

    @Override
    public void onErrorMsg(String msg) {
        showMessage(DialogPesan.GAGAL, msg);
    }

    @Override
    public void onHideProgress() {
        loading.dismiss();
    }

    @Override
    public void onSessionExpired() {
        // An expired session sends the user to the login screen.
        toLogin();
    }

    @Override
    public void onUpdateApp() {

    }
}
