/*
 * Holds a Gson-parsed JSON reply whose data array lists messages, each with subject and body text,
 * a sender id, sender and receiver names, the sender's user type name and a request date. Every
 * message field is a String taken from the JSON unchanged, so any ordering, date handling and
 * display formatting is left to callers.
 */
package id.norrolio.essence.pojos.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MessageInboxResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Stays null when the reply has no "data" key, so check it before iterating.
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
     * Has no message id field, so two entries with the same text can only be told apart by their
     * index in data.
     */
    public class Datum implements Serializable {

        @SerializedName("message_subject")
        @Expose
        private String messageSubject;
        @SerializedName("message_body")
        @Expose
        private String messageBody;
        /**
         * Kept as a String, so compare it with other ids using equals, not ==.
         */
        @SerializedName("sender_id")
        @Expose
        private String senderId;
        @SerializedName("sender_nama")
        @Expose
        private String senderNama;
        @SerializedName("sender_user_mobile_type_name")
        @Expose
        private String senderUserMobileTypeName;
        @SerializedName("receiver_nama")
        @Expose
        private String receiverNama;
        /**
         * A string, so sorting by it compares text; that matches numeric order only when every
         * value uses the same zero-padded layout, since "9" sorts after "10" otherwise.
         */
        @SerializedName("date_request")
        @Expose
        private String dateRequest;

        public String getMessageSubject() {
            return messageSubject;
        }

        public void setMessageSubject(String messageSubject) {
            this.messageSubject = messageSubject;
        }

        /**
         * Returned exactly as parsed; any markup or line breaks in the body are kept.
         */
        public String getMessageBody() {
            return messageBody;
        }

        public void setMessageBody(String messageBody) {
            this.messageBody = messageBody;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public String getSenderNama() {
            return senderNama;
        }

        public void setSenderNama(String senderNama) {
            this.senderNama = senderNama;
        }

        public String getSenderUserMobileTypeName() {
            return senderUserMobileTypeName;
        }

        public void setSenderUserMobileTypeName(String senderUserMobileTypeName) {
            this.senderUserMobileTypeName = senderUserMobileTypeName;
        }

        public String getReceiverNama() {
            return receiverNama;
        }

        public void setReceiverNama(String receiverNama) {
            this.receiverNama = receiverNama;
        }

        public String getDateRequest() {
            return dateRequest;
        }

        public void setDateRequest(String dateRequest) {
            this.dateRequest = dateRequest;
        }
    }
}
