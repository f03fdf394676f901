/*
 * Holds a parsed reply made of a status, a description and a list of transaction records, which
 * Gson fills from the "data" array. Each Datum mirrors one JSON object field for field, with
 * product, billing, merchant, payment and amount values, and exposes them through plain getters
 * and setters. Nothing is validated or computed here: every field stays null when its key is
 * missing, and the declared field types decide which JSON values parse.
 */
package id.norrolio.essence.pojos.riwayat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Datum also implements Serializable, so the whole reply, including its rows, can pass through
 * Java serialization as one graph.
 */
public class RiwayatTransaksiResponse implements Serializable {

    /**
     * status and description are plain strings that this class does not interpret, so the caller
     * decides which status means success.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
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


    public class Datum implements Serializable {

        /**
         * Numeric fields use boxed types so a missing key stays null. Unboxing transactionId,
         * debit or any of the Double fields into a primitive without a null check throws
         * NullPointerException.
         */
        @SerializedName("transaction_id")
        @Expose
        private Integer transactionId;
        @SerializedName("responseFlag")
        @Expose
        private String responseFlag;
        @SerializedName("news")
        @Expose
        private String news;
        @SerializedName("produk")
        @Expose
        private String produk;
        @SerializedName("jenisProduk")
        @Expose
        private String jenisProduk;
        @SerializedName("kodeProduk")
        @Expose
        private String kodeProduk;
        @SerializedName("billingCode")
        @Expose
        private String billingCode;
        @SerializedName("user_mobile_type_name")
        @Expose
        private String userMobileTypeName;
        @SerializedName("user_mobile_type_name_id")
        @Expose
        private Integer userMobileTypeNameId;
        @SerializedName("user_mobile_type_name_nama")
        @Expose
        private String userMobileTypeNameNama;
        @SerializedName("invoiceID")
        @Expose
        private String invoiceID;
        @SerializedName("dateTransaction")
        @Expose
        private String dateTransaction;
        /**
         * kredit is a Double but debit is an Integer. Gson accepts 1500.5 for kredit, while the
         * same value for debit makes Gson throw a JsonSyntaxException and fail the whole reply, so
         * debit must come as a whole number such as 1500.
         */
        @SerializedName("kredit")
        @Expose
        private Double kredit;
        @SerializedName("debit")
        @Expose
        private Integer debit;
        @SerializedName("reffId")
        @Expose
        private String reffId;
        /**
         * id1 to id4 are kept as strings exactly as received; this class gives them no further
         * meaning.
         */
        @SerializedName("id1")
        @Expose
        private String id1;
        @SerializedName("id2")
        @Expose
        private String id2;
        @SerializedName("id3")
        @Expose
        private String id3;
        @SerializedName("id4")
        @Expose
        private String id4;
        /**
         * charityAmount and dpAmount are Doubles, so a JSON 0 parses to 0.0 and a missing key to
         * null, two cases a caller must treat separately.
         */
        @SerializedName("charityAmount")
        @Expose
        private Double charityAmount;
        @SerializedName("dpAmount")
        @Expose
        private Double dpAmount;
        @SerializedName("cid")
        @Expose
        private String cid;
        @SerializedName("payment_type")
        @Expose
        private String paymentType;
        @SerializedName("bank_code")
        @Expose
        private String bankCode;
        @SerializedName("billing_information_id")
        @Expose
        private String billingInformationId;
        /**
         * totalAmount is a String while totalAmountCumulative is a Double. A JSON 25000 fills
         * totalAmount with the text "25000", which needs a parse before summing or comparing,
         * whereas totalAmountCumulative is numeric already.
         */
        @SerializedName("totalAmount")
        @Expose
        private String totalAmount;
        @SerializedName("totalAmountCumulative")
        @Expose
        private Double totalAmountCumulative;
        @SerializedName("frontend")
        @Expose
        private String frontend;
        @SerializedName("merchant_billingCode")
        @Expose
        private String merchantBillingCode;
        @SerializedName("shop_order_status")
        @Expose
        private String shopOrderStatus;
        @SerializedName("merchant_brand")
        @Expose
        private String merchantBrand;
        @SerializedName("merchant_id")
        @Expose
        private String merchantId;

        /**
         * The accessors below follow a different order from the fields but map one to one. Gson
         * sets the fields directly by reflection, so these getters and setters serve only the rest
         * of the app.
         */
        public Integer getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(Integer transactionId) {
            this.transactionId = transactionId;
        }

        public String getFrontend() {
            return frontend;
        }

        public void setFrontend(String frontend) {
            this.frontend = frontend;
        }

        public String getUserMobileTypeName() {
            return userMobileTypeName;
        }

        public void setUserMobileTypeName(String userMobileTypeName) {
            this.userMobileTypeName = userMobileTypeName;
        }

        public Integer getUserMobileTypeNameId() {
            return userMobileTypeNameId;
        }

        public void setUserMobileTypeNameId(Integer userMobileTypeNameId) {
            this.userMobileTypeNameId = userMobileTypeNameId;
        }

        public String getUserMobileTypeNameNama() {
            return userMobileTypeNameNama;
        }

        public void setUserMobileTypeNameNama(String userMobileTypeNameNama) {
            this.userMobileTypeNameNama = userMobileTypeNameNama;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBillingInformationId() {
            return billingInformationId;
        }

        public void setBillingInformationId(String billingInformationId) {
            this.billingInformationId = billingInformationId;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * Returns the Double as parsed, or null when absent; a JSON integer such as 50000 comes
         * back as 50000.0.
         */
        public Double getTotalAmountCumulative() {
            return totalAmountCumulative;
        }

        public void setTotalAmountCumulative(Double totalAmountCumulative) {
            this.totalAmountCumulative = totalAmountCumulative;
        }

        public String getNews() {
            return news;
        }

        public void setNews(String news) {
            this.news = news;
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

        public String getBillingCode() {
            return billingCode;
        }

        public void setBillingCode(String billingCode) {
            this.billingCode = billingCode;
        }

        public String getResponseFlag() {
            return responseFlag;
        }

        public void setResponseFlag(String responseFlag) {
            this.responseFlag = responseFlag;
        }

        public String getDateTransaction() {
            return dateTransaction;
        }

        public void setDateTransaction(String dateTransaction) {
            this.dateTransaction = dateTransaction;
        }

        /**
         * Returns null, not 0.0, when the row has no "kredit" key.
         */
        public Double getKredit() {
            return kredit;
        }

        public void setKredit(Double kredit) {
            this.kredit = kredit;
        }

        /**
         * A value outside the int range, such as 3000000000, fails in Gson's parse before it could
         * reach this getter.
         */
        public Integer getDebit() {
            return debit;
        }

        public void setDebit(Integer debit) {
            this.debit = debit;
        }

        public String getReffId() {
            return reffId;
        }

        public void setReffId(String reffId) {
            this.reffId = reffId;
        }

        public String getInvoiceID() {
            return invoiceID;
        }

        public void setInvoiceID(String invoiceID) {
            this.invoiceID = invoiceID;
        }

        /**
         * Plain pass-throughs for id1 through id4; each returns null when its key is absent.
         */
        public String getId1() {
            return id1;
        }

        public void setId1(String id1) {
            this.id1 = id1;
        }

        public String getId2() {
            return id2;
        }

        public void setId2(String id2) {
            this.id2 = id2;
        }

        public String getId3() {
            return id3;
        }

        public void setId3(String id3) {
            this.id3 = id3;
        }

        public String getId4() {
            return id4;
        }

        public void setId4(String id4) {
            this.id4 = id4;
        }

        public Double getCharityAmount() {
            return charityAmount;
        }

        public void setCharityAmount(Double charityAmount) {
            this.charityAmount = charityAmount;
        }

        public Double getDpAmount() {
            return dpAmount;
        }

        public void setDpAmount(Double dpAmount) {
            this.dpAmount = dpAmount;
        }

        /**
         * Comes from each row's own "cid" key; nothing in this class ties it to the outer reply.
         */
        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getMerchantBillingCode() {
            return merchantBillingCode;
        }

        public void setMerchantBillingCode(String merchantBillingCode) {
            this.merchantBillingCode = merchantBillingCode;
        }

        public String getShopOrderStatus() {
            return shopOrderStatus;
        }

        public void setShopOrderStatus(String shopOrderStatus) {
            this.shopOrderStatus = shopOrderStatus;
        }

        public String getMerchantBrand() {
            return merchantBrand;
        }

        public void setMerchantBrand(String merchantBrand) {
            this.merchantBrand = merchantBrand;
        }

        /**
         * merchantId, merchantBrand and merchantBillingCode are all strings; a JSON number sent
         * for "merchant_id" arrives as its literal text, so 42 becomes "42".
         */
        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

    }


}
