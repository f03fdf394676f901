/*
 * Maps a JSON object with the keys status, description and data into Java objects through Gson,
 * and can be written back the same way. Gson fills each field whose key matches its
 * @SerializedName value. @Expose only has an effect when the Gson instance is built to exclude
 * unannotated fields, and every field here carries it. The data array becomes a list of Datum
 * records, and two arrays inside each Datum become lists of the small id-and-name classes
 * ReceiverName and SurveyReceiverName. No method checks or converts a value: each getter returns
 * the stored field and each setter replaces it, so nulls and lists pass through unchanged.
 */
package id.norrolio.essence.pojos.engineer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class and all three inner classes implement Serializable, so the decoded tree can go
 * through Java serialization. Each field type is a String, Integer, Double, List or one of these
 * classes.
 */
public class TaskResponseResponse implements Serializable {
    /**
     * Kept as text. Gson's string adapter also reads a JSON number here, so "status": 1 yields
     * "1", and any comparison must be against the string form.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the key is missing from the JSON or given as null.
     */
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Filled from the JSON array under "data", one Datum per element in array order. An empty
     * array gives an empty list, but a missing key leaves null, so callers must test for null
     * before iterating.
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object.
     */
    public List<Datum> getData() {
        return data;
    }

    /**
     * Stores the given reference without copying it, so later changes to the caller's list show
     * through getData. Null is accepted.
     */
    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * One element of a Datum's receiver_name array, holding only an id and a name as strings. As a
     * non-static inner class, each instance has an implicit reference to an enclosing
     * TaskResponseResponse, and Java serialization writes any such enclosing instance along with
     * it.
     */
    @SuppressWarnings("unused")
    public class ReceiverName implements Serializable{

        /**
         * Gson turns a JSON number in this position into its decimal text, so an id sent as 12 is
         * stored as "12".
         */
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
     * Same shape as ReceiverName, with two string fields id and name, but used for the elements of
     * survey_receiver_name. The two types are distinct, so a list of one cannot be assigned to a
     * field declared with the other.
     */
    @SuppressWarnings("unused")
    public class SurveyReceiverName implements Serializable{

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
     * One record of the data array, with one field per JSON key below. Numeric keys use boxed
     * Integer or Double, so a missing or null key can be told apart from zero: an absent
     * maintenance_id reads back as null rather than 0.
     */
    @SuppressWarnings("unused")
    public class Datum implements Serializable {
        /**
         * Gson accepts a JSON number or a quoted numeric string here, so both 42 and "42" give 42.
         * A fractional or non-numeric value makes parsing fail with an exception instead of
         * producing a record.
         */
        @SerializedName("maintenance_id")
        @Expose
        private Integer maintenanceId;
        /**
         * Read as text, unlike the numeric residential and tower ids beside it, so leading zeros
         * in a quoted value are kept. A JSON number is converted to its decimal string.
         */
        @SerializedName("cid")
        @Expose
        private String cid;
        /**
         * Every date in this class is a plain string copied from the JSON. No parsing or format
         * check happens, so the text is exactly what the key held.
         */
        @SerializedName("date_request")
        @Expose
        private String dateRequest;
        @SerializedName("residential_id")
        @Expose
        private Integer residentialId;
        @SerializedName("tower_id")
        @Expose
        private Integer towerId;
        @SerializedName("wo_number")
        @Expose
        private String woNumber;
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
        @SerializedName("area")
        @Expose
        private String area;
        @SerializedName("priority")
        @Expose
        private String priority;
        /**
         * Each single-string field of this kind has a list_ counterpart filled from its own key.
         * The two are decoded independently and nothing keeps them consistent.
         */
        @SerializedName("gambar")
        @Expose
        private String gambar;
        /**
         * Stays null when list_gambar is absent. Callers must check for null before reading
         * elements.
         */
        @SerializedName("list_gambar")
        @Expose
        private List<String> listGambar = null;
        /**
         * Unlike the top-level status string, this one is numeric. A quoted number such as "2"
         * still parses to 2.
         */
        @SerializedName("status")
        @Expose
        private Integer status;
        @SerializedName("admin_description")
        @Expose
        private String adminDescription;
        @SerializedName("division_id")
        @Expose
        private String divisionId;
        @SerializedName("date_spv_assignment")
        @Expose
        private String dateSpvAssignment;
        @SerializedName("survey_assigner_id")
        @Expose
        private String surveyAssignerId;
        @SerializedName("survey_assigner_mobile_type_name")
        @Expose
        private String surveyAssignerMobileTypeName;
        @SerializedName("date_survey_assignment")
        @Expose
        private String dateSurveyAssignment;
        /**
         * Read as a list of strings even when the JSON array holds numbers, so [3, 7] becomes
         * ["3", "7"]. A bare value that is not an array makes parsing fail, and an absent key
         * leaves the field null.
         */
        @SerializedName("survey_receiver_id")
        @Expose
        private List<String> surveyReceiverId;
        @SerializedName("survey_receiver_mobile_type_name")
        @Expose
        private String surveyReceiverMobileTypeName;
        /**
         * Each element is a SurveyReceiverName built from one JSON object's id and name keys.
         * Other keys in that object are ignored, and a missing one leaves that element's field
         * null.
         */
        @SerializedName("survey_receiver_name")
        @Expose
        private List<SurveyReceiverName> surveyReceiverName = null;
        @SerializedName("date_survey")
        @Expose
        private String dateSurvey;
        @SerializedName("survey_action_id")
        @Expose
        private String surveyActionId;
        @SerializedName("survey_action_gambar")
        @Expose
        private String surveyActionGambar;
        @SerializedName("list_survey_action_gambar")
        @Expose
        private List<String> listSurveyActionGambar = null;
        @SerializedName("survey_action_description")
        @Expose
        private String surveyActionDescription;
        /**
         * The survey, quotation and action statuses are separate Integer fields. The class does
         * not derive any of them from another or from the main status.
         */
        @SerializedName("survey_status")
        @Expose
        private Integer surveyStatus;
        @SerializedName("date_quotation")
        @Expose
        private String dateQuotation;
        @SerializedName("quotation_gambar")
        @Expose
        private String quotationGambar;
        @SerializedName("list_quotation_gambar")
        @Expose
        private List<String> listQuotationGambar = null;
        @SerializedName("quotation_description")
        @Expose
        private String quotationDescription;
        /**
         * Held as a Double, so whole and fractional amounts are both kept; for example, 150000
         * reads back as 150000.0. A missing key gives null, so unboxing the getter's result
         * without a check throws NullPointerException.
         */
        @SerializedName("quotation_rate")
        @Expose
        private Double quotationRate;
        @SerializedName("quotation_status")
        @Expose
        private Integer quotationStatus;
        @SerializedName("date_decision_quotation")
        @Expose
        private String dateDecisionQuotation;
        @SerializedName("date_pembayaran")
        @Expose
        private String datePembayaran;
        @SerializedName("date_action_assignment")
        @Expose
        private String dateActionAssignment;
        /**
         * Assigner ids here are strings while sender_id is an Integer. A numeric JSON value still
         * decodes here as its decimal text, and comparing it with getSenderId needs a conversion.
         */
        @SerializedName("action_assigner_id")
        @Expose
        private String actionAssignerId;
        @SerializedName("action_assigner_mobile_type_name")
        @Expose
        private String actionAssignerMobileTypeName;
        /**
         * Decoded the same way as survey_receiver_id, with the names carried separately in
         * receiver_name as ReceiverName objects. Nothing in this class pairs the two lists or
         * checks that their lengths match.
         */
        @SerializedName("receiver_id")
        @Expose
        private List<String> receiverId;
        @SerializedName("receiver_user_mobile_type_name")
        @Expose
        private String receiverUserMobileTypeName;
        @SerializedName("receiver_name")
        @Expose
        private List<ReceiverName> receiverName = null;
        @SerializedName("date_action")
        @Expose
        private String dateAction;
        @SerializedName("action_id")
        @Expose
        private String actionId;
        @SerializedName("action_gambar")
        @Expose
        private String actionGambar;
        @SerializedName("list_action_gambar")
        @Expose
        private List<String> listActionGambar = null;
        @SerializedName("action_description")
        @Expose
        private String actionDescription;
        @SerializedName("action_status")
        @Expose
        private Integer actionStatus;
        @SerializedName("date_finish")
        @Expose
        private String dateFinish;
        @SerializedName("maintenance_rate_id")
        @Expose
        private String maintenanceRateId;
        @SerializedName("tower_initial")
        @Expose
        private String towerInitial;
        @SerializedName("cid_nama")
        @Expose
        private String cidNama;
        @SerializedName("cid_initial")
        @Expose
        private String cidInitial;
        @SerializedName("tower")
        @Expose
        private String tower;
        /**
         * Stored as a string, so a quoted value keeps its exact text and a JSON number such as 3
         * becomes "3".
         */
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
         * Free text taken from the key "type". No fixed set of values is enforced.
         */
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("maintenance_category")
        @Expose
        private String maintenanceCategory;

        /**
         * Returns the boxed value. Assigning the result to an int when the key was absent throws
         * NullPointerException.
         */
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

        public Integer getTowerId() {
            return towerId;
        }

        public void setTowerId(Integer towerId) {
            this.towerId = towerId;
        }

        public String getWoNumber() {
            return woNumber;
        }

        public void setWoNumber(String woNumber) {
            this.woNumber = woNumber;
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

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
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

        /**
         * Shares its name with the outer getStatus but returns Integer rather than String, so code
         * moving between a response and one of its records must handle both types.
         */
        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getAdminDescription() {
            return adminDescription;
        }

        public void setAdminDescription(String adminDescription) {
            this.adminDescription = adminDescription;
        }

        public String getDivisionId() {
            return divisionId;
        }

        public void setDivisionId(String divisionId) {
            this.divisionId = divisionId;
        }

        public String getDateSpvAssignment() {
            return dateSpvAssignment;
        }

        public void setDateSpvAssignment(String dateSpvAssignment) {
            this.dateSpvAssignment = dateSpvAssignment;
        }

        public String getSurveyAssignerId() {
            return surveyAssignerId;
        }

        public void setSurveyAssignerId(String surveyAssignerId) {
            this.surveyAssignerId = surveyAssignerId;
        }

        public String getSurveyAssignerMobileTypeName() {
            return surveyAssignerMobileTypeName;
        }

        public void setSurveyAssignerMobileTypeName(String surveyAssignerMobileTypeName) {
            this.surveyAssignerMobileTypeName = surveyAssignerMobileTypeName;
        }

        public String getDateSurveyAssignment() {
            return dateSurveyAssignment;
        }

        public void setDateSurveyAssignment(String dateSurveyAssignment) {
            this.dateSurveyAssignment = dateSurveyAssignment;
        }

        /**
         * Hands out the stored list directly, so edits made through the result alter this record.
         */
        public List<String> getSurveyReceiverId() {
            return surveyReceiverId;
        }

        public void setSurveyReceiverId(List<String> surveyReceiverId) {
            this.surveyReceiverId = surveyReceiverId;
        }

        public String getSurveyReceiverMobileTypeName() {
            return surveyReceiverMobileTypeName;
        }

        public void setSurveyReceiverMobileTypeName(String surveyReceiverMobileTypeName) {
            this.surveyReceiverMobileTypeName = surveyReceiverMobileTypeName;
        }

        public String getDateSurvey() {
            return dateSurvey;
        }

        public void setDateSurvey(String dateSurvey) {
            this.dateSurvey = dateSurvey;
        }

        public String getSurveyActionId() {
            return surveyActionId;
        }

        public void setSurveyActionId(String surveyActionId) {
            this.surveyActionId = surveyActionId;
        }

        public String getSurveyActionGambar() {
            return surveyActionGambar;
        }

        public void setSurveyActionGambar(String surveyActionGambar) {
            this.surveyActionGambar = surveyActionGambar;
        }

        public String getSurveyActionDescription() {
            return surveyActionDescription;
        }

        public void setSurveyActionDescription(String surveyActionDescription) {
            this.surveyActionDescription = surveyActionDescription;
        }

        public Integer getSurveyStatus() {
            return surveyStatus;
        }

        public void setSurveyStatus(Integer surveyStatus) {
            this.surveyStatus = surveyStatus;
        }

        public String getDateQuotation() {
            return dateQuotation;
        }

        public void setDateQuotation(String dateQuotation) {
            this.dateQuotation = dateQuotation;
        }

        public String getQuotationGambar() {
            return quotationGambar;
        }

        public void setQuotationGambar(String quotationGambar) {
            this.quotationGambar = quotationGambar;
        }

        public String getQuotationDescription() {
            return quotationDescription;
        }

        public void setQuotationDescription(String quotationDescription) {
            this.quotationDescription = quotationDescription;
        }

        /**
         * May return null when quotation_rate was absent or null, so arithmetic on the result
         * needs a null check first.
         */
        public Double getQuotationRate() {
            return quotationRate;
        }

        public void setQuotationRate(Double quotationRate) {
            this.quotationRate = quotationRate;
        }

        public Integer getQuotationStatus() {
            return quotationStatus;
        }

        public void setQuotationStatus(Integer quotationStatus) {
            this.quotationStatus = quotationStatus;
        }

        public String getDateDecisionQuotation() {
            return dateDecisionQuotation;
        }

        public void setDateDecisionQuotation(String dateDecisionQuotation) {
            this.dateDecisionQuotation = dateDecisionQuotation;
        }

        public String getDatePembayaran() {
            return datePembayaran;
        }

        public void setDatePembayaran(String datePembayaran) {
            this.datePembayaran = datePembayaran;
        }

        public String getDateActionAssignment() {
            return dateActionAssignment;
        }

        public void setDateActionAssignment(String dateActionAssignment) {
            this.dateActionAssignment = dateActionAssignment;
        }

        public String getActionAssignerId() {
            return actionAssignerId;
        }

        public void setActionAssignerId(String actionAssignerId) {
            this.actionAssignerId = actionAssignerId;
        }

        public String getActionAssignerMobileTypeName() {
            return actionAssignerMobileTypeName;
        }

        public void setActionAssignerMobileTypeName(String actionAssignerMobileTypeName) {
            this.actionAssignerMobileTypeName = actionAssignerMobileTypeName;
        }

        public List<String> getReceiverId() {
            return receiverId;
        }

        public void setReceiverId(List<String> receiverId) {
            this.receiverId = receiverId;
        }

        public String getReceiverUserMobileTypeName() {
            return receiverUserMobileTypeName;
        }

        public void setReceiverUserMobileTypeName(String receiverUserMobileTypeName) {
            this.receiverUserMobileTypeName = receiverUserMobileTypeName;
        }

        public String getDateAction() {
            return dateAction;
        }

        public void setDateAction(String dateAction) {
            this.dateAction = dateAction;
        }

        public String getActionId() {
            return actionId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public String getActionGambar() {
            return actionGambar;
        }

        public void setActionGambar(String actionGambar) {
            this.actionGambar = actionGambar;
        }

        public String getActionDescription() {
            return actionDescription;
        }

        public void setActionDescription(String actionDescription) {
            this.actionDescription = actionDescription;
        }

        public Integer getActionStatus() {
            return actionStatus;
        }

        public void setActionStatus(Integer actionStatus) {
            this.actionStatus = actionStatus;
        }

        public String getDateFinish() {
            return dateFinish;
        }

        public void setDateFinish(String dateFinish) {
            this.dateFinish = dateFinish;
        }

        public String getMaintenanceRateId() {
            return maintenanceRateId;
        }

        public void setMaintenanceRateId(String maintenanceRateId) {
            this.maintenanceRateId = maintenanceRateId;
        }

        /**
         * This getter and the three list getters after it return null, not an empty list, when the
         * matching key did not appear.
         */
        public List<String> getListGambar() {
            return listGambar;
        }

        public void setListGambar(List<String> listGambar) {
            this.listGambar = listGambar;
        }

        public List<String> getListSurveyActionGambar() {
            return listSurveyActionGambar;
        }

        public void setListSurveyActionGambar(List<String> listSurveyActionGambar) {
            this.listSurveyActionGambar = listSurveyActionGambar;
        }

        public List<String> getListQuotationGambar() {
            return listQuotationGambar;
        }

        public void setListQuotationGambar(List<String> listQuotationGambar) {
            this.listQuotationGambar = listQuotationGambar;
        }

        public List<String> getListActionGambar() {
            return listActionGambar;
        }

        public void setListActionGambar(List<String> listActionGambar) {
            this.listActionGambar = listActionGambar;
        }

        public String getTowerInitial() {
            return towerInitial;
        }

        public void setTowerInitial(String towerInitial) {
            this.towerInitial = towerInitial;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMaintenanceCategory() {
            return maintenanceCategory;
        }

        public void setMaintenanceCategory(String maintenanceCategory) {
            this.maintenanceCategory = maintenanceCategory;
        }

        /**
         * Returns the stored list. Its elements are SurveyReceiverName objects, not ReceiverName,
         * even though both types expose getId and getName.
         */
        public List<SurveyReceiverName> getSurveyReceiverName() {
            return surveyReceiverName;
        }

        public void setSurveyReceiverName(List<SurveyReceiverName> surveyReceiverName) {
            this.surveyReceiverName = surveyReceiverName;
        }

        public List<ReceiverName> getReceiverName() {
            return receiverName;
        }

        /**
         * Replaces the whole list reference. There is no method to add a single receiver, so
         * callers build the list and pass it in.
         */
        public void setReceiverName(List<ReceiverName> receiverName) {
            this.receiverName = receiverName;
        }
    }
}
