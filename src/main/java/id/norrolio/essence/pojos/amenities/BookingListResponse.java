/*
 * Maps the booking list reply: status, description, and data, where each Datum names a category
 * and lists the bookings under it as Items. Each Item carries the facility's name, location,
 * picture and description. It also holds the schedule and booking date, the quantities, the
 * payment total and sender_nama. Nested types are inner classes, so hand-built ones need an outer
 * instance.
 */
package id.norrolio.essence.pojos.amenities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BookingListResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null when the reply has no "data" key.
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
         * Groups arrive as the server sent them; no regrouping by category happens here.
         */
        @SerializedName("category")
        @Expose
        private String category;
        @SerializedName("items")
        @Expose
        private List<Item> items = null;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public List<Item> getItems() {
            return items;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }
    }

    /**
     * One booking, identified by booking_id, which is kept as a string.
     */
    public class Item implements Serializable {

        @SerializedName("booking_id")
        @Expose
        private String bookingId;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("location")
        @Expose
        private String location;
        /**
         * Kept as one string; nothing here splits it into dates or hours.
         */
        @SerializedName("facilities_schedule")
        @Expose
        private String facilitiesSchedule;
        /**
         * A boxed Integer that stays null when missing, so unboxing it into an int throws
         * NullPointerException. bookingQty below is text, not a number, and must be parsed before
         * any arithmetic.
         */
        @SerializedName("joining_qty")
        @Expose
        private Integer joiningQty;
        @SerializedName("booking_qty")
        @Expose
        private String bookingQty;
        /**
         * Boxed Double, null when absent; check it before formatting or unboxing.
         */
        @SerializedName("total_payment")
        @Expose
        private Double totalPayment;
        @SerializedName("picture")
        @Expose
        private String picture;
        /**
         * Date text, yyyy-MM-dd.
         */
        @SerializedName("booking_date")
        @Expose
        private String bookingDate;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("sender_nama")
        @Expose
        private String senderNama;

        public String getBookingId() {
            return bookingId;
        }

        public void setBookingId(String bookingId) {
            this.bookingId = bookingId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getFacilitiesSchedule() {
            return facilitiesSchedule;
        }

        public void setFacilitiesSchedule(String facilitiesSchedule) {
            this.facilitiesSchedule = facilitiesSchedule;
        }

        public Integer getJoiningQty() {
            return joiningQty;
        }

        public void setJoiningQty(Integer joiningQty) {
            this.joiningQty = joiningQty;
        }

        public String getBookingQty() {
            return bookingQty;
        }

        public void setBookingQty(String bookingQty) {
            this.bookingQty = bookingQty;
        }

        public Double getTotalPayment() {
            return totalPayment;
        }

        public void setTotalPayment(Double totalPayment) {
            this.totalPayment = totalPayment;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getBookingDate() {
            return bookingDate;
        }

        public void setBookingDate(String bookingDate) {
            this.bookingDate = bookingDate;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSenderNama() {
            return senderNama;
        }

        public void setSenderNama(String senderNama) {
            this.senderNama = senderNama;
        }
    }
}
