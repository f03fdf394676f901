/*
 * Holds a Gson-parsed JSON reply whose data array lists guest records. Each Datum carries contact
 * strings, an access code, a numeric permanent value and status, a category id, check-in and
 * check-out timestamps kept as raw text, and two nested arrays that Gson turns into GateAccess and
 * DaysInWeek objects. GateAccess and DaysInWeek are inner classes of the response rather than of
 * Datum, and Datum names them directly. Nothing is parsed or validated here; every value reaches
 * callers as the JSON gave it.
 */
package id.norrolio.essence.pojos.guest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GuestListResponse implements Serializable {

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

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing
     * GuestListResponse; building one by hand needs an outer instance, as in response.new Datum().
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
        @SerializedName("access_code")
        @Expose
        private String accessCode;
        /**
         * Boxed Integer, so an absent or null permanent key leaves null rather than 0; unboxing it
         * into an int without a check throws NullPointerException.
         */
        @SerializedName("permanent")
        @Expose
        private Integer permanent;
        /**
         * 1 active, anything else inactive. Not the envelope status.
         */
        @SerializedName("status")
        @Expose
        private int status;
        /**
         * A String, like guest_category_id in GuestCategoryResponse.Datum, so the two can be
         * compared with equals without any conversion.
         */
        @SerializedName("guest_category_id")
        @Expose
        private String guestCategoryId;
        /**
         * yyyy-MM-dd HH:mm:ss, "0000-00-00 00:00:00" when not set.
         */
        @SerializedName("checkin_date")
        @Expose
        private String checkinDate;
        /**
         * yyyy-MM-dd HH:mm:ss, "0000-00-00 00:00:00" when not set.
         */
        @SerializedName("checkout_date")
        @Expose
        private String checkoutDate;
        /**
         * Null when the JSON omits gate_access, while an empty JSON array gives an empty list, so
         * callers must handle both.
         */
        @SerializedName("gate_access")
        @Expose
        private List<GateAccess> gateAccess = null;
        /**
         * Each element wraps one day string, so a two-entry days_in_week array becomes a
         * two-element list whose day values are kept as given, not checked against any set of
         * days.
         */
        @SerializedName("days_in_week")
        @Expose
        private List<DaysInWeek> daysInWeek = null;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public Integer getPermanent() {
            return permanent;
        }

        public void setPermanent(Integer permanent) {
            this.permanent = permanent;
        }

        /**
         * Returns 0 when the key is absent, which falls under inactive by the rule on the field.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGuestCategoryId() {
            return guestCategoryId;
        }

        public void setGuestCategoryId(String guestCategoryId) {
            this.guestCategoryId = guestCategoryId;
        }

        /**
         * Returns the raw timestamp text; callers must parse it and handle the unset placeholder
         * before treating it as a date.
         */
        public String getCheckinDate() {
            return checkinDate;
        }

        public void setCheckinDate(String checkinDate) {
            this.checkinDate = checkinDate;
        }

        public String getCheckoutDate() {
            return checkoutDate;
        }

        public void setCheckoutDate(String checkoutDate) {
            this.checkoutDate = checkoutDate;
        }

        public List<GateAccess> getGateAccess() {
            return gateAccess;
        }

        public void setGateAccess(List<GateAccess> gateAccess) {
            this.gateAccess = gateAccess;
        }

        public List<DaysInWeek> getDaysInWeek() {
            return daysInWeek;
        }

        public void setDaysInWeek(List<DaysInWeek> daysInWeek) {
            this.daysInWeek = daysInWeek;
        }
    }

    /**
     * Declared on the response, not inside Datum, yet Gson still builds one per gate_access
     * element because the field's generic type names this class.
     */
    public class GateAccess implements Serializable {

        @SerializedName("gate_id")
        @Expose
        private String gateId;
        @SerializedName("gate_name")
        @Expose
        private String gateName;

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
    }

    public class DaysInWeek implements Serializable {

        @SerializedName("day")
        @Expose
        private String day;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }
}
