/*
 * Loads the shop catalogue in two steps and filters it locally as the user types.
 * onCategorySuccess resets the collected products, sets pending to the category count and requests
 * each category's products. Each product reply is appended to listProduk, and each product
 * callback that ends a request counts pending down in onProdukSelesai. cari rebuilds listHasil
 * from listProduk after every edit and every data change, so results grow as categories arrive.
 */
package com.bradetro.ecommerce.fiture.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.ecommerce.R;
import com.bradetro.ecommerce.fiture.product.DetailProdukActivity;
import com.bradetro.ecommerce.holder.ProductBindView;
import com.bradetro.ecommerce.pojos.cart.CartListResponse;
import com.bradetro.ecommerce.pojos.category.ShopCategoryResponsePojo;
import com.bradetro.ecommerce.pojos.produk.ProdukResponsePojo;
import com.bradetro.ecommerce.presenter.home.ShopKategoriPresenter;
import com.bradetro.ecommerce.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Product search of the shop. The server has no search call, so the screen loads the categories
 * (1104) and the products of each (1105), and keeps those whose name holds the typed text, in any
 * case. An empty field lists every product.
 */
public class SearchShopActivity extends BaseActivity<ShopKategoriPresenter> implements ShopKategoriPresenter.View {

    Toolbar toolbar;
    EditText cariEdit;
    RecyclerView recyclerView;
    TextView emptyTxt;
    LoadingView loadingView;

    /**
     * Every product collected from all categories, in arrival order; cari filters this list and
     * never changes it.
     */
    private List<ProdukResponsePojo.Datum> listProduk;
    /** The matching products: the list the adapter shows. */
    private List<ProdukResponsePojo.Datum> listHasil;
    /**
     * Built over listHasil; cari refills that list in place, never replacing it, and then calls
     * notifyDataChanged.
     */
    private BaseRecyclerAdapter adapter;
    /** Product requests not finished yet; the loading view stays until none is left. */
    private int pending;
    /** The last product failure, shown with a retry when no product at all could be loaded. */
    private String pesanGagal;

    @Override
    protected ShopKategoriPresenter initPresenter() {
        return new ShopKategoriPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop_ec);
        toolbar = $(R.id.toolbar);
        cariEdit = $(R.id.cariEdit);
        recyclerView = $(R.id.recyclerView);
        emptyTxt = $(R.id.emptyTxt);
        loadingView = $(R.id.loadingView);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        listProduk = new ArrayList<>();
        listHasil = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(listHasil).onCreateVHolder(new ProductBindView());
        adapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position, boolean isLongClicked, int viewType) {
                Intent intent = new Intent(SearchShopActivity.this, DetailProdukActivity.class);
                // The tapped product goes whole as a Serializable extra; position indexes
                // listHasil, the list the grid shows, not listProduk.
                intent.putExtra("data", listHasil.get(position));
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        cariEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters the full listProduk, so deleting text widens the results
                // again.
                cari();
            }
        });

        loadingView.setOnLoadAgain(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A retry goes back to the category request; onCategorySuccess then clears what an
                // earlier attempt collected.
                presenter.getShopCategory();
            }
        });
        presenter.getShopCategory();
    }

    private void cari() {
        // Both sides are lower-cased and the input trimmed, so typing " SUSU " keeps a product
        // named "Kopi Susu".
        String kata = cariEdit.getText().toString().trim().toLowerCase();
        listHasil.clear();
        for (ProdukResponsePojo.Datum produk : listProduk) {
            if (produk.getProductName().toLowerCase().contains(kata)) {
                listHasil.add(produk);
            }
        }
        adapter.notifyDataChanged();
        // Waits for pending to reach 0, so the empty text does not flash while categories are
        // still loading.
        emptyTxt.setVisibility(listHasil.isEmpty() && pending == 0 ? View.VISIBLE : View.GONE);
    }

    private void onProdukSelesai() {
        // Called once for each product callback that ends a request; the work below runs only when
        // no request is left.
        pending--;
        if (pending > 0) {
            return;
        }
        // With 3 categories where one fails and two return products, listProduk is not empty, so
        // the view is hidden despite the failure; the stored failure shows only when nothing was
        // collected.
        if (listProduk.isEmpty() && pesanGagal != null) {
            loadingView.onError(pesanGagal);
        } else {
            loadingView.hide();
        }
        cari();
    }

    @Override
    public void onCategorySuccess(ShopCategoryResponsePojo response) {
        // A retry starts from scratch: products and the old failure text of a previous attempt are
        // dropped.
        listProduk.clear();
        pesanGagal = null;
        // Set before any request goes out; with 0 categories none is made, pending stays 0 and
        // cari below shows the empty text at once.
        pending = response.getData().size();
        for (ShopCategoryResponsePojo.Datum kategori : response.getData()) {
            presenter.getProdukByCategory(kategori.getShopCategoryId());
        }
        cari();
    }

    @Override
    public void onProductSuccess(ProdukResponsePojo response) {
        // Appended, not replaced: each category's reply adds to the products already collected.
        listProduk.addAll(response.getData());
        cari();
    }

    @Override
    public void onShowLoading() {
        loadingView.show();
    }

    @Override
    public void onHideLoading() {
        // Comes right after onCategorySuccess; the product requests it started keep the loading.
        if (pending == 0) {
            loadingView.hide();
        }
    }

    @Override
    public void onShowMsgOnly(String message) {
        loadingView.showMsgOnly(message);
    }

    @Override
    public void onFailure(String message) {
        // A failed category request ends in the same error state, whose retry calls
        // getShopCategory again.
        loadingView.onError(message);
    }

    @Override
    public void onShowProductLoading() {

    }

    @Override
    public void onHideProductLoading() {
        onProdukSelesai();
    }

    /**
     * A category without products answers with a message; the other categories still count.
     */
    @Override
    public void onShowProductMsgOnly(String message) {
        onProdukSelesai();
    }

    @Override
    public void onProductFailure(String message) {
        pesanGagal = message;
        onProdukSelesai();
    }

    @Override
    public void onCartSuccess(CartListResponse response) {

    }

    @Override
    public void onCartEmpty() {

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onSessionExpired() {
        toLogin();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onErrorMsg(String message) {

    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }
}
