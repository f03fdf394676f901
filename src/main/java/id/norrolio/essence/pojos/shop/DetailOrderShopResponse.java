/*
 * Models the JSON reply for a shop order detail, read and written with Gson. The top level holds a
 * status string, a description string and a list of Datum entries. Each Datum carries order totals
 * and a list of ProductOrder entries, one per product line. The classes hold only fields with
 * getters and setters, so no call order is needed and no state is shared between objects. Each
 * field is matched to the JSON by its @SerializedName key, not by its Java name.
 */
package id.norrolio.essence.pojos.shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DetailOrderShopResponse implements Serializable {


    /**
     * Gson reads a JSON string into these String fields, and also a number or boolean, so a status
     * sent as 200 arrives as the text "200".
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The explicit null matches the field's default, so a reply without a "data" key leaves this
     * null whether or not a constructor ran; callers must check before iterating.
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

    /**
     * Returns the stored list itself, so changes made through it show up in this response; the
     * result is null when the key was absent.
     */
    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }


    /**
     * This is a non-static inner class, so each instance keeps a reference to its enclosing
     * response, and Java serialization writes that object along with it when the reference is set.
     */
    public class ProductOrder implements Serializable {

        /**
         * The Integer fields accept a whole JSON number or a quoted one such as "42"; a fractional
         * value such as 3.5 fails to parse, while 3.0 becomes 3.
         */
        @SerializedName("product_basket_id")
        @Expose
        private Integer productBasketId;

        /**
         * Kept as a String, so a numeric cid in the JSON is read as its text form.
         */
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
        @SerializedName("merchant_brand")
        @Expose
        private String merchantBrand;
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
         * Prices are whole Integers: 15000 parses, but 15000.50 makes the whole reply fail to
         * parse rather than being rounded.
         */
        @SerializedName("product_price")
        @Expose
        private Integer productPrice;
        @SerializedName("qty_order")
        @Expose
        private Integer qtyOrder;
        @SerializedName("fee_order")
        @Expose
        private Integer feeOrder;
        /**
         * Taken as sent; nothing here recomputes it from productPrice, qtyOrder or feeOrder, so it
         * can disagree with them.
         */
        @SerializedName("total_price_order")
        @Expose
        private Integer totalPriceOrder;
        /**
         * Timestamps stay as raw strings; no date parsing or format check happens here.
         */
        @SerializedName("order_create")
        @Expose
        private String orderCreate;
        @SerializedName("order_update")
        @Expose
        private String orderUpdate;

        @SerializedName("basket_status")
        @Expose
        private String basketStatus;

        @SerializedName("product_order_id")
        @Expose
        private Integer productOrderId;

        /**
         * This key is camelCase while its neighbours are snake_case; the Java field can be renamed
         * freely, but the annotation text must match the server's key exactly.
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

        public String getMerchantBrand() {
            return merchantBrand;
        }

        public void setMerchantBrand(String merchantBrand) {
            this.merchantBrand = merchantBrand;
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

        public Integer getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(Integer productPrice) {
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

        public Integer getTotalPriceOrder() {
            return totalPriceOrder;
        }

        public void setTotalPriceOrder(Integer totalPriceOrder) {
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

    }

    /**
     * Also an inner class; Gson fills it from each element of the top-level "data" array.
     */
    public class Datum implements Serializable {

        @SerializedName("total_product_order")
        @Expose
        private Integer totalProductOrder;
        @SerializedName("total_item_order")
        @Expose
        private Integer totalItemOrder;
        @SerializedName("total_fee_order")
        @Expose
        private Integer totalFeeOrder;

        /**
         * Another camelCase key among snake_case ones; a mismatch in spelling leaves the field
         * null without an error.
         */
        @SerializedName("totalAmountCumulative")
        @Expose
        private Integer totalAmountCumulative;

        /**
         * Null when "product_order" is missing, and an empty list when the JSON array is empty, so
         * callers must handle both cases.
         */
        @SerializedName("product_order")
        @Expose
        private List<ProductOrder> productOrder = null;

        public Integer getTotalProductOrder() {
            return totalProductOrder;
        }

        public void setTotalProductOrder(Integer totalProductOrder) {
            this.totalProductOrder = totalProductOrder;
        }

        public Integer getTotalItemOrder() {
            return totalItemOrder;
        }

        public void setTotalItemOrder(Integer totalItemOrder) {
            this.totalItemOrder = totalItemOrder;
        }

        public Integer getTotalFeeOrder() {
            return totalFeeOrder;
        }

        public void setTotalFeeOrder(Integer totalFeeOrder) {
            this.totalFeeOrder = totalFeeOrder;
        }

        public Integer getTotalAmountCumulative() {
            return totalAmountCumulative;
        }

        public void setTotalAmountCumulative(Integer totalAmountCumulative) {
            this.totalAmountCumulative = totalAmountCumulative;
        }

        /**
         * Hands out the stored list without copying it.
         */
        public List<ProductOrder> getProductOrder() {
            return productOrder;
        }

        public void setProductOrder(List<ProductOrder> productOrder) {
            this.productOrder = productOrder;
        }

    }


}
