/*
 * Gson target for a JSON reply whose data array lists entries with sender_nama, content and
 * registration_date, next to status and description. Entries keep the order of the array. Every
 * value stays a string, including the date, which is not parsed here.
 */
package id.norrolio.essence.pojos.forum;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommentsListResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null if the reply has no data key, because Gson sets it only from a present key. Callers
     * that size a list or adapter from it must guard against the null case.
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

        @SerializedName("sender_nama")
        @Expose
        private String senderNama;
        @SerializedName("content")
        @Expose
        private String content;
        /**
         * Held as raw text. Showing or sorting entries by time needs a parse using whatever
         * pattern the server sends.
         */
        @SerializedName("registration_date")
        @Expose
        private String registrationDate;

        public String getSenderNama() {
            return senderNama;
        }

        public void setSenderNama(String senderNama) {
            this.senderNama = senderNama;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public void setRegistrationDate(String registrationDate) {
            this.registrationDate = registrationDate;
        }
    }
}
