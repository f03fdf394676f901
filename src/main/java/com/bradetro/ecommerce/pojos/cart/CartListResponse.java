/*
 * Gson model of the cart-list reply: a status and description envelope around a list of basket
 * rows, each row one product order with buyer, price, quantity and state fields. The cart
 * presenter parses it with a plain new Gson(), which ignores @Expose, so fields are matched only
 * through their @SerializedName keys, case-sensitively.
 */
package com.bradetro.ecommerce.pojos.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CartListResponse implements Serializable {

    /**
     * Compared by the presenter with the StatusUtils codes; stays null when the reply has no
     * "status" key.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null when the key is absent or JSON null, so readers must check before iterating; the
     * presenter passes the response to the view only when status is "00".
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
     * One entry per basket row; boxed Integer fields stay null when a key is missing, while the
     * double fields fall back to 0.0.
     */
    public class Datum implements Serializable {

        /**
         * Row id that CartListPresenter.updateItem sends back as product_basket_id, after the
         * caller turns it into a string.
         */
        @SerializedName("product_basket_id")
        @Expose
        private Integer productBasketId;
        @SerializedName("product_order_id")
        @Expose
        private Integer productOrderId;
        @SerializedName("cid")
        @Expose
        private String cid;
        @SerializedName("product_shop_id")
        @Expose
        private Integer productShopId;
        @SerializedName("shop_category_id")
        @Expose
        private Integer shopCategoryId;
        @SerializedName("merchant_id")
        @Expose
        private Integer merchantId;
        @SerializedName("product_gambar")
        @Expose
        private String productGambar;
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("buyer_id")
        @Expose
        private Integer buyerId;
        @SerializedName("buyer_mobile_type_name")
        @Expose
        private String buyerMobileTypeName;
        @SerializedName("buyer_nama")
        @Expose
        private String buyerNama;
        /**
         * Primitive double, so a missing or JSON-null price reads as 0.0 rather than null;
         * updateItem takes the price as a string.
         */
        @SerializedName("product_price")
        @Expose
        private double productPrice;
        /**
         * Boxed, so unboxing getQtyOrder() into an int throws NullPointerException when the key
         * was absent.
         */
        @SerializedName("qty_order")
        @Expose
        private Integer qtyOrder;
        /**
         * Integer, unlike the two double amounts, so a fractional fee such as 1.5 in the JSON
         * fails to parse as an int.
         */
        @SerializedName("fee_order")
        @Expose
        private Integer feeOrder;
        /**
         * Taken as sent; this class never recomputes it from price, quantity and fee.
         */
        @SerializedName("total_price_order")
        @Expose
        private double totalPriceOrder;
        /**
         * Kept as unparsed text; any date handling is up to the reader.
         */
        @SerializedName("order_create")
        @Expose
        private String orderCreate;
        /**
         * Typed Object so any JSON shape fits: Gson yields null, a String, a Double, a Boolean, a
         * list or a map depending on the value.
         */
        @SerializedName("order_update")
        @Expose
        private Object orderUpdate;
        @SerializedName("basket_status")
        @Expose
        private String basketStatus;
        /**
         * Key is camelCase, unlike the snake_case keys above; the match is exact, so
         * "billing_code" would leave this null.
         */
        @SerializedName("billingCode")
        @Expose
        private String billingCode;

        public Integer getProductBasketId() {
            return productBasketId;
        }

        public void setProductBasketId(Integer productBasketId) {
            this.productBasketId = productBasketId;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public Integer getProductShopId() {
            return productShopId;
        }

        public void setProductShopId(Integer productShopId) {
            this.productShopId = productShopId;
        }

        public Integer getShopCategoryId() {
            return shopCategoryId;
        }

        public void setShopCategoryId(Integer shopCategoryId) {
            this.shopCategoryId = shopCategoryId;
        }

        public Integer getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(Integer merchantId) {
            this.merchantId = merchantId;
        }

        public String getProductGambar() {
            return productGambar;
        }

        public void setProductGambar(String productGambar) {
            this.productGambar = productGambar;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Integer getBuyerId() {
            return buyerId;
        }

        public void setBuyerId(Integer buyerId) {
            this.buyerId = buyerId;
        }

        public String getBuyerMobileTypeName() {
            return buyerMobileTypeName;
        }

        public void setBuyerMobileTypeName(String buyerMobileTypeName) {
            this.buyerMobileTypeName = buyerMobileTypeName;
        }

        public String getBuyerNama() {
            return buyerNama;
        }

        public void setBuyerNama(String buyerNama) {
            this.buyerNama = buyerNama;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public Integer getQtyOrder() {
            return qtyOrder;
        }

        public void setQtyOrder(Integer qtyOrder) {
            this.qtyOrder = qtyOrder;
        }

        public Integer getFeeOrder() {
            return feeOrder;
        }

        public void setFeeOrder(Integer feeOrder) {
            this.feeOrder = feeOrder;
        }

        public double getTotalPriceOrder() {
            return totalPriceOrder;
        }

        public void setTotalPriceOrder(double totalPriceOrder) {
            this.totalPriceOrder = totalPriceOrder;
        }

        public String getOrderCreate() {
            return orderCreate;
        }

        public void setOrderCreate(String orderCreate) {
            this.orderCreate = orderCreate;
        }

        public Object getOrderUpdate() {
            return orderUpdate;
        }

        public void setOrderUpdate(Object orderUpdate) {
            this.orderUpdate = orderUpdate;
        }

        public String getBasketStatus() {
            return basketStatus;
        }

        public void setBasketStatus(String basketStatus) {
            this.basketStatus = basketStatus;
        }

        public Integer getProductOrderId() {
            return productOrderId;
        }

        public void setProductOrderId(Integer productOrderId) {
            this.productOrderId = productOrderId;
        }

        public String getBillingCode() {
            return billingCode;
        }

        public void setBillingCode(String billingCode) {
            this.billingCode = billingCode;
        }
    }

}
