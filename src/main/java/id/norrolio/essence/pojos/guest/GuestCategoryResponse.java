/*
 * Holds a JSON reply parsed by Gson: top-level status and description strings plus a data array
 * whose elements become Datum objects, each pairing a guest_category_id with a category_name
 * string. Gson fills the fields by reflection using the @SerializedName keys, so Java field names
 * can change freely but the key strings must match the JSON exactly.
 */
package id.norrolio.essence.pojos.guest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GuestCategoryResponse implements Serializable {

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

        @SerializedName("guest_category_id")
        @Expose
        private String guestCategoryId;
        @SerializedName("category_name")
        @Expose
        private String categoryName;

        public String getGuestCategoryId() {
            return guestCategoryId;
        }

        public void setGuestCategoryId(String guestCategoryId) {
            this.guestCategoryId = guestCategoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
