/*
 * Gson target for a JSON reply whose data array lists entries with an invoice_number, a
 * total_rp_amount and a masked_card_number, alongside status and description strings. Callers get
 * the list from getData and read each Datum through its getters. No field is checked or converted
 * here.
 */
package id.norrolio.essence.pojos.creditcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KonfirmCcResponsePojo implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null unless the reply carries a data key, since the initializer only restates the default.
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

        @SerializedName("invoice_number")
        @Expose
        private String invoiceNumber;
        /**
         * Boxed Double, so a missing or null total_rp_amount stays null, and unboxing it into a
         * double throws a NullPointerException. A JSON number such as 150000 arrives as 150000.0.
         */
        @SerializedName("total_rp_amount")
        @Expose
        private Double totalRpAmount;
        @SerializedName("masked_card_number")
        @Expose
        private String maskedCardNumber;

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public void setInvoiceNumber(String invoiceNumber) {
            this.invoiceNumber = invoiceNumber;
        }

        public Double getTotalRpAmount() {
            return totalRpAmount;
        }

        public void setTotalRpAmount(Double totalRpAmount) {
            this.totalRpAmount = totalRpAmount;
        }

        public String getMaskedCardNumber() {
            return maskedCardNumber;
        }

        public void setMaskedCardNumber(String maskedCardNumber) {
            this.maskedCardNumber = maskedCardNumber;
        }
    }
}
