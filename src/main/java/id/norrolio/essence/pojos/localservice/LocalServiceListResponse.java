/*
 * Holds a Gson-parsed JSON reply whose data array lists products, each Datum keeping product_name,
 * product_gambar and product_description as plain strings exactly as sent. Datum has no id field,
 * so items can only be told apart by their position in the list or by their text.
 */
package id.norrolio.essence.pojos.localservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LocalServiceListResponse implements Serializable {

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
     * Fields absent from a product object stay null, because Gson only assigns keys that appear in
     * the JSON.
     */
    public class Datum implements Serializable {

        @SerializedName("product_name")
        @Expose
        private String productName;
        /**
         * Kept as the raw string from product_gambar; nothing here checks or resolves it, so an
         * empty or null value reaches callers unchanged.
         */
        @SerializedName("product_gambar")
        @Expose
        private String productGambar;
        @SerializedName("product_description")
        @Expose
        private String productDescription;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductGambar() {
            return productGambar;
        }

        public void setProductGambar(String productGambar) {
            this.productGambar = productGambar;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public void setProductDescription(String productDescription) {
            this.productDescription = productDescription;
        }
    }
}
