/*
 * Shows one product received in the launching Intent under the extra "data", lets the user pick a
 * quantity and sends that quantity to the cart through AddCartPresenter. onCreate binds the views,
 * then initSetup fills them from the product and calls preparedProdukPopuler, which builds a
 * horizontal list and asks the presenter for products of the same shop category. The presenter
 * answers through the View callbacks: products arrive in onProductSuccess, and cart totals arrive
 * in onCartSuccess or onCartEmpty, which store totalCart and call invalidateOptionsMenu so
 * onCreateOptionsMenu redraws the cart badge. jmlBarang and totalPrice are shared state that the
 * click listener updates together on each plus or minus tap.
 */
package com.bradetro.ecommerce.fiture.product;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradetro.appmodule.base.activities.BaseActivity;
import com.bradetro.appmodule.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.bradetro.appmodule.base.dialog.DialogPesan;
import com.bradetro.appmodule.base.dialog.ProgressDialogLoading;
import com.bradetro.ecommerce.R;
import com.bradetro.ecommerce.dialog.DialogKeranjang;
import com.bradetro.ecommerce.fiture.keranjang.KeranjangActivity;
import com.bradetro.ecommerce.holder.ProdukSliderBindView;
import com.bradetro.ecommerce.pojos.DefaultResponsePojos;
import com.bradetro.ecommerce.pojos.cart.CartListResponse;
import com.bradetro.ecommerce.pojos.produk.ProdukResponsePojo;
import com.bradetro.ecommerce.presenter.produk.AddCartPresenter;
import com.bradetro.ecommerce.utilities.IconUtilities;
import com.bradetro.ecommerce.utilities.SpacesItemDecoration;
import com.bradetro.ecommerce.widget.ExpandableTextView;
import com.bradetro.ecommerce.widget.LoadingView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DetailProdukActivity extends BaseActivity<AddCartPresenter> implements AddCartPresenter.View {

    LinearLayout mainLayout;
    ImageView gambarItem;
    TextView namaItem;
    TextView hargaItem;
    ExpandableTextView deskripsiTxt;
    ImageButton minBtn;
    TextView jmlBarangTxt;
    ImageButton plusBtn;
    TextView totalTxt;
    Button addCartBtn;
    private ProgressDialog progressDialog;
    /**
     * Always jmlBarang times the product price, recomputed on every plus or minus tap; it starts
     * at 0.
     */
    private double totalPrice;
    /**
     * Chosen quantity; it starts at 0 and never drops below 0 because minus only acts while it is
     * above 0, and the add-to-cart button is enabled exactly while it is above 0.
     */
    private int jmlBarang;
    private ProdukResponsePojo.Datum productBean;
    private DecimalFormat df;
    /**
     * Sum of the quantities of all cart lines, drawn as the count on the cart menu icon.
     */
    private int totalCart;
    /**
     * Backs populerAdapter; onProductSuccess clears and refills this same list instance so the
     * adapter keeps seeing it.
     */
    private List<ProdukResponsePojo.Datum>listPopuler;
    private BaseRecyclerAdapter populerAdapter;
    RecyclerView populerLayout;
    LoadingView loadingProduct;
    LinearLayout relatedLayout;
    TextView merhantTxt;


    @Override
    protected AddCartPresenter initPresenter() {
        return new AddCartPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_produk_ec);
        getSupportActionBar().setTitle(getString(R.string.product_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        namaItem = (TextView) $(R.id.namaItem);
        hargaItem = (TextView) $(R.id.hargaItem);
        deskripsiTxt = (ExpandableTextView) $(R.id.deskripsiTxt);
        gambarItem = (ImageView) $(R.id.gambarItem);
        minBtn = (ImageButton) $(R.id.minBtn);
        plusBtn = (ImageButton) $(R.id.plusBtn);
        addCartBtn = (Button) $(R.id.addCartBtn);
        totalTxt = (TextView) $(R.id.totalTxt);
        mainLayout = (LinearLayout) $(R.id.mainLayout);
        jmlBarangTxt = (TextView) $(R.id.jmlBarangTxt);
        populerLayout = (RecyclerView) $(R.id.populerLayout);
        loadingProduct = (LoadingView) $(R.id.loadingProduct);
        relatedLayout = (LinearLayout) $(R.id.relatedLayout);
        merhantTxt = (TextView) $(R.id.merhantTxt);
        progressDialog = new ProgressDialogLoading(this);
        initSetup();
    }

    private void initSetup(){
        // Groups thousands with no fraction digits, using the default locale's separators, so a
        // price of 1500000 shows as "1,500,000" where the grouping sign is a comma.
        df = new DecimalFormat("#,###,###");
        // The product is passed as a Serializable under "data", both from the product grid and
        // from this screen's own related list.
        productBean = (ProdukResponsePojo.Datum) getIntent().getSerializableExtra("data");
        if (productBean!=null){
            namaItem.setText(productBean.getProductName());
            hargaItem.setText(df.format(productBean.getProductPrice()));
            // An empty description is shown as "-"; otherwise the HTML is turned into plain text
            // so tags do not appear in the view.
            if (productBean.getProductDescription().isEmpty()){
                deskripsiTxt.setText("-");
            }else {
                deskripsiTxt.setText(Html.fromHtml(productBean.getProductDescription()).toString());
            }

            Glide.with(this)
                    .load(productBean.getProductGambar())
                    .apply(new RequestOptions()
                            .error(R.drawable.default_picture)
                            .placeholder(R.drawable.default_picture))
                    .into(gambarItem);
        }
        // Disabled at start because the quantity starts at 0; the plus button enables it.
        addCartBtn.setEnabled(false);
        jmlBarangTxt.setText(""+jmlBarang);
        totalTxt.setText(df.format(totalPrice));

        merhantTxt.setText(productBean.getMerchantBrand());

        plusBtn.setOnClickListener(listener);
        minBtn.setOnClickListener(listener);
        addCartBtn.setOnClickListener(listener);
        preparedProdukPopuler();
    }

    private void preparedProdukPopuler(){
        listPopuler = new ArrayList<>();
        // The related-products response is handled in onProductSuccess, which fills listPopuler
        // and notifies populerAdapter.
        presenter.getProdukByCategory(productBean.getShopCategoryId());
        populerAdapter = new BaseRecyclerAdapter<>(listPopuler)
                .onCreateVHolder(new ProdukSliderBindView());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL,false);

        populerLayout.setLayoutManager(layoutManager);
        populerLayout.setAdapter(populerAdapter);
        populerLayout.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen._8sdp),0));

        populerAdapter.setOnItemClicked(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position, boolean isLongClicked, int viewType) {
                // Opens a fresh detail screen for the tapped related product and finishes this
                // one, so hopping between related products does not stack screens.
                Intent intent = new Intent(DetailProdukActivity.this,DetailProdukActivity.class);
                intent.putExtra("data",(Serializable) listPopuler.get(position));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

        // The retry action of the loading view repeats the same category request.
        loadingProduct.setOnLoadAgain(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getProdukByCategory(productBean.getShopCategoryId());
            }
        });
    }

    /**
     * One listener serves the minus, plus and add-to-cart buttons and branches on the view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.minBtn){
                if (jmlBarang>0) {
                    jmlBarang = jmlBarang - 1;
                    if (jmlBarang == 0) {
                        addCartBtn.setEnabled(false);
                    }
                    jmlBarangTxt.setText("" + jmlBarang);
                    // Example: with a price of 25000, going from 3 to 2 items sets totalPrice to
                    // 50000, shown as "50,000".
                    totalPrice = jmlBarang * productBean.getProductPrice();
                    totalTxt.setText(df.format(totalPrice));
                }
            }else if (v.getId() == R.id.plusBtn){
                addCartBtn.setEnabled(true);
                jmlBarang = jmlBarang +1;
                jmlBarangTxt.setText(""+jmlBarang);
                totalPrice = jmlBarang*productBean.getProductPrice();
                totalTxt.setText(df.format(totalPrice));
            }else if (v.getId() == R.id.addCartBtn){
                // Quantity and shop id are sent as strings, and the price is sent as the formatted
                // price with its separators stripped by rep.
                presenter.addProdukToCart(productBean.getProductCategory(),"" + productBean.getProductShopId(),
                        productBean.getMerchantId(),productBean.getProductGambar(),
                        productBean.getProductName(),""+jmlBarang,
                        rep(df.format(productBean.getProductPrice())), productBean.getMerchantBrand());
            }
        }
    };

    /**
     * Removes both comma and dot so the grouping separator is dropped whichever one the locale
     * uses, e.g. "1,250,000" becomes "1250000".
     */
    private String rep(String str){
        return str.replace(",","").replace(".","");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.produk_cart_menu,menu);
        MenuItem item = menu.findItem(R.id.action_cart);
        // The badge count comes from totalCart; each cart callback changes it and calls
        // invalidateOptionsMenu so this method runs again.
        item.setIcon(IconUtilities.buildCounterDrawable(this,totalCart));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart count every time the screen is shown, including on return from the
        // cart screen.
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
        // Makes the action bar up arrow behave like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onUpdateApp() {

    }

    @Override
    public void onSessionExpired() {
        toLogin();
    }

    @Override
    public void onSuccess(DefaultResponsePojos defaultResponsePojos) {
        // Reloads the cart so the badge includes the item just added, then shows a confirmation
        // dialog whose button leads to the cart screen.
        presenter.getProductCart();
        final DialogKeranjang cartDialog = new DialogKeranjang(this);
        cartDialog.setup(productBean.getProductGambar(),productBean.getProductName());
        cartDialog.setonToCartListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartDialog.dismiss();
                startActivity(getIntent(KeranjangActivity.class));
            }
        });
        cartDialog.show();
    }

    @Override
    public void onCartSuccess(CartListResponse cartListResponse) {
        totalCart = 0;
        // Adds up quantities, not lines: two cart lines with quantities 2 and 3 give a badge of 5.
        for (CartListResponse.Datum data: cartListResponse.getData()){
            totalCart = totalCart + data.getQtyOrder();
        }
        invalidateOptionsMenu();
    }

    @Override
    public void onCartEmpty() {
        totalCart = 0;
        invalidateOptionsMenu();
    }

    @Override
    public void onShowProgress() {
        progressDialog.show();
    }

    @Override
    public void onErrorMsg(String msg) {
        showMessage(DialogPesan.GAGAL,msg);
    }

    @Override
    public void onHideProgress() {
        progressDialog.dismiss();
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
        loadingProduct.onError(msg);
    }

    @Override
    public void onProductSuccess(ProdukResponsePojo produkResponsePojo) {
        // Clears first so a repeated request, e.g. from retry, replaces the list instead of
        // appending to it.
        listPopuler.clear();
        for (ProdukResponsePojo.Datum d: produkResponsePojo.getData()){
            // Leaves out the product being shown, matched by name, so any other product with the
            // same name is left out as well.
            if (!d.getProductName().equals(productBean.getProductName())){
                listPopuler.add(d);
            }
        }
        populerAdapter.notifyDataChanged();
        // Hides the whole related section when nothing remains after filtering.
        relatedLayout.setVisibility(listPopuler.isEmpty() ?
                View.GONE : View.VISIBLE );
    }

}
