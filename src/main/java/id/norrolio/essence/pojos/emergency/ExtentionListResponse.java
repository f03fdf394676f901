/*
 * Gson target for a two-level JSON reply. data is an array of Datum entries, each with a
 * tower_name and its own extension array of Extension entries holding a level, a mobile number and
 * a phone number. A caller walks data and then each entry's extension list. Extension is a member
 * of the outer class next to Datum, and Datum reaches it through that list.
 */
package id.norrolio.essence.pojos.emergency;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExtentionListResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null when the reply lacks data, while a present but empty array gives an empty list. Both
     * cases need handling before the nested walk.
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

        @SerializedName("tower_name")
        @Expose
        private String towerName;
        /**
         * Null for an entry that has no extension key, even when the outer data list is present.
         * The inner loop therefore needs its own null check.
         */
        @SerializedName("extension")
        @Expose
        private List<Extension> extension = null;

        public String getTowerName() {
            return towerName;
        }

        public void setTowerName(String towerName) {
            this.towerName = towerName;
        }

        public List<Extension> getExtension() {
            return extension;
        }

        public void setExtension(List<Extension> extension) {
            this.extension = extension;
        }
    }

    public class Extension implements Serializable {

        /**
         * All three values are strings, so a phone number keeps its leading zero as long as the
         * server sends it quoted.
         */
        @SerializedName("building_management_level")
        @Expose
        private String buildingManagementLevel;
        @SerializedName("building_management_no_hp")
        @Expose
        private String buildingManagementNoHp;
        @SerializedName("building_management_no_telpon")
        @Expose
        private String buildingManagementNoTelpon;

        public String getBuildingManagementLevel() {
            return buildingManagementLevel;
        }

        public void setBuildingManagementLevel(String buildingManagementLevel) {
            this.buildingManagementLevel = buildingManagementLevel;
        }

        public String getBuildingManagementNoHp() {
            return buildingManagementNoHp;
        }

        public void setBuildingManagementNoHp(String buildingManagementNoHp) {
            this.buildingManagementNoHp = buildingManagementNoHp;
        }

        public String getBuildingManagementNoTelpon() {
            return buildingManagementNoTelpon;
        }

        public void setBuildingManagementNoTelpon(String buildingManagementNoTelpon) {
            this.buildingManagementNoTelpon = buildingManagementNoTelpon;
        }
    }
}
