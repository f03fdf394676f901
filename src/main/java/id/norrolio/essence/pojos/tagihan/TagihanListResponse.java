/*
 * Models the JSON reply listing outstanding bills, read and written with Gson. Data nests three
 * levels deep: the top-level list holds one Datum per tower, each Datum holds a list of
 * Residential entries, and each Residential holds a list of Duedate bills. Duedate also carries a
 * selected flag that is not tied to any JSON key by annotation. The classes hold only fields and
 * accessors, so no call order is needed.
 */
package id.norrolio.essence.pojos.tagihan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TagihanListResponse implements Serializable {


    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The explicit null matches the field's default, so a reply without "data" leaves this null
     * and callers must check.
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
     * Returns the stored list directly, so edits through it change this response.
     */
    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * Declared before Residential and Datum although it is the innermost level; Java allows the
     * forward reference, so declaration order does not matter.
     */
    public class Duedate implements Serializable {

        @SerializedName("cid")
        @Expose
        private String cid;
        @SerializedName("tenant_no_id")
        @Expose
        private String tenantNoId;
        /**
         * Typed Integer here but String in the history model, so "15" and 15 both parse, while a
         * non-numeric id fails.
         */
        @SerializedName("residential_id")
        @Expose
        private Integer residentialId;
        @SerializedName("tenant_id")
        @Expose
        private Integer tenantId;
        @SerializedName("user_id")
        @Expose
        private Integer userId;
        @SerializedName("penyewa_id")
        @Expose
        private Integer penyewaId;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;
        @SerializedName("category")
        @Expose
        private String category;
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
        /**
         * Amounts are whole Integers here, unlike the Doubles in the history model; 150000.5 fails
         * to parse, while 150000.0 becomes 150000.
         */
        @SerializedName("billingAmount")
        @Expose
        private Integer billingAmount;
        @SerializedName("penaltyAmount")
        @Expose
        private Integer penaltyAmount;
        /**
         * Read as sent; nothing checks it against billingAmount plus penaltyAmount.
         */
        @SerializedName("totalAmount")
        @Expose
        private Integer totalAmount;
        @SerializedName("billingPeriod")
        @Expose
        private String billingPeriod;
        @SerializedName("billingStatus")
        @Expose
        private String billingStatus;
        @SerializedName("duedatePayment")
        @Expose
        private String duedatePayment;
        /**
         * The bill has its own tower_id and residential_id, read separately from the enclosing
         * Datum and Residential; nothing here checks that they match.
         */
        @SerializedName("tower_id")
        @Expose
        private Integer towerId;
        @SerializedName("datePayment")
        @Expose
        private String datePayment;
        @SerializedName("paymentType")
        @Expose
        private String paymentType;
        @SerializedName("noINV")
        @Expose
        private String noINV;
        /**
         * Integer-typed, so a quoted "7" is accepted and 7.5 is rejected.
         */
        @SerializedName("billing_information_id")
        @Expose
        private Integer billingInformationId;

        private boolean selected = false;


        public Integer getBillingInformationId() {
            return billingInformationId;
        }

        public void setBillingInformationId(Integer billingInformationId) {
            this.billingInformationId = billingInformationId;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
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

        public Integer getBillingAmount() {
            return billingAmount;
        }

        public void setBillingAmount(Integer billingAmount) {
            this.billingAmount = billingAmount;
        }

        public Integer getPenaltyAmount() {
            return penaltyAmount;
        }

        public void setPenaltyAmount(Integer penaltyAmount) {
            this.penaltyAmount = penaltyAmount;
        }

        public Integer getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Integer totalAmount) {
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

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getTenantNoId() {
            return tenantNoId;
        }

        public void setTenantNoId(String tenantNoId) {
            this.tenantNoId = tenantNoId;
        }

        public Integer getResidentialId() {
            return residentialId;
        }

        public void setResidentialId(Integer residentialId) {
            this.residentialId = residentialId;
        }

        public Integer getTenantId() {
            return tenantId;
        }

        public void setTenantId(Integer tenantId) {
            this.tenantId = tenantId;
        }

        public Integer getPenyewaId() {
            return penyewaId;
        }

        public void setPenyewaId(Integer penyewaId) {
            this.penyewaId = penyewaId;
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

        public String getNoINV() {
            return noINV;
        }

        public void setNoINV(String noINV) {
            this.noINV = noINV;
        }

        public Integer getTowerId() {
            return towerId;
        }

        public void setTowerId(Integer towerId) {
            this.towerId = towerId;
        }

        /**
         * Gson reads and writes the field directly, so this getter plays no part in JSON mapping.
         */
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * The middle level: one residential id with the bills listed under its "duedate" key.
     */
    public class Residential implements Serializable {

        @SerializedName("residential_id")
        @Expose
        private Integer residentialId;
        /**
         * Null when "duedate" is absent and empty for an empty array; callers walking the tree
         * must handle both cases.
         */
        @SerializedName("duedate")
        @Expose
        private List<Duedate> duedate = null;

        public Integer getResidentialId() {
            return residentialId;
        }

        public void setResidentialId(Integer residentialId) {
            this.residentialId = residentialId;
        }

        /**
         * Returns the stored list without copying it.
         */
        public List<Duedate> getDuedate() {
            return duedate;
        }

        public void setDuedate(List<Duedate> duedate) {
            this.duedate = duedate;
        }

    }

    /**
     * The top level of the nesting: one tower, with the residential entries listed under its
     * "residential" key.
     */
    public class Datum implements Serializable {

        @SerializedName("tower_id")
        @Expose
        private Integer towerId;
        @SerializedName("tower_name")
        @Expose
        private String towerName;
        /**
         * Null when the key is missing, so a walk from data to residential to duedate needs a null
         * check at each list.
         */
        @SerializedName("residential")
        @Expose
        private List<Residential> residential = null;

        public Integer getTowerId() {
            return towerId;
        }

        public void setTowerId(Integer towerId) {
            this.towerId = towerId;
        }

        public String getTowerName() {
            return towerName;
        }

        public void setTowerName(String towerName) {
            this.towerName = towerName;
        }

        /**
         * Hands out the stored list itself.
         */
        public List<Residential> getResidential() {
            return residential;
        }

        public void setResidential(List<Residential> residential) {
            this.residential = residential;
        }

    }


}
