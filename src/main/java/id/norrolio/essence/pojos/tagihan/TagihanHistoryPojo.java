/*
 * Models the JSON reply for a billing history, read and written with Gson. The top level holds
 * status, description and a flat list of Datum bills. Each Datum stores identifiers as strings,
 * money values as Doubles and dates as raw strings, all matched to JSON keys through
 * @SerializedName. The classes have no logic beyond getters and setters, so no call order is
 * needed.
 */
package id.norrolio.essence.pojos.tagihan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TagihanHistoryPojo implements Serializable {


    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The explicit null matches the field's default, so a reply without "data" leaves this null
     * and callers must check before iterating.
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
     * Returns the stored list itself, not a copy.
     */
    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }


    /**
     * A non-static inner class, so each bill holds a reference to its enclosing response, which
     * Java serialization also writes when that reference is set.
     */
    public class Datum implements Serializable {
        /**
         * Identifiers are Strings here, so a JSON number such as 12 is read as "12"; the list
         * response in the same package types this key as Integer.
         */
        @SerializedName("billing_information_id")
        @Expose
        private String billingInformationId;

        @SerializedName("cid")
        @Expose
        private String cid;
        @SerializedName("residential_id")
        @Expose
        private String residentialId;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;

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

        @SerializedName("noINV")
        @Expose
        private String noINV;
        /**
         * Money values are Doubles, so 150000 arrives as 150000.0 and fractional amounts parse
         * without error.
         */
        @SerializedName("billingAmount")
        @Expose
        private Double billingAmount;

        @SerializedName("paymentCode")
        @Expose
        private String paymentCode;


        /**
         * Declared among the fields with its accessors placed next to it; Gson matches by key, not
         * by declaration order, so moving it changes nothing in parsing.
         */
        @SerializedName("max_day_penalty")
        @Expose
        private Integer maxDayPenalty;


        public Integer getMaxDayPenalty() {
            return maxDayPenalty;
        }

        public void setMaxDayPenalty(Integer maxDayPenalty) {
            this.maxDayPenalty = maxDayPenalty;
        }

        /**
         * Null when the key is absent, so arithmetic that unboxes it must check first.
         */
        @SerializedName("penaltyAmount")
        @Expose
        private Double penaltyAmount;
        @SerializedName("penalty_id")
        @Expose
        private String penaltyId;

        /**
         * Read as sent; nothing here checks that it equals billingAmount plus penaltyAmount.
         */
        @SerializedName("totalAmount")
        @Expose
        private Double totalAmount;
        /**
         * The period, status and date fields are raw strings with no parsing or validation here.
         */
        @SerializedName("billingPeriod")
        @Expose
        private String billingPeriod;
        @SerializedName("billingStatus")
        @Expose
        private String billingStatus;
        @SerializedName("duedatePayment")
        @Expose
        private String duedatePayment;
        @SerializedName("datePayment")
        @Expose
        private String datePayment;
        @SerializedName("paymentType")
        @Expose
        private String paymentType;

        /**
         * Accessors follow a different order from the field declarations; that does not affect
         * mapping.
         */
        public String getPaymentCode() {
            return paymentCode;
        }

        public void setPaymentCode(String paymentCode) {
            this.paymentCode = paymentCode;
        }

        public String getBillingInformationId() {
            return billingInformationId;
        }

        public void setBillingInformationId(String billingInformationId) {
            this.billingInformationId = billingInformationId;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }


        public String getResidentialId() {
            return residentialId;
        }

        public void setResidentialId(String residentialId) {
            this.residentialId = residentialId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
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

        public Double getBillingAmount() {
            return billingAmount;
        }

        public void setBillingAmount(Double billingAmount) {
            this.billingAmount = billingAmount;
        }

        public Double getPenaltyAmount() {
            return penaltyAmount;
        }

        public void setPenaltyAmount(Double penaltyAmount) {
            this.penaltyAmount = penaltyAmount;
        }

        public String getPenaltyId() {
            return penaltyId;
        }

        public void setPenaltyId(String penaltyId) {
            this.penaltyId = penaltyId;
        }

        public Double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public void setBillingPeriod(String billingPeriod) {
            this.billingPeriod = billingPeriod;
        }

        public String getBillingStatus() {
            return billingStatus;
        }

        public void setBillingStatus(String billingStatus) {
            this.billingStatus = billingStatus;
        }

        public String getDuedatePayment() {
            return duedatePayment;
        }

        public void setDuedatePayment(String duedatePayment) {
            this.duedatePayment = duedatePayment;
        }

        public String getDatePayment() {
            return datePayment;
        }

        public void setDatePayment(String datePayment) {
            this.datePayment = datePayment;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        /**
         * Matches the mixed-case JSON key "noINV" through the annotation above its field.
         */
        public String getNoINV() {
            return noINV;
        }

        public void setNoINV(String noINV) {
            this.noINV = noINV;
        }
    }


}
