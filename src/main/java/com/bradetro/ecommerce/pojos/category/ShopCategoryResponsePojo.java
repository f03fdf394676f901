/*
 * Gson target for the category list reply: a status, a description and one Datum per shop
 * category, each holding an id and two further text fields read from their JSON keys.
 */
package com.bradetro.ecommerce.pojos.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShopCategoryResponsePojo implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null when the reply has no "data" key; SearchShopActivity takes its size as the number of
     * product requests it waits for and requests products once per element.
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
     * One category; SearchShopActivity passes its id to getProdukByCategory to fetch that
     * category's products.
     */
    public class Datum implements Serializable {

        /**
         * Kept a String: it is passed on as the String extra "id_kategori".
         */
        @SerializedName("shop_category_id")
        @Expose
        private String shopCategoryId;
        /**
         * Kept as the raw text of "category_judul"; nothing here checks or formats it.
         */
        @SerializedName("category_judul")
        @Expose
        private String categoryJudul;
        @SerializedName("category_gambar")
        @Expose
        private String categoryGambar;

        public String getShopCategoryId() {
            return shopCategoryId;
        }

        public void setShopCategoryId(String shopCategoryId) {
            this.shopCategoryId = shopCategoryId;
        }

        public String getCategoryJudul() {
            return categoryJudul;
        }

        public void setCategoryJudul(String categoryJudul) {
            this.categoryJudul = categoryJudul;
        }

        public String getCategoryGambar() {
            return categoryGambar;
        }

        public void setCategoryGambar(String categoryGambar) {
            this.categoryGambar = categoryGambar;
        }
    }
}
