/*
 * Holds a residence list reply as Gson reads it: a status, a description and a list of Datum
 * units. Each unit carries ids and labels for the cid, tower, floor and room, plus its type,
 * location and occupancy, the owner's contact details and car, and a tenant car, all as text. A
 * selected flag that is not part of the JSON rides on each unit, so code can mark units as chosen
 * on the objects themselves without keeping a separate collection.
 */
package id.norrolio.essence.pojos.reseident;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResidentialResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null when the reply has no "data" array; an empty array gives an empty list.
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
         * A string id. RegisterRequest sends the same "residential_id" key as a string, so a
         * chosen unit's value passes over unchanged.
         */
        @SerializedName("residential_id")
        @Expose
        private String residentialId;
        /**
         * Three keys share the cid prefix: "cid", "cid_initial" and "cid_nama". Each maps to its
         * own field, and none is derived from another.
         */
        @SerializedName("cid")
        @Expose
        private String cid;
        @SerializedName("cid_initial")
        @Expose
        private String cidInitial;
        @SerializedName("cid_nama")
        @Expose
        private String cidNama;
        /**
         * The tower likewise has three independent keys, "tower", "tower_initial" and "tower_id",
         * each read as given.
         */
        @SerializedName("tower")
        @Expose
        private String tower;
        @SerializedName("tower_initial")
        @Expose
        private String towerInitial;
        @SerializedName("tower_id")
        @Expose
        private String towerId;
        /**
         * Floor and room number are text, so a value such as "03" keeps its leading zero and
         * non-numeric labels are allowed. Sorting them as strings puts "10" before "9".
         */
        @SerializedName("floor")
        @Expose
        private String floor;
        @SerializedName("room_no")
        @Expose
        private String roomNo;
        /**
         * Raw text from the reply; no fixed set of values is checked here.
         */
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("location")
        @Expose
        private String location;
        /**
         * Kept as the string the reply gives; this class attaches no meaning to it.
         */
        @SerializedName("occupied_status")
        @Expose
        private String occupiedStatus;
        /**
         * The owner contact fields are read directly from the reply and may be null when a unit
         * lacks them.
         */
        @SerializedName("owner_email")
        @Expose
        private String ownerEmail;
        @SerializedName("owner_no_hp")
        @Expose
        private String ownerNoHp;
        @SerializedName("owner_car_type")
        @Expose
        private String ownerCarType;
        @SerializedName("owner_car_license_number")
        @Expose
        private String ownerCarLicenseNumber;
        /**
         * Car details come in two pairs, owner_* and penyewa_*. Each pair is read on its own, and
         * either can be null.
         */
        @SerializedName("penyewa_car_type")
        @Expose
        private String penyewaCarType;
        @SerializedName("penyewa_car_license_number")
        @Expose
        private String penyewaCarLicenseNumber;
        private boolean selected = false;

        public String getResidentialId() {
            return residentialId;
        }

        public void setResidentialId(String residentialId) {
            this.residentialId = residentialId;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getCidInitial() {
            return cidInitial;
        }

        public void setCidInitial(String cidInitial) {
            this.cidInitial = cidInitial;
        }

        public String getCidNama() {
            return cidNama;
        }

        public void setCidNama(String cidNama) {
            this.cidNama = cidNama;
        }

        public String getTower() {
            return tower;
        }

        public void setTower(String tower) {
            this.tower = tower;
        }

        public String getTowerInitial() {
            return towerInitial;
        }

        public void setTowerInitial(String towerInitial) {
            this.towerInitial = towerInitial;
        }

        public String getTowerId() {
            return towerId;
        }

        public void setTowerId(String towerId) {
            this.towerId = towerId;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getOccupiedStatus() {
            return occupiedStatus;
        }

        public void setOccupiedStatus(String occupiedStatus) {
            this.occupiedStatus = occupiedStatus;
        }

        public String getOwnerEmail() {
            return ownerEmail;
        }

        public void setOwnerEmail(String ownerEmail) {
            this.ownerEmail = ownerEmail;
        }

        public String getOwnerNoHp() {
            return ownerNoHp;
        }

        public void setOwnerNoHp(String ownerNoHp) {
            this.ownerNoHp = ownerNoHp;
        }

        public String getOwnerCarType() {
            return ownerCarType;
        }

        public void setOwnerCarType(String ownerCarType) {
            this.ownerCarType = ownerCarType;
        }

        public String getOwnerCarLicenseNumber() {
            return ownerCarLicenseNumber;
        }

        public void setOwnerCarLicenseNumber(String ownerCarLicenseNumber) {
            this.ownerCarLicenseNumber = ownerCarLicenseNumber;
        }

        public String getPenyewaCarType() {
            return penyewaCarType;
        }

        public void setPenyewaCarType(String penyewaCarType) {
            this.penyewaCarType = penyewaCarType;
        }

        public String getPenyewaCarLicenseNumber() {
            return penyewaCarLicenseNumber;
        }

        public void setPenyewaCarLicenseNumber(String penyewaCarLicenseNumber) {
            this.penyewaCarLicenseNumber = penyewaCarLicenseNumber;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes only this in-memory flag; no field read from the reply is touched.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
