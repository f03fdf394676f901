/*
 * Holds a parsed server reply made of a status, a description and a list of Datum entries. Each
 * Datum carries order totals, a buyer address and a list of ProductOrder lines. Gson fills every
 * field by the JSON key in its @SerializedName annotation, so renaming a Java field is harmless,
 * while changing an annotation value stops that key from being read. @Expose only matters when
 * Gson is built to exclude fields without it; a plain new Gson() reads all fields regardless.
 */
package com.bradetro.ecommerce.presenter.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Getters and setters only, with no validation or derived values, so callers must handle a null
 * status, description or data themselves.
 */
public class KofirmOrderResponse implements Serializable {

    /**
     * Stored as a String, so a code such as "00" keeps its leading zero.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Starts null and stays null if the reply has no data key. Gson replaces it with a new list
     * when the key is present.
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
     * Non-static inner class, so each instance holds a hidden reference to a KofirmOrderResponse.
     * Serializing a Datum with Java serialization also writes that enclosing response.
     */
    public class Datum implements Serializable{

        /**
         * Integer, not int, so a missing total_item_order reads back as null rather than 0.
         * Unboxing that null, for example into an int variable, throws NullPointerException.
         */
        @SerializedName("total_item_order")
        @Expose
        private Integer totalItemOrder;

        /**
         * Primitive double, so an absent total_fee_order leaves 0.0, which cannot be told apart
         * from a real zero fee.
         */
        @SerializedName("total_fee_order")
        @Expose
        private double totalFeeOrder;

        /**
         * Unlike its neighbours, this key is camelCase. The JSON must spell it exactly
         * totalAmountCumulative for Gson to match it; total_amount_cumulative would be ignored and
         * leave 0.0.
         */
        @SerializedName("totalAmountCumulative")
        @Expose
        private double totalAmountCumulative;

        @SerializedName("buyer_address")
        @Expose
        private String buyerAddress;

        /**
         * Null until the reply supplies product_order. Each list element becomes a ProductOrder
         * instance.
         */
        @SerializedName("product_order")
        @Expose
        private List<ProductOrder> productOrder = null;

        public String getBuyerAddress() {
            return buyerAddress;
        }

        public void setBuyerAddress(String buyerAddress) {
            this.buyerAddress = buyerAddress;
        }

        public Integer getTotalItemOrder() {
            return totalItemOrder;
        }

        public void setTotalItemOrder(Integer totalItemOrder) {
            this.totalItemOrder = totalItemOrder;
        }

        public double getTotalFeeOrder() {
            return totalFeeOrder;
        }

        public void setTotalFeeOrder(double totalFeeOrder) {
            this.totalFeeOrder = totalFeeOrder;
        }

        public double getTotalAmountCumulative() {
            return totalAmountCumulative;
        }

        public void setTotalAmountCumulative(double totalAmountCumulative) {
            this.totalAmountCumulative = totalAmountCumulative;
        }

        public List<ProductOrder> getProductOrder() {
            return productOrder;
        }

        public void setProductOrder(List<ProductOrder> productOrder) {
            this.productOrder = productOrder;
        }

    }

    /**
     * One line of a Datum, mixing ids, product and buyer details, money amounts and status strings
     * exactly as the server sends them. Like Datum, it is a non-static inner class tied to an
     * enclosing response instance.
     */
    public class ProductOrder implements Serializable{

        /**
         * Ids are boxed Integers, so an absent or JSON-null key gives null. A numeric value
         * outside the int range makes Gson fail the whole parse instead of truncating it.
         */
        @SerializedName("product_basket_id")
        @Expose
        private Integer productBasketId;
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
         * Money fields are doubles and carry binary floating-point rounding: 0.1 + 0.2 gives
         * 0.30000000000000004. This matters if a caller sums price times quantity itself instead
         * of using total_price_order.
         */
        @SerializedName("product_price")
        @Expose
        private double productPrice;
        /**
         * qty_order is boxed, so check it for null before multiplying it with productPrice, since
         * unboxing null throws.
         */
        @SerializedName("qty_order")
        @Expose
        private Integer qtyOrder;
        @SerializedName("fee_order")
        @Expose
        private double feeOrder;
        @SerializedName("total_price_order")
        @Expose
        private double totalPriceOrder;
        /**
         * Timestamps stay as raw strings; no date parsing or format is imposed here.
         */
        @SerializedName("order_create")
        @Expose
        private String orderCreate;

        @SerializedName("merchant_brand")
        @Expose
        private String merchantBrand;
        @SerializedName("order_update")
        @Expose
        private String orderUpdate;
        /**
         * basket_status is a free string, and nothing in this class restricts its values.
         */
        @SerializedName("basket_status")
        @Expose
        private String basketStatus;

        @SerializedName("product_order_id")
        @Expose
        private Integer productOrderId;

        /**
         * Another camelCase key, billingCode, which must match the JSON spelling exactly to be
         * filled.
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

        public double getFeeOrder() {
            return feeOrder;
        }

        public void setFeeOrder(double feeOrder) {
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

        public String getOrderUpdate() {
            return orderUpdate;
        }

        public void setOrderUpdate(String orderUpdate) {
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

        public String getMerchantBrand() {
            return merchantBrand;
        }

        public void setMerchantBrand(String merchantBrand) {
            this.merchantBrand = merchantBrand;
        }
    }
}
