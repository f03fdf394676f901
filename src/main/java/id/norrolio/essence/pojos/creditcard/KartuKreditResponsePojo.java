/*
 * Gson target for a JSON reply with a status, a description and a data array whose entries each
 * carry a payer_authentication_url and an authentication_id. The outer object holds the list, and
 * each Datum is read through its getters after parsing. Both types are Serializable, so a parsed
 * reply can go through Java serialization as one object graph.
 */
package id.norrolio.essence.pojos.creditcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KartuKreditResponsePojo implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Left null when the reply has no data key, because Gson replaces it only when the key is
     * present. Callers reading entry 0 must check for null and for an empty list.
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

        @SerializedName("payer_authentication_url")
        @Expose
        private String payerAuthenticationUrl;
        @SerializedName("authentication_id")
        @Expose
        private String authenticationId;

        public String getPayerAuthenticationUrl() {
            return payerAuthenticationUrl;
        }

        public void setPayerAuthenticationUrl(String payerAuthenticationUrl) {
            this.payerAuthenticationUrl = payerAuthenticationUrl;
        }

        public String getAuthenticationId() {
            return authenticationId;
        }

        public void setAuthenticationId(String authenticationId) {
            this.authenticationId = authenticationId;
        }
    }
}
