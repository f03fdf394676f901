/*
 * Models a chat reply deserialized by Gson. It holds a status string, a description and a list of
 * Datum entries, each with content, sender and receiver ids, names and user type names, and a
 * registration date. Every JSON-mapped field uses @SerializedName for its snake_case key and
 * @Expose, so it is kept even by a Gson instance that excludes unexposed fields. Datum also holds
 * a local loading flag with no JSON key of its own.
 */
package id.norrolio.essence.pojos.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChatResponse implements Serializable {

    /**
     * Arrives as a String, so callers compare text rather than a number or a boolean.
     */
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
     * Declared as a non-static inner class, so a Datum created in Java code needs an enclosing
     * ChatResponse instance, as in response.new Datum().
     */
    public class Datum implements Serializable {

        @SerializedName("content")
        @Expose
        private String content;
        /**
         * The sender and receiver fields come in matching groups of three: id, name and user type
         * name.
         */
        @SerializedName("sender_chat_id")
        @Expose
        private String senderChatId;
        @SerializedName("sender_chat_nama")
        @Expose
        private String senderChatNama;
        @SerializedName("sender_chat_user_mobile_type_name")
        @Expose
        private String senderChatUserMobileTypeName;
        @SerializedName("receiver_chat_id")
        @Expose
        private String receiverChatId;
        @SerializedName("receiver_chat_nama")
        @Expose
        private String receiverChatNama;
        @SerializedName("receiver_chat_user_mobile_type_name")
        @Expose
        private String receiverChatUserMobileTypeName;
        /**
         * Kept as the raw String from the JSON with no date parsing here, so format and time zone
         * handling fall to whoever reads it.
         */
        @SerializedName("registration_date")
        @Expose
        private String registrationDate;

        private boolean isShowLoading = false;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSenderChatId() {
            return senderChatId;
        }

        public void setSenderChatId(String senderChatId) {
            this.senderChatId = senderChatId;
        }

        public String getSenderChatNama() {
            return senderChatNama;
        }

        public void setSenderChatNama(String senderChatNama) {
            this.senderChatNama = senderChatNama;
        }

        public String getSenderChatUserMobileTypeName() {
            return senderChatUserMobileTypeName;
        }

        public void setSenderChatUserMobileTypeName(String senderChatUserMobileTypeName) {
            this.senderChatUserMobileTypeName = senderChatUserMobileTypeName;
        }

        public String getReceiverChatId() {
            return receiverChatId;
        }

        public void setReceiverChatId(String receiverChatId) {
            this.receiverChatId = receiverChatId;
        }

        public String getReceiverChatNama() {
            return receiverChatNama;
        }

        public void setReceiverChatNama(String receiverChatNama) {
            this.receiverChatNama = receiverChatNama;
        }

        public String getReceiverChatUserMobileTypeName() {
            return receiverChatUserMobileTypeName;
        }

        public void setReceiverChatUserMobileTypeName(String receiverChatUserMobileTypeName) {
            this.receiverChatUserMobileTypeName = receiverChatUserMobileTypeName;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public void setRegistrationDate(String registrationDate) {
            this.registrationDate = registrationDate;
        }

        public boolean isShowLoading() {
            return isShowLoading;
        }

        public void setShowLoading(boolean showLoading) {
            isShowLoading = showLoading;
        }
    }
}
