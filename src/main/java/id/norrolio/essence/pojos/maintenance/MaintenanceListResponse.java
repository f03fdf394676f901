/*
 * Holds the decoded body of a reply that lists maintenance records: a top-level status and
 * description string plus a data array whose elements become Datum objects. Gson fills the fields
 * by reflection, matching each JSON key named in @SerializedName, so Java field names can change
 * freely but the annotation strings must match the server's keys exactly. Each Datum in turn holds
 * lists of SurveyReceiverName and ReceiverName objects, each carrying an id and a name. Every
 * class is a plain holder with getters and setters, and nothing here validates or converts values.
 */
package id.norrolio.essence.pojos.maintenance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so a whole response can go through Java serialization with its Datum
 * list; that works because every nested type it reaches also implements Serializable.
 */
public class MaintenanceListResponse implements Serializable{

    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Stays null when the reply has no data key or sends JSON null, while an empty JSON array
     * gives an empty list, so code that iterates it must handle both cases.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    /**
     * Kept as a String, so a numeric status in the JSON is read as its text, for example 200
     * becomes "200"; compare it against strings, not numbers.
     */
    @SerializedName("status")
    @Expose
    private  String status;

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
     * One maintenance record. It is a non-static inner class, so in plain Java each instance
     * belongs to an enclosing MaintenanceListResponse, and code building one by hand must write
     * response.new Datum().
     */
    public class Datum implements Serializable{


        /**
         * Integer fields such as this stay null when their key is missing, so unboxing one into an
         * int throws NullPointerException; check for null first.
         */
        @SerializedName("maintenance_id")
        @Expose
        private Integer maintenanceId;
        @SerializedName("cid")
        @Expose
        private String cid;
        /**
         * Kept as the raw text from the JSON; no date parsing happens in this class.
         */
        @SerializedName("date_request")
        @Expose
        private String dateRequest;
        @SerializedName("residential_id")
        @Expose
        private Integer residentialId;
        @SerializedName("sender_id")
        @Expose
        private Integer senderId;
        @SerializedName("sender_mobile_type_name")
        @Expose
        private String senderMobileTypeName;
        @SerializedName("sender_nama")
        @Expose
        private String senderNama;
        @SerializedName("complaint_description")
        @Expose
        private String complaintDescription;
        @SerializedName("action_description")
        @Expose
        private String actionDescription;
        @SerializedName("engineer_id")
        @Expose
        private Integer engineerId;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON token: a string gives a
         * String, a number gives a Double, an object gives a map, and null leaves the field null.
         * Callers must check the type before casting.
         */
        @SerializedName("date_finish")
        @Expose
        private Object dateFinish;
        @SerializedName("priority")
        @Expose
        private String priority;
        @SerializedName("gambar")
        @Expose
        private String gambar;
        @SerializedName("maintenance_rate_id")
        @Expose
        private Integer maintenanceRateId;
        @SerializedName("maintenance_category")
        @Expose
        private String maintenanceCategory;
        /**
         * A fractional JSON number such as 4.5 cannot be stored in this Integer and makes Gson
         * throw while parsing the whole reply.
         */
        @SerializedName("rate")
        @Expose
        private Integer rate;
        /**
         * Holds the strings in JSON order; a missing key leaves the field null rather than empty.
         */
        @SerializedName("list_gambar")
        @Expose
        private List<String> listGambar = null;

        /**
         * Maps the same status key as the outer class, but inside each data element; Gson resolves
         * keys per class, so the two fields do not clash.
         */
        @SerializedName("status")
        @Expose
        private String status;

        /**
         * Bound to list_quotation_gambar even though the field is named listQuotation, so a rename
         * must keep the annotation string unchanged.
         */
        @SerializedName("list_quotation_gambar")
        @Expose
        private List<String> listQuotation = null;
        @SerializedName("quotation_description")
        @Expose
        private String quotationDescription;
        @SerializedName("wo_number")
        @Expose
        private String woNumber;
        @SerializedName("area")
        @Expose
        private String area;
        @SerializedName("quotation_rate")
        @Expose
        private Integer quotationRate;
        @SerializedName("cid_nama")
        @Expose
        private String cidNama;
        @SerializedName("cid_initial")
        @Expose
        private String cidInitial;
        @SerializedName("tower")
        @Expose
        private String tower;
        @SerializedName("floor")
        @Expose
        private String floor;
        @SerializedName("room_no")
        @Expose
        private String roomNo;
        @SerializedName("location")
        @Expose
        private String location;

        /**
         * Sent alongside surveyReceiverId as a list of id and name objects; nothing here keeps the
         * two lists in step, so their lengths or order may differ.
         */
        @SerializedName("survey_receiver_name")
        @Expose
        private List<SurveyReceiverName> surveyReceiverName = null;
        @SerializedName("receiver_name")
        @Expose
        private List<ReceiverName> receiverName = null;
        /**
         * Ids arrive as strings, matching the String id in SurveyReceiverName, so comparing
         * entries across the two lists needs no conversion.
         */
        @SerializedName("survey_receiver_id")
        @Expose
        private List<String> surveyReceiverId = null;
        @SerializedName("receiver_id")
        @Expose
        private List<String> receiverId = null;

        public Integer getMaintenanceId() {
            return maintenanceId;
        }

        public void setMaintenanceId(Integer maintenanceId) {
            this.maintenanceId = maintenanceId;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getDateRequest() {
            return dateRequest;
        }

        public void setDateRequest(String dateRequest) {
            this.dateRequest = dateRequest;
        }

        public Integer getResidentialId() {
            return residentialId;
        }

        public void setResidentialId(Integer residentialId) {
            this.residentialId = residentialId;
        }

        public Integer getSenderId() {
            return senderId;
        }

        public void setSenderId(Integer senderId) {
            this.senderId = senderId;
        }

        public String getSenderMobileTypeName() {
            return senderMobileTypeName;
        }

        public void setSenderMobileTypeName(String senderMobileTypeName) {
            this.senderMobileTypeName = senderMobileTypeName;
        }

        public String getSenderNama() {
            return senderNama;
        }

        public void setSenderNama(String senderNama) {
            this.senderNama = senderNama;
        }

        public String getComplaintDescription() {
            return complaintDescription;
        }

        public void setComplaintDescription(String complaintDescription) {
            this.complaintDescription = complaintDescription;
        }

        public String getActionDescription() {
            return actionDescription;
        }

        public void setActionDescription(String actionDescription) {
            this.actionDescription = actionDescription;
        }

        public Integer getEngineerId() {
            return engineerId;
        }

        public void setEngineerId(Integer engineerId) {
            this.engineerId = engineerId;
        }

        /**
         * Returns whatever object Gson built for date_finish, not a parsed date.
         */
        public Object getDateFinish() {
            return dateFinish;
        }

        public void setDateFinish(Object dateFinish) {
            this.dateFinish = dateFinish;
        }

        public String getPriority() {
            return priority;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public String getGambar() {
            return gambar;
        }

        public void setGambar(String gambar) {
            this.gambar = gambar;
        }

        public Integer getMaintenanceRateId() {
            return maintenanceRateId;
        }

        public void setMaintenanceRateId(Integer maintenanceRateId) {
            this.maintenanceRateId = maintenanceRateId;
        }

        public String getMaintenanceCategory() {
            return maintenanceCategory;
        }

        public void setMaintenanceCategory(String maintenanceCategory) {
            this.maintenanceCategory = maintenanceCategory;
        }

        public Integer getRate() {
            return rate;
        }

        public void setRate(Integer rate) {
            this.rate = rate;
        }

        /**
         * Returns the stored list itself, so changes made through it change this record.
         */
        public List<String> getListGambar() {
            return listGambar;
        }

        public void setListGambar(List<String> listGambar) {
            this.listGambar = listGambar;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<String> getListQuotation() {
            return listQuotation;
        }

        public void setListQuotation(List<String> listQuotation) {
            this.listQuotation = listQuotation;
        }

        public String getQuotationDescription() {
            return quotationDescription;
        }

        public void setQuotationDescription(String quotationDescription) {
            this.quotationDescription = quotationDescription;
        }

        public String getWoNumber() {
            return woNumber;
        }

        public void setWoNumber(String woNumber) {
            this.woNumber = woNumber;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public Integer getQuotationRate() {
            return quotationRate;
        }

        public void setQuotationRate(Integer quotationRate) {
            this.quotationRate = quotationRate;
        }


        public String getCidNama() {
            return cidNama;
        }

        public void setCidNama(String cidNama) {
            this.cidNama = cidNama;
        }

        public String getCidInitial() {
            return cidInitial;
        }

        public void setCidInitial(String cidInitial) {
            this.cidInitial = cidInitial;
        }

        public String getTower() {
            return tower;
        }

        public void setTower(String tower) {
            this.tower = tower;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public List<SurveyReceiverName> getSurveyReceiverName() {
            return surveyReceiverName;
        }

        public void setSurveyReceiverName(List<SurveyReceiverName> surveyReceiverName) {
            this.surveyReceiverName = surveyReceiverName;
        }

        public List<ReceiverName> getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(List<ReceiverName> receiverName) {
            this.receiverName = receiverName;
        }

        public List<String> getSurveyReceiverId() {
            return surveyReceiverId;
        }

        public void setSurveyReceiverId(List<String> surveyReceiverId) {
            this.surveyReceiverId = surveyReceiverId;
        }

        public List<String> getReceiverId() {
            return receiverId;
        }

        public void setReceiverId(List<String> receiverId) {
            this.receiverId = receiverId;
        }
    }

    /**
     * Holds one id and name pair from survey_receiver_name; id is a String, so numeric ids come
     * back as text. It is non-static like Datum, so it is tied to an enclosing response.
     */
    public class SurveyReceiverName implements Serializable {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Same shape as SurveyReceiverName but bound to receiver_name; the two are separate types, so
     * a list of one cannot be assigned to a field of the other.
     */
    public class ReceiverName implements Serializable{

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
