/*
 * Holds a payment code reply read by Gson: a status, a description and a list of Datum wrappers,
 * each holding one nested RecordDetail object with a payment code, an amount and an expiry time as
 * text. Reading a code takes two steps, getData().get(i).getRecordDetail(), and either level can
 * be null when the reply leaves it out.
 */
package id.norrolio.essence.pojos.peyment_method;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NarobilResponsePojo implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null when the reply has no "data" array.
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
         * Maps the nested JSON object "record_detail". Gson builds a RecordDetail for it, or
         * leaves this null when the key is missing or null.
         */
        @SerializedName("record_detail")
        @Expose
        private RecordDetail recordDetail;

        public RecordDetail getRecordDetail() {
            return recordDetail;
        }

        public void setRecordDetail(RecordDetail recordDetail) {
            this.recordDetail = recordDetail;
        }
    }

    /**
     * Declared beside Datum, not inside it, and reached only through Datum.getRecordDetail.
     */
    public class RecordDetail implements Serializable {

        @SerializedName("payment_code")
        @Expose
        private String paymentCode;
        /**
         * A boxed Double: null when the key is absent, and a whole amount such as 150000 in the
         * JSON reads back as 150000.0.
         */
        @SerializedName("amount")
        @Expose
        private Double amount;
        /**
         * Date text, yyyy-MM-dd'T'HH:mm:ss.SSSSX.
         */
        @SerializedName("expired_at")
        @Expose
        private String expiredAt;

        public String getPaymentCode() {
            return paymentCode;
        }

        public void setPaymentCode(String paymentCode) {
            this.paymentCode = paymentCode;
        }

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public String getExpiredAt() {
            return expiredAt;
        }

        public void setExpiredAt(String expiredAt) {
            this.expiredAt = expiredAt;
        }
    }
}
