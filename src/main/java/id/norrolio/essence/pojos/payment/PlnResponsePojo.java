/*
 * Holds the decoded body of a payment reply: status and description strings plus a data list of
 * Datum entries, each with an amount, customer text, ids, a urlReq string and a nested RspData
 * object. Gson fills the fields by the keys in @SerializedName, so the annotation strings must
 * match the server exactly. Its shape mirrors BpjsResponsePojo, but the nested types are separate
 * classes with different field types, so values cannot be moved between the two without
 * conversion.
 */
package id.norrolio.essence.pojos.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlnResponsePojo implements Serializable{

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    @SerializedName("status")
    @Expose
    private  String status;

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

    public class Datum implements Serializable{

        /**
         * Gson reads the number into a Double, so a whole amount such as 150000 prints as 150000.0
         * when concatenated; format it before display.
         */
        @SerializedName("billAmount")
        @Expose
        private Double billAmount;
        @SerializedName("customer_data")
        @Expose
        private String customerData;
        @SerializedName("rspData")
        @Expose
        private RspData rspData;
        /**
         * The JSON key is invoiceID while the field and its accessors use invoiceId; only the
         * annotation string has to match the server.
         */
        @SerializedName("invoiceID")
        @Expose
        private String invoiceId;
        /**
         * Exists only here and not in BpjsResponsePojo.Datum; a missing key leaves it null.
         */
        @SerializedName("urlReq")
        @Expose
        private String urlReq;

        @SerializedName("trxid")
        @Expose
        private String trxid;

        public String getTrxid() {
            return trxid;
        }

        public void setTrxid(String trxid) {
            this.trxid = trxid;
        }

        public Double getBillAmount() {
            return billAmount;
        }

        public void setBillAmount(Double billAmount) {
            this.billAmount = billAmount;
        }

        public String getCustomerData() {
            return customerData;
        }

        public void setCustomerData(String customerData) {
            this.customerData = customerData;
        }

        public RspData getRspData() {
            return rspData;
        }

        public void setRspData(RspData rspData) {
            this.rspData = rspData;
        }

        public String getInvoiceId() {
            return invoiceId;
        }

        public void setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
        }

        public String getUrlReq() {
            return urlReq;
        }

        public void setUrlReq(String urlReq) {
            this.urlReq = urlReq;
        }

    }

    /**
     * Maps jmlbln and tobay to String, so a numeric JSON value arrives as its text, for example 3
     * becomes "3"; arithmetic needs an explicit parse, which throws NumberFormatException on blank
     * or non-numeric text.
     */
    public class RspData implements Serializable{

        /**
         * Unlike jmlbln and tobay, admin stays a Double, so one RspData mixes numeric and text
         * values.
         */
        @SerializedName("admin")
        @Expose
        private Double admin;
        @SerializedName("jmlbln")
        @Expose
        private String jmlbln;
        @SerializedName("no_invoice")
        @Expose
        private String noInvoice;
        @SerializedName("tobay")
        @Expose
        private String tobay;

        public Double getAdmin() {
            return admin;
        }

        public void setAdmin(Double admin) {
            this.admin = admin;
        }

        public String getJmlbln() {
            return jmlbln;
        }

        public void setJmlbln(String jmlbln) {
            this.jmlbln = jmlbln;
        }

        public String getNoInvoice() {
            return noInvoice;
        }

        public void setNoInvoice(String noInvoice) {
            this.noInvoice = noInvoice;
        }

        public String getTobay() {
            return tobay;
        }

        public void setTobay(String tobay) {
            this.tobay = tobay;
        }

    }
}
