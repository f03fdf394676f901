package id.norrolio.essence.pojos.creditcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Message the 3-D Secure page posts back; its id is the token sent to the card confirmation.
 */
public class Auth3DsResponsePojo implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
