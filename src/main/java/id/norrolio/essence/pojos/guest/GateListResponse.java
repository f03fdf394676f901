/*
 * Gson target for a gate list reply made of status, description and a data array of gates with
 * gate_id and gate_name. Each Datum also has a selected flag with no JSON mapping. The parsed list
 * can therefore hold per-gate selection state set by code.
 */
package id.norrolio.essence.pojos.guest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GateListResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null when the reply lacks data. Each element becomes one Datum, in array order.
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
         * Compared with equals to GuestListResponse.GateAccess gate_id, so both are Strings.
         */
        @SerializedName("gate_id")
        @Expose
        private String gateId;
        @SerializedName("gate_name")
        @Expose
        private String gateName;
        private boolean selected = false;

        public String getGateId() {
            return gateId;
        }

        public void setGateId(String gateId) {
            this.gateId = gateId;
        }

        public String getGateName() {
            return gateName;
        }

        public void setGateName(String gateName) {
            this.gateName = gateName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
