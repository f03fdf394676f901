/*
 * Order line read from or written to JSON through Gson: each field maps to a fixed JSON key via
 * @SerializedName, and every value, price and quantity included, is a String. produk and
 * jenisProduk start with fixed defaults that callers may overwrite through the setters.
 */
package com.bradetro.ecommerce.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProdukOrder implements Serializable {

    @Expose
    @SerializedName("product_basket_id")
    private String productBasketId;
    @Expose
    @SerializedName("total_price_order")
    private String totalPriceOrder;
    /**
     * Set at construction, so Gson deserialization through the implicit no-arg constructor keeps
     * "SHOP" when the JSON has no produk key.
     */
    @Expose
    @SerializedName("produk")
    private String produk = "SHOP";
    @Expose
    @SerializedName("jenisProduk")
    private String jenisProduk = "DELIVERY ORDER";

    @Expose
    @SerializedName("kodeProduk")
    private String kodeProduk;
    @Expose
    @SerializedName("merchant_id")
    private String merchantId;
    @Expose
    @SerializedName("merchant_brand")
    private String merchantBrand;
    /**
     * The Java name differs from the JSON key qty_order; renaming the field leaves the key
     * unchanged, while editing the annotation changes the wire format.
     */
    @Expose
    @SerializedName("qty_order")
    private String totalItemOrder;

    public String getProductBasketId() {
        return productBasketId;
    }

    public void setProductBasketId(String productBasketId) {
        this.productBasketId = productBasketId;
    }

    public String getTotalPriceOrder() {
        return totalPriceOrder;
    }

    public void setTotalPriceOrder(String totalPriceOrder) {
        this.totalPriceOrder = totalPriceOrder;
    }

    public String getProduk() {
        return produk;
    }

    public void setProduk(String produk) {
        this.produk = produk;
    }

    public String getJenisProduk() {
        return jenisProduk;
    }

    public void setJenisProduk(String jenisProduk) {
        this.jenisProduk = jenisProduk;
    }

    public String getKodeProduk() {
        return kodeProduk;
    }

    public void setKodeProduk(String kodeProduk) {
        this.kodeProduk = kodeProduk;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantBrand() {
        return merchantBrand;
    }

    public void setMerchantBrand(String merchantBrand) {
        this.merchantBrand = merchantBrand;
    }

    public String getTotalItemOrder() {
        return totalItemOrder;
    }

    public void setTotalItemOrder(String totalItemOrder) {
        this.totalItemOrder = totalItemOrder;
    }
}
