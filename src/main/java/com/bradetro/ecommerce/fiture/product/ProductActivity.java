/*
 * Lists the products of one category in a two-column grid and opens DetailProdukActivity for the
 * product tapped. The category id and screen title come from the Intent extras "id_kategori" and
 * "title". ProdukPresenter loads the products at start, on the loading view's retry and on
 * swipe-to-refresh, and reports back through the View callbacks. onHideLoading, onShowMsgOnly and
 * onFailure each stop the swipe spinner, so it stops whichever of them ends the load. Cart
 * quantities are summed into totalCart on each onResume and drawn as a badge on the cart menu
 * item.
 */
package com.bradetro.ecommerce.fiture.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.ecommerce.R;
import com.bradetro.ecommerce.fiture.keranjang.KeranjangActivity;
import com.bradetro.ecommerce.holder.ProductBindView;
import com.bradetro.ecommerce.pojos.cart.CartListResponse;
import com.bradetro.ecommerce.pojos.produk.ProdukResponsePojo;
import com.bradetro.ecommerce.presenter.produk.ProdukPresenter;
import com.bradetro.ecommerce.utilities.IconUtilities;
import com.bradetro.ecommerce.widget.LoadingView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductActivity extends BaseActivity<ProdukPresenter> implements ProdukPresenter.View {

    RecyclerView gridView;
    /**
     * title is shown in the action bar; idKategori is reused for every reload of the list.
     */
    private String title,idKategori;
    private List<ProdukResponsePojo.Datum> listProduct;
    private BaseRecyclerAdapter adapter;
    LoadingView loadingView;
    SwipeRefreshLayout swipeRefresh;
    private int totalCart;

    @Override
    protected ProdukPresenter initPresenter() {
        return new ProdukPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_ec);
        gridView = (RecyclerView) findViewById(R.id.gridView);
        loadingView = (LoadingView) $(R.id.loadingView);
        swipeRefresh = (SwipeRefreshLayout) $(R.id.swipeRefresh);
        title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initSetup();
    }

    private void initSetup(){
        idKategori = getIntent().getStringExtra("id_kategori");
        listProduct = new ArrayList<>();
        // The adapter wraps listProduct, which onSuccess changes in place.
        adapter = new BaseRecyclerAdapter<>(listProduct)
                .onCreateVHolder(new ProductBindView());

        adapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position, boolean isLongClicked, int viewType) {
                Intent intent = new Intent(ProductActivity.this,DetailProdukActivity.class);
                // Passes the product as a Serializable under "data", the key DetailProdukActivity
                // reads.
                intent.putExtra("data",(Serializable) listProduct.get(position));
                startActivity(intent);
            }
        });

        gridView.setLayoutManager(new GridLayoutManager(this,2));
        gridView.setAdapter(adapter);
        // First load of the category; the retry and refresh listeners below repeat this same call.
        presenter.getProdukByCategory(idKategori);

        loadingView.setOnLoadAgain(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getProdukByCategory(idKategori);
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getProdukByCategory(idKategori);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.produk_cart_menu,menu);
        MenuItem item = menu.findItem(R.id.action_cart);
        // The count is rebuilt from totalCart each time the cart callbacks call
        // invalidateOptionsMenu.
        item.setIcon(IconUtilities.buildCounterDrawable(this,totalCart));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart count each time the screen is shown, so it follows changes made on the
        // detail or cart screens.
        presenter.getProductCart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_cart){
            startActivity(getIntent(KeranjangActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onSuccess(ProdukResponsePojo produkResponsePojo) {
        // Replaces the whole list instead of appending, so a refresh does not duplicate products.
        listProduct.clear();
        listProduct.addAll(produkResponsePojo.getData());
        adapter.notifyDataChanged();
    }

    @Override
    public void onShowLoading() {
        loadingView.show();
    }

    @Override
    public void onHideLoading() {
        loadingView.hide();
        // The refresh spinner is stopped here as well as in onShowMsgOnly and onFailure.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onShowMsgOnly(String msg) {
        loadingView.showMsgOnly(msg);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onFailure(String msg) {
        loadingView.onError(msg);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onCartEmpty() {
        totalCart = 0;
        invalidateOptionsMenu();
    }

    @Override
    public void onCartSuccess(CartListResponse cartListResponse) {
        totalCart = 0;
        // Adds up quantities, not lines: cart lines with quantities 1 and 4 give a badge of 5.
        for (CartListResponse.Datum data: cartListResponse.getData()){
            totalCart = totalCart + data.getQtyOrder();
        }
        invalidateOptionsMenu();
    }

    @Override
    public void onSessionExpired() {
        toLogin();
    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onShowProgress() {

    }
}
