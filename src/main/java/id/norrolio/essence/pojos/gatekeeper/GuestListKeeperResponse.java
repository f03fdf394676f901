/*
 * Gson target for a guest list reply made of status, description and a data array of guests. Each
 * guest has an id, name, no_hp, an access code, a list of gate names, a category id, a permanent
 * flag, an actual_status code, and check-in and check-out times. Datum and GateAccess are both
 * members of the outer class, and a guest's gates are read through getGateAccess. All values stay
 * as parsed; status codes and date texts are interpreted by the code that reads them.
 */
package id.norrolio.essence.pojos.gatekeeper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GuestListKeeperResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * An ArrayList, since the whole list is put in an Intent as one Serializable extra.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data = null;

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

    public ArrayList<Datum> getData() {
        return data;
    }

    public void setData(ArrayList<Datum> data) {
        this.data = data;
    }

    /**
     * Holds one guest. Because the list is passed as a Serializable extra, every field type here,
     * including GateAccess, must be Serializable too, or writing the extra fails.
     */
    public class Datum implements Serializable {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("no_hp")
        @Expose
        private String noHp;
        /**
         * Kept as a string, so a code with leading zeros survives as long as the server quotes it.
         */
        @SerializedName("access_code")
        @Expose
        private String accessCode;
        /**
         * Null when the guest entry has no gate_access key, while an empty array gives an empty
         * list. Each GateAccess carries only a name.
         */
        @SerializedName("gate_access")
        @Expose
        private List<GateAccess> gateAccess = null;
        /**
         * A string id, so comparing it with other category ids must use equals, not ==.
         */
        @SerializedName("guest_category_id")
        @Expose
        private String guestCategoryId;
        /**
         * Boxed, so a missing permanent key leaves null. Unboxing it in a comparison such as
         * permanent == 1 then throws a NullPointerException.
         */
        @SerializedName("permanent")
        @Expose
        private Integer permanent;
        /**
         * 0 not arrived, 1 checked in, anything else checked out.
         */
        @SerializedName("actual_status")
        @Expose
        private int actualStatus;
        /**
         * Date text, yyyy-MM-dd HH:mm:ss.
         */
        @SerializedName("actual_checkin")
        @Expose
        private String actualCheckin;
        /**
         * Date text, yyyy-MM-dd HH:mm:ss.
         */
        @SerializedName("actual_checkout")
        @Expose
        private String actualCheckout;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNoHp() {
            return noHp;
        }

        public void setNoHp(String noHp) {
            this.noHp = noHp;
        }

        public String getAccessCode() {
            return accessCode;
        }

        public void setAccessCode(String accessCode) {
            this.accessCode = accessCode;
        }

        public List<GateAccess> getGateAccess() {
            return gateAccess;
        }

        public void setGateAccess(List<GateAccess> gateAccess) {
            this.gateAccess = gateAccess;
        }

        public String getGuestCategoryId() {
            return guestCategoryId;
        }

        public void setGuestCategoryId(String guestCategoryId) {
            this.guestCategoryId = guestCategoryId;
        }

        public Integer getPermanent() {
            return permanent;
        }

        public void setPermanent(Integer permanent) {
            this.permanent = permanent;
        }

        /**
         * Primitive, so a guest without actual_status reads as 0 and falls into the not-arrived
         * case.
         */
        public int getActualStatus() {
            return actualStatus;
        }

        public void setActualStatus(int actualStatus) {
            this.actualStatus = actualStatus;
        }

        public String getActualCheckin() {
            return actualCheckin;
        }

        public void setActualCheckin(String actualCheckin) {
            this.actualCheckin = actualCheckin;
        }

        public String getActualCheckout() {
            return actualCheckout;
        }

        public void setActualCheckout(String actualCheckout) {
            this.actualCheckout = actualCheckout;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Maps only gate_name, so a gate here is identified by its name string.
     */
    public class GateAccess implements Serializable {

        @SerializedName("gate_name")
        @Expose
        private String gateName;

        public String getGateName() {
            return gateName;
        }

        public void setGateName(String gateName) {
            this.gateName = gateName;
        }
    }
}
