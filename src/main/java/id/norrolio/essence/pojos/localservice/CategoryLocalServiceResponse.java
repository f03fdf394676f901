/*
 * Holds a Gson-parsed JSON reply whose data array lists categories, each an Integer
 * local_service_category_id and a product_category name. Datum also carries a selected flag that
 * no JSON key is declared for, which callers set and read to track a choice across a list of
 * categories.
 */
package id.norrolio.essence.pojos.localservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CategoryLocalServiceResponse implements Serializable {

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
         * Boxed, so a missing id stays null; compare ids with equals, since == on Integer objects
         * outside the small cached range compares references.
         */
        @SerializedName("local_service_category_id")
        @Expose
        private Integer localServiceCategoryId;
        @SerializedName("product_category")
        @Expose
        private String productCategory;
        private boolean selected = false;

        public Integer getLocalServiceCategoryId() {
            return localServiceCategoryId;
        }

        public void setLocalServiceCategoryId(Integer localServiceCategoryId) {
            this.localServiceCategoryId = localServiceCategoryId;
        }

        public String getProductCategory() {
            return productCategory;
        }

        public void setProductCategory(String productCategory) {
            this.productCategory = productCategory;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
