package id.norrolio.essence.pojos.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoginResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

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

    public static class Datum implements Serializable {

        @SerializedName("profile")
        @Expose
        private Profile profile;
        @SerializedName("flag_pin_transaksi")
        @Expose
        private int flagPinTransaksi;
        @SerializedName("ftc_password")
        @Expose
        private int ftcPassword;

        public Profile getProfile() {
            return profile;
        }

        public void setProfile(Profile profile) {
            this.profile = profile;
        }

        public int getFlagPinTransaksi() {
            return flagPinTransaksi;
        }

        public void setFlagPinTransaksi(int flagPinTransaksi) {
            this.flagPinTransaksi = flagPinTransaksi;
        }

        public int getFtcPassword() {
            return ftcPassword;
        }

        public void setFtcPassword(int ftcPassword) {
            this.ftcPassword = ftcPassword;
        }
    }

    public static class Profile implements Serializable {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("nama")
        @Expose
        private String nama;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("no_hp")
        @Expose
        private String noHp;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("foto_selfie")
        @Expose
        private String fotoSelfie;
        @SerializedName("user_mobile_type_id")
        @Expose
        private String userMobileTypeId;
        @SerializedName("user_mobile_type_name")
        @Expose
        private String userMobileTypeName;
        @SerializedName("level")
        @Expose
        private String level;
        @SerializedName("cid")
        @Expose
        private String cid;
        @SerializedName("residential_id")
        @Expose
        private List<ResidentialId> residentialId;
        @SerializedName("tower_id")
        @Expose
        private List<Integer> towerId;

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

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getNoHp() {
            return noHp;
        }

        public void setNoHp(String noHp) {
            this.noHp = noHp;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getFotoSelfie() {
            return fotoSelfie;
        }

        public void setFotoSelfie(String fotoSelfie) {
            this.fotoSelfie = fotoSelfie;
        }

        public String getUserMobileTypeId() {
            return userMobileTypeId;
        }

        public void setUserMobileTypeId(String userMobileTypeId) {
            this.userMobileTypeId = userMobileTypeId;
        }

        public String getUserMobileTypeName() {
            return userMobileTypeName;
        }

        public void setUserMobileTypeName(String userMobileTypeName) {
            this.userMobileTypeName = userMobileTypeName;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public List<ResidentialId> getResidentialId() {
            return residentialId;
        }

        public void setResidentialId(List<ResidentialId> residentialId) {
            this.residentialId = residentialId;
        }

        public List<Integer> getTowerId() {
            return towerId;
        }

        public void setTowerId(List<Integer> towerId) {
            this.towerId = towerId;
        }
    }

    public static class ResidentialId implements Serializable {

        @SerializedName("residential_id")
        @Expose
        private String residentialId;
        @SerializedName("room_no")
        @Expose
        private String roomNo;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("floor")
        @Expose
        private String floor;
        @SerializedName("cid_initial")
        @Expose
        private String cidInitial;
        @SerializedName("cid_nama")
        @Expose
        private String cidNama;
        @SerializedName("tower")
        @Expose
        private String tower;
        @SerializedName("tower_initial")
        @Expose
        private String towerInitial;

        public String getResidentialId() {
            return residentialId;
        }

        public void setResidentialId(String residentialId) {
            this.residentialId = residentialId;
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

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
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

        public Object getTowerInitial() {
            return towerInitial;
        }

        public void setTowerInitial(String towerInitial) {
            this.towerInitial = towerInitial;
        }
    }
}
