/*
 * Maps the amenities list reply: status, description, and data, a list of Datum groups that each
 * hold Items. Each Item carries its booking mode in type, the dates or weekdays it can be booked,
 * and its FieldSlotDetail slots. Each slot has an hourly SlotSchedule. All nested types are inner,
 * not static, classes, so building one by hand needs an outer instance, e.g. response.new Item().
 * Gson creates them without one.
 */
package id.norrolio.essence.pojos.amenities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AmenitiesListResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null, not empty, when the reply has no "data" key.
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

    /**
     * Unlike BookingListResponse.Datum it carries no category; it only wraps the items list.
     */
    public class Datum implements Serializable {

        @SerializedName("items")
        @Expose
        private List<Item> items = null;

        public List<Item> getItems() {
            return items;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }
    }

    public class Item implements Serializable {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("location")
        @Expose
        private String location;
        @SerializedName("picture")
        @Expose
        private String picture;
        @SerializedName("description")
        @Expose
        private String description;
        /**
         * "date" when the item can only be booked on the listed dates, else booked by
         * day of the week.
         */
        @SerializedName("type")
        @Expose
        private String type;
        /**
         * Both lists are mapped whatever type holds, and each is null when its key is absent.
         * Check the one that type selects before iterating it.
         */
        @SerializedName("dates")
        @Expose
        private List<DateDetail> dates = null;
        @SerializedName("days_in_week")
        @Expose
        private List<DaysInWeek> daysInWeek = null;
        /**
         * Slots of this item. SlotListResponse reuses FieldSlotDetail for the slots it returns at
         * its top level.
         */
        @SerializedName("field_slot_detail")
        @Expose
        private List<FieldSlotDetail> fieldSlotDetail = null;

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

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<DateDetail> getDates() {
            return dates;
        }

        public void setDates(List<DateDetail> dates) {
            this.dates = dates;
        }

        public List<DaysInWeek> getDaysInWeek() {
            return daysInWeek;
        }

        public void setDaysInWeek(List<DaysInWeek> daysInWeek) {
            this.daysInWeek = daysInWeek;
        }

        public List<FieldSlotDetail> getFieldSlotDetail() {
            return fieldSlotDetail;
        }

        public void setFieldSlotDetail(List<FieldSlotDetail> fieldSlotDetail) {
            this.fieldSlotDetail = fieldSlotDetail;
        }
    }

    /**
     * Wraps a single date string so the list mirrors the reply's array of objects.
     */
    public class DateDetail implements Serializable {

        /**
         * Date text, yyyy-MM-dd.
         */
        @SerializedName("date")
        @Expose
        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    public class DaysInWeek implements Serializable {

        /**
         * Kept as the text the server sends; nothing here turns it into a day number.
         */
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

    public class FieldSlotDetail implements Serializable {

        @SerializedName("slot_id")
        @Expose
        private String slotId;
        @SerializedName("slot_name")
        @Expose
        private String slotName;
        /**
         * price is a primitive int, so a missing key leaves 0, and a fractional number such as
         * 12.5 makes Gson fail the whole parse. slotCapacity, by contrast, is kept as text.
         */
        @SerializedName("price")
        @Expose
        private int price;
        @SerializedName("slot_capacity")
        @Expose
        private String slotCapacity;
        /**
         * Per-hour entries of this slot; null when the key is absent.
         */
        @SerializedName("slot_schedule")
        @Expose
        private List<SlotSchedule> slotSchedule = null;

        public String getSlotId() {
            return slotId;
        }

        public void setSlotId(String slotId) {
            this.slotId = slotId;
        }

        public String getSlotName() {
            return slotName;
        }

        public void setSlotName(String slotName) {
            this.slotName = slotName;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getSlotCapacity() {
            return slotCapacity;
        }

        public void setSlotCapacity(String slotCapacity) {
            this.slotCapacity = slotCapacity;
        }

        public List<SlotSchedule> getSlotSchedule() {
            return slotSchedule;
        }

        public void setSlotSchedule(List<SlotSchedule> slotSchedule) {
            this.slotSchedule = slotSchedule;
        }
    }

    public class SlotSchedule implements Serializable {

        @SerializedName("hour")
        @Expose
        private String hour;
        /**
         * An int read from the reply; a missing key reads as 0.
         */
        @SerializedName("available")
        @Expose
        private int available;
        private boolean selected = false;

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public int getAvailable() {
            return available;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
