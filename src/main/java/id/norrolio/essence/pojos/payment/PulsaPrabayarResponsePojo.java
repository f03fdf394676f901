/*
 * Holds a prepaid transaction reply read by Gson: a status, a description and a list of Datum
 * records, each with receipt text, an invoice ID and a transaction ID. Its keys and types are the
 * same as TelkomResponsePojo's, but the two classes share no code, so a key changed in one is not
 * changed in the other.
 */
package id.norrolio.essence.pojos.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PulsaPrabayarResponsePojo implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null when the reply carries no "data" array; an empty array gives an empty list.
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

    public class Datum implements Serializable {

        /**
         * Receipt fields joined with "_"; the first 12 characters are the time, ddMMyyHHmmss.
         */
        @SerializedName("customer_data")
        @Expose
        private String customerData;
        /**
         * The key "invoiceID" is camel-cased and case-sensitive, unlike "customer_data" beside it.
         * Gson matches only this exact spelling.
         */
        @SerializedName("invoiceID")
        @Expose
        private String invoiceID;
        /**
         * Matched to the lower-case key "trxid" and kept as text, so leading zeros or letters are
         * kept.
         */
        @SerializedName("trxid")
        @Expose
        private String trxid;

        public String getCustomerData() {
            return customerData;
        }

        public void setCustomerData(String customerData) {
            this.customerData = customerData;
        }

        public String getInvoiceID() {
            return invoiceID;
        }

        public void setInvoiceID(String invoiceID) {
            this.invoiceID = invoiceID;
        }

        public String getTrxid() {
            return trxid;
        }

        public void setTrxid(String trxid) {
            this.trxid = trxid;
        }
    }
}
