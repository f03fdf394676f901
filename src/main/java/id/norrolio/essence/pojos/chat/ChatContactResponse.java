/*
 * Maps the chat contact reply: status, description, and a data list of Datum contacts. Each
 * contact has id, nama, a foto_selfie value and user_mobile_type_name. Each Datum also has a
 * messages field that the reply does not fill and callers set with setMessages. One object can
 * thus carry both the contact and a message text.
 */
package id.norrolio.essence.pojos.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChatContactResponse implements Serializable {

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
     * Inner, not static: Gson creates instances without an enclosing ChatContactResponse, while
     * hand-made ones need response.new Datum().
     */
    public class Datum implements Serializable {

        /**
         * id is text, not a number, so compare it with equals.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("nama")
        @Expose
        private String nama;
        /**
         * Kept as the string sent; no loading of the picture happens in this class.
         */
        @SerializedName("foto_selfie")
        @Expose
        private String fotoSelfie;
        @SerializedName("user_mobile_type_name")
        @Expose
        private String userMobileTypeName;
        /**
         * Filled locally from a chat push; the contact list does not carry it.
         */
        private String messages;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNama() {
            return nama;
        }

        public void setNama(String nama) {
            this.nama = nama;
        }

        public String getFotoSelfie() {
            return fotoSelfie;
        }

        public void setFotoSelfie(String fotoSelfie) {
            this.fotoSelfie = fotoSelfie;
        }

        public String getUserMobileTypeName() {
            return userMobileTypeName;
        }

        public void setUserMobileTypeName(String userMobileTypeName) {
            this.userMobileTypeName = userMobileTypeName;
        }

        public String getMessages() {
            return messages;
        }

        public void setMessages(String messages) {
            this.messages = messages;
        }
    }
}
