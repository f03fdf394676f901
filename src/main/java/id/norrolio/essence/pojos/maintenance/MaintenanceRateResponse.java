/*
 * Holds a Gson-parsed JSON reply whose data array lists rate entries, each with an Integer
 * maintenance_rate_id and rate plus category and description strings. Values pass through as
 * parsed, with no unit or rounding applied here.
 */
package id.norrolio.essence.pojos.maintenance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MaintenanceRateResponse implements Serializable {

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

        @SerializedName("maintenance_rate_id")
        @Expose
        private Integer maintenanceRateId;
        /**
         * Boxed Integer, so a missing rate is null and int r = d.getRate() throws
         * NullPointerException; a fractional JSON value such as 12.5 fails the parse, since
         * Integer takes whole numbers only.
         */
        @SerializedName("rate")
        @Expose
        private Integer rate;
        @SerializedName("maintenance_category")
        @Expose
        private String maintenanceCategory;
        @SerializedName("maintenance_description")
        @Expose
        private String maintenanceDescription;

        public Integer getMaintenanceRateId() {
            return maintenanceRateId;
        }

        public void setMaintenanceRateId(Integer maintenanceRateId) {
            this.maintenanceRateId = maintenanceRateId;
        }

        /**
         * Summing rates across entries should use a long and check each element for null, since
         * int addition wraps silently past 2147483647.
         */
        public Integer getRate() {
            return rate;
        }

        public void setRate(Integer rate) {
            this.rate = rate;
        }

        public String getMaintenanceCategory() {
            return maintenanceCategory;
        }

        public void setMaintenanceCategory(String maintenanceCategory) {
            this.maintenanceCategory = maintenanceCategory;
        }

        public String getMaintenanceDescription() {
            return maintenanceDescription;
        }

        public void setMaintenanceDescription(String maintenanceDescription) {
            this.maintenanceDescription = maintenanceDescription;
        }
    }
}
