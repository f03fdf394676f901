/*
 * Maps a reply whose data list holds Datum entries, each with a single total_cumulative_amount.
 * status and description are plain strings.
 */
package id.norrolio.essence.pojos.bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillTotalResponse implements Serializable {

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
         * A boxed Double: a missing or null key leaves null, and unboxing that to double throws
         * NullPointerException. Gson also reads a quoted number such as "15000" into it.
         */
        @SerializedName("total_cumulative_amount")
        @Expose
        private Double totalCumulativeAmount;

        public Double getTotalCumulativeAmount() {
            return totalCumulativeAmount;
        }

        public void setTotalCumulativeAmount(Double totalCumulativeAmount) {
            this.totalCumulativeAmount = totalCumulativeAmount;
        }
    }
}
