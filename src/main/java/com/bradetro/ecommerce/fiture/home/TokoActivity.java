/*
 * Store home screen: an image slider with a parallax effect, a horizontal product list for
 * category "1", a vertical category list, and a cart item-count badge in the toolbar menu. The
 * presenter loads each list and calls back into the on...Success and on...Failure methods. Each
 * success overwrites the backing list in place and caches the raw response as JSON in PrefManager.
 * Each failure restores from that cache when it exists. The cart count is fetched on every resume,
 * summed into totalCart, and redrawn by invalidating the options menu.
 */
package com.bradetro.ecommerce.fiture.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.google.gson.Gson;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.ecommerce.R;
import com.bradetro.ecommerce.fiture.keranjang.KeranjangActivity;
import com.bradetro.ecommerce.fiture.product.DetailProdukActivity;
import com.bradetro.ecommerce.fiture.product.ProductActivity;
import com.bradetro.ecommerce.fiture.search.SearchShopActivity;
import com.bradetro.ecommerce.holder.KategoriBindView;
import com.bradetro.ecommerce.holder.ProdukSliderBindView;
import com.bradetro.ecommerce.pojos.cart.CartListResponse;
import com.bradetro.ecommerce.pojos.category.ShopCategoryResponsePojo;
import com.bradetro.ecommerce.pojos.produk.ProdukResponsePojo;
import com.bradetro.ecommerce.preference.PrefManager;
import com.bradetro.ecommerce.presenter.home.ShopKategoriPresenter;
import com.bradetro.ecommerce.utilities.IconUtilities;
import com.bradetro.ecommerce.utilities.SpacesItemDecoration;
import com.bradetro.ecommerce.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class TokoActivity extends BaseActivity<ShopKategoriPresenter> implements ShopKategoriPresenter.View {

    SliderLayout sliderLayout;
    RecyclerView populerLayout, gridKategori;
    LinearLayout semuaPopuler;
    Toolbar toolbar;
    NestedScrollView scrollView;
    /**
     * Each list has its own LoadingView. The category callbacks (onShowLoading, onHideLoading,
     * onShowMsgOnly, onFailure) drive loadingCategory, and the product callbacks drive
     * loadingProduct.
     */
    LoadingView loadingCategory, loadingProduct;
    TextView cariBtn;

    /**
     * The two lists are the adapters' backing data and are only ever refilled in place with
     * clear/addAll, so each adapter keeps the same reference. Click handlers index them by adapter
     * position.
     */
    private List<ShopCategoryResponsePojo.Datum> listKategori;
    private List<ProdukResponsePojo.Datum> listPopuler;
    private BaseRecyclerAdapter kategoriAdapter;
    private BaseRecyclerAdapter populerAdapter;

    /**
     * Total quantity across all cart items, read by onCreateOptionsMenu to draw the badge. It is 0
     * until the first cart response arrives.
     */
    private int totalCart;

    /**
     * One listener shared by click sources and dispatched by view id. Only cariBtn is attached to
     * it, so any other id is ignored.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.cariBtn){
                startActivity(getIntent(SearchShopActivity.class));
            }
        }
    };

    @Override
    protected ShopKategoriPresenter initPresenter() {
        return new ShopKategoriPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById lookup, or every lookup returns null.
        setContentView(R.layout.activity_toko_ec);

        sliderLayout = findViewById(R.id.slider);
        populerLayout = findViewById(R.id.populerLayout);
        semuaPopuler = findViewById(R.id.semuaPopuler);
        toolbar = findViewById(R.id.toolbar);
        scrollView = findViewById(R.id.scrollView);
        gridKategori = findViewById(R.id.gridKategori);
        loadingCategory = $(R.id.loadingCategory);
        loadingProduct = $(R.id.loadingProduct);
        cariBtn = $(R.id.cariBtn);

        initSlider();

        setSupportActionBar(toolbar);
        // setSupportActionBar must run first, or getSupportActionBar() would return null here. The
        // Up arrow it enables is handled in onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Both lists are set up and requested once here, while the cart count is requested in
        // onResume so it refreshes whenever the screen returns to the front.
        preparedProdukPopuler();
        preferedKategori();

        // Parallax effect: the slider moves at half the scroll speed
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int i = scrollView.getScrollY();

                // For example, a scrollY of 200 px shifts the slider down by 100 px, so on screen
                // it rises only 100 px while the content rises 200.
                sliderLayout.setTranslationY(0.5f*i);
            }
        });

        cariBtn.setOnClickListener(listener);
    }


    /**
     * Adds the four bundled drawables as slides, each center-cropped to fill its frame, with
     * indicators centred at the bottom and a duration of 5000 ms.
     */
    private void initSlider(){
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.slide1);
        list.add(R.drawable.slide2);
        list.add(R.drawable.slide3);
        list.add(R.drawable.slide4);

        for (int integer : list){
            TextSliderView sliderView = new TextSliderView(this);
            sliderView.image(integer).setScaleType(BaseSliderView.ScaleType.CenterCrop);
            sliderLayout.addSlider(sliderView);
        }

        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setDuration(5000);
    }

    private void preferedKategori(){
        listKategori = new ArrayList<>();
        kategoriAdapter = new BaseRecyclerAdapter<>(listKategori).onCreateVHolder(new KategoriBindView());
        gridKategori.setLayoutManager(new LinearLayoutManager(this));
        gridKategori.setAdapter(kategoriAdapter);
        kategoriAdapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int posisi, boolean bind, int totalItem) {
               // The category's title and id are passed as the "title" and "id_kategori" extras
               // for ProductActivity.
               startActivity(new Intent(TokoActivity.this, ProductActivity.class)
                        .putExtra("title", listKategori.get(posisi).getCategoryJudul())
                        .putExtra("id_kategori", listKategori.get(posisi).getShopCategoryId()));
            }
        });

        // With nested scrolling off, the list scrolls along with the enclosing NestedScrollView,
        // which is what drives the parallax listener.
        gridKategori.setNestedScrollingEnabled(false);
        gridKategori.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        loadingCategory.setOnLoadAgain(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getShopCategory();
            }
        });

        // The request is issued only after the adapter and retry handler are wired, so the results
        // land in a ready list.
        presenter.getShopCategory();
    }

    private void preparedProdukPopuler(){
        listPopuler = new ArrayList<>();
        // Requests the products of category id "1"; the retry button below repeats the same
        // request.
        presenter.getProdukByCategory("1");
        populerAdapter = new BaseRecyclerAdapter<>(listPopuler).onCreateVHolder(new ProdukSliderBindView());
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        populerLayout.setLayoutManager(manager);
        populerLayout.setAdapter(populerAdapter);
        populerLayout.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen._8sdp), 0));

        populerAdapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int posisi, boolean bind, int totalItem) {
                Intent intent = new Intent(TokoActivity.this, DetailProdukActivity.class);
                // The clicked Datum is passed whole as the "data" extra, so it has to be
                // Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("data", listPopuler.get(posisi));
                startActivity(intent);
            }
        });

        loadingProduct.setOnLoadAgain(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getProdukByCategory("1");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getProductCart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.produk_cart_menu, menu);

        // Rebuilt every time the menu is invalidated, so the badge always reflects the current
        // totalCart.
        menu.findItem(R.id.action_cart).setIcon(IconUtilities.buildCounterDrawable(this, totalCart));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_cart){
            startActivity(getIntent(KeranjangActivity.class));

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like Back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The general progress and error callbacks do nothing. Loading state is shown through the
     * per-list LoadingView callbacks instead.
     */
    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void onSessionExpired() {
        // An expired session sends the user to login through the base class.
        toLogin();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onCategorySuccess(ShopCategoryResponsePojo response) {
        // The list is replaced rather than appended to, so repeated loads never duplicate
        // categories. The saved JSON is what onFailure restores from.
        listKategori.clear();
        listKategori.addAll(response.getData());
        kategoriAdapter.notifyDataChanged();

        PrefManager.save("shop_kategory_list", new Gson().toJson(response));
    }

    @Override
    public void onShowLoading() {
        loadingCategory.show();
    }

    @Override
    public void onHideLoading() {
        loadingCategory.hide();
    }

    @Override
    public void onShowMsgOnly(String msg) {
        loadingCategory.showMsgOnly(msg);
    }

    @Override
    public void onFailure(String msg) {
        // Fall back to the cached category list, if any
        if (PrefManager.checkExist("shop_kategory_list")){
            ShopCategoryResponsePojo response = new Gson().fromJson(PrefManager.grabString("shop_kategory_list"), ShopCategoryResponsePojo.class);
            listKategori.clear();
            listKategori.addAll(response.getData());
            kategoriAdapter.notifyDataChanged();
            loadingCategory.hide();
            return;
        }
        loadingCategory.onError(msg);
    }

    @Override
    public void onShowProductLoading() {
        loadingProduct.show();
    }

    @Override
    public void onHideProductLoading() {
        loadingProduct.hide();
    }

    @Override
    public void onShowProductMsgOnly(String msg) {
        loadingProduct.showMsgOnly(msg);
    }

    @Override
    public void onProductFailure(String msg) {
        // Fall back to the cached product list, if any
        if (PrefManager.checkExist("shop_product_front")){
            ProdukResponsePojo response = new Gson().fromJson(PrefManager.grabString("shop_product_front"), ProdukResponsePojo.class);
            listPopuler.clear();
            listPopuler.addAll(response.getData());
            populerAdapter.notifyDataChanged();
            loadingProduct.hide();
            return;
        }

        loadingProduct.onError(msg);
    }

    @Override
    public void onProductSuccess(ProdukResponsePojo response) {
        // As with categories, the list is refilled in place and then cached for the offline
        // fallback.
        listPopuler.clear();
        listPopuler.addAll(response.getData());
        populerAdapter.notifyDataChanged();

        PrefManager.save("shop_product_front", new Gson().toJson(response));
    }

    @Override
    public void onCartSuccess(CartListResponse response) {
        // Reset before summing so repeated responses don't accumulate. For example, items with
        // quantities 2 and 3 give a badge of 5.
        totalCart = 0;
        for (CartListResponse.Datum item : response.getData()){
            totalCart += item.getQtyOrder();
        }

        // Invalidating makes the framework call onCreateOptionsMenu again, which redraws the badge
        // with the new total.
        invalidateOptionsMenu();
    }

    @Override
    public void onCartEmpty() {
        // An empty cart clears the badge count to 0 and redraws the menu the same way.
        totalCart = 0;

        invalidateOptionsMenu();
    }
}
