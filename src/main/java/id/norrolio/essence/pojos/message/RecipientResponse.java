/*
 * Holds a Gson-parsed JSON reply whose data array lists recipients, each with receiver_id,
 * receiver_name and receiver_user_mobile_type_name strings. Its keys differ from
 * MessageInboxResponse, which reads receiver_nama, so the two Datum types are not interchangeable
 * even where their fields look alike.
 */
package id.norrolio.essence.pojos.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecipientResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null when the data key is missing and an empty list for an empty array; both must be handled
     * before indexing.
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
         * A String id, matched with equals; no numeric conversion happens here.
         */
        @SerializedName("receiver_id")
        @Expose
        private String receiverId;
        /**
         * Mapped from receiver_name; JSON that uses receiver_nama instead leaves this null without
         * any parse error.
         */
        @SerializedName("receiver_name")
        @Expose
        private String receiverName;
        @SerializedName("receiver_user_mobile_type_name")
        @Expose
        private String receiverUserMobileTypeName;

        public String getReceiverId() {
            return receiverId;
        }

        public void setReceiverId(String receiverId) {
            this.receiverId = receiverId;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverUserMobileTypeName() {
            return receiverUserMobileTypeName;
        }

        public void setReceiverUserMobileTypeName(String receiverUserMobileTypeName) {
            this.receiverUserMobileTypeName = receiverUserMobileTypeName;
        }
    }
}
