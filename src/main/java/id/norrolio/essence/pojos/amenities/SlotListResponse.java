package id.norrolio.essence.pojos.amenities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the slot query. Its slots have the same shape as the ones of AmenitiesListResponse.
 */
public class SlotListResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Sits at the top level of the reply, not under "data". Null when the key is missing.
     */
    @SerializedName("field_slot_detail")
    @Expose
    private List<AmenitiesListResponse.FieldSlotDetail> fieldSlotDetail = null;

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

    public List<AmenitiesListResponse.FieldSlotDetail> getFieldSlotDetail() {
        return fieldSlotDetail;
    }

    public void setFieldSlotDetail(List<AmenitiesListResponse.FieldSlotDetail> fieldSlotDetail) {
        this.fieldSlotDetail = fieldSlotDetail;
    }
}
