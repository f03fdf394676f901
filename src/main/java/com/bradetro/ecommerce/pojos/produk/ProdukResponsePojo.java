/*
 * Gson target for one category's product reply: a status, a description and a list of Datum
 * products. SearchShopActivity appends each list to its collected products and matches the search
 * text against each product name. It hands a tapped Datum whole to DetailProdukActivity as a
 * Serializable extra, so every field here travels with it.
 */
package com.bradetro.ecommerce.pojos.produk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProdukResponsePojo implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null when the reply has no "data" key; the search screen adds whatever list it holds to its
     * results.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * Implements Serializable because it is put into an Intent whole; each field below must stay
     * Serializable for that, which String and Double are.
     */
    public class Datum implements Serializable {

        /**
         * Held as text; no number is parsed from it here.
         */
        @SerializedName("product_shop_id")
        @Expose
        private String productShopId;
        /**
         * Same JSON key as the id in ShopCategoryResponsePojo.Datum, kept a String like it.
         */
        @SerializedName("shop_category_id")
        @Expose
        private String shopCategoryId;
        @SerializedName("product_category")
        @Expose
        private String productCategory;
        @SerializedName("merchant_id")
        @Expose
        private String merchantId;
        @SerializedName("merchant_brand")
        @Expose
        private String merchantBrand;
        /**
         * The search compares this lower-cased against the trimmed, lower-cased input, so "Kopi"
         * and "kopi" find the same product.
         */
        @SerializedName("product_name")
        @Expose
        private String productName;
        /**
         * Boxed: a missing or null product_price stays null instead of 0, and unboxing it to a
         * double then throws NullPointerException.
         */
        @SerializedName("product_price")
        @Expose
        private Double productPrice;
        @SerializedName("product_description")
        @Expose
        private String productDescription;
        /**
         * Raw text of the "product_gambar" key, stored as received.
         */
        @SerializedName("product_gambar")
        @Expose
        private String productGambar;

        public String getProductShopId() {
            return productShopId;
        }

        public void setProductShopId(String productShopId) {
            this.productShopId = productShopId;
        }

        public String getShopCategoryId() {
            return shopCategoryId;
        }

        public void setShopCategoryId(String shopCategoryId) {
            this.shopCategoryId = shopCategoryId;
        }

        public String getProductCategory() {
            return productCategory;
        }

        public void setProductCategory(String productCategory) {
            this.productCategory = productCategory;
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

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(Double productPrice) {
            this.productPrice = productPrice;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public void setProductDescription(String productDescription) {
            this.productDescription = productDescription;
        }

        public String getProductGambar() {
            return productGambar;
        }

        public void setProductGambar(String productGambar) {
            this.productGambar = productGambar;
        }
    }
}
