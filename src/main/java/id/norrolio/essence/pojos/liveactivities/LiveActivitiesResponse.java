/*
 * Holds a Gson-parsed JSON reply whose data array carries Datum records of six integer counters
 * read from keys such as count_bill and count_guest. The counters are primitive ints, so a key
 * missing from the JSON leaves 0 and a zero count cannot be told apart from an absent one, while a
 * non-numeric value makes Gson fail the whole parse. Nothing here sums or caches the counts.
 */
package id.norrolio.essence.pojos.liveactivities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveActivitiesResponse implements Serializable {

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
     * Counters arrive as elements of the data array, so reading them means indexing the list; on
     * an empty array data.get(0) throws IndexOutOfBoundsException.
     */
    public class Datum implements Serializable {

        /**
         * Gson reads quoted numbers into int as well, so "3" and 3 in the JSON both give 3.
         */
        @SerializedName("count_unread_forum_group")
        @Expose
        private int countUnreadForumGroup;
        @SerializedName("count_bill")
        @Expose
        private int countBill;
        @SerializedName("count_ticket")
        @Expose
        private int countTicket;
        @SerializedName("count_penyewa")
        @Expose
        private int countPenyewa;
        @SerializedName("count_guest")
        @Expose
        private int countGuest;
        @SerializedName("count_booking")
        @Expose
        private int countBooking;

        public int getCountUnreadForumGroup() {
            return countUnreadForumGroup;
        }

        public void setCountUnreadForumGroup(int countUnreadForumGroup) {
            this.countUnreadForumGroup = countUnreadForumGroup;
        }

        public int getCountBill() {
            return countBill;
        }

        public void setCountBill(int countBill) {
            this.countBill = countBill;
        }

        public int getCountTicket() {
            return countTicket;
        }

        public void setCountTicket(int countTicket) {
            this.countTicket = countTicket;
        }

        public int getCountPenyewa() {
            return countPenyewa;
        }

        public void setCountPenyewa(int countPenyewa) {
            this.countPenyewa = countPenyewa;
        }

        public int getCountGuest() {
            return countGuest;
        }

        public void setCountGuest(int countGuest) {
            this.countGuest = countGuest;
        }

        public int getCountBooking() {
            return countBooking;
        }

        public void setCountBooking(int countBooking) {
            this.countBooking = countBooking;
        }
    }
}
