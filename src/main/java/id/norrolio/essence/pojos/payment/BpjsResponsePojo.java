/*
 * Holds the decoded body of a payment reply: status and description strings plus a data list of
 * Datum entries, each with an amount, customer text, ids and a nested RspData object. Gson fills
 * the fields by the keys named in @SerializedName, which mix camelCase such as billAmount with
 * snake_case such as no_invoice, so the annotation strings must match the server exactly. Nothing
 * converts or checks values.
 */
package id.norrolio.essence.pojos.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BpjsResponsePojo implements Serializable{

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    @SerializedName("status")
    @Expose
    private String status;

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
         * when concatenated; format it before showing it.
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
         * The accessors keep the capital ID spelling, unlike getInvoiceId in PlnResponsePojo, so
         * code handling both types cannot share one call.
         */
        @SerializedName("invoiceID")
        @Expose
        private String invoiceID;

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

        public String getInvoiceID() {
            return invoiceID;
        }

        public void setInvoiceID(String invoiceID) {
            this.invoiceID = invoiceID;
        }

    }

    /**
     * Types jmlbln as Integer and tobay as Double, whereas PlnResponsePojo.RspData maps the same
     * keys to String; a reply parsed into this class fails if those keys arrive as non-numeric
     * text.
     */
    public class RspData implements Serializable{

        @SerializedName("admin")
        @Expose
        private Double admin;
        /**
         * A fractional value such as 1.5 makes Gson throw while parsing, since it cannot be stored
         * in an Integer.
         */
        @SerializedName("jmlbln")
        @Expose
        private Integer jmlbln;
        @SerializedName("no_invoice")
        @Expose
        private String noInvoice;
        @SerializedName("tobay")
        @Expose
        private Double tobay;

        public Double getAdmin() {
            return admin;
        }

        public void setAdmin(Double admin) {
            this.admin = admin;
        }

        public Integer getJmlbln() {
            return jmlbln;
        }

        public void setJmlbln(Integer jmlbln) {
            this.jmlbln = jmlbln;
        }

        public String getNoInvoice() {
            return noInvoice;
        }

        public void setNoInvoice(String noInvoice) {
            this.noInvoice = noInvoice;
        }

        public Double getTobay() {
            return tobay;
        }

        public void setTobay(Double tobay) {
            this.tobay = tobay;
        }

    }
}
