package id.norrolio.essence.pojos.restpass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ValidasiKtpResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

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

        @SerializedName("user_mobile_type_name")
        @Expose
        private String userMobileTypeName;

        public String getUserMobileTypeName() {
            return userMobileTypeName;
        }

        public void setUserMobileTypeName(String userMobileTypeName) {
            this.userMobileTypeName = userMobileTypeName;
        }
    }
}
