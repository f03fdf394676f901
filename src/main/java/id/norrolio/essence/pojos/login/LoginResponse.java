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
        private Object roomNo;
        @SerializedName("type")
        @Expose
        private Object type;
        @SerializedName("floor")
        @Expose
        private Object floor;
        @SerializedName("cid_initial")
        @Expose
        private Object cidInitial;
        @SerializedName("cid_nama")
        @Expose
        private Object cidNama;
        @SerializedName("tower")
        @Expose
        private Object tower;
        @SerializedName("tower_initial")
        @Expose
        private Object towerInitial;

        public String getResidentialId() {
            return residentialId;
        }

        public void setResidentialId(String residentialId) {
            this.residentialId = residentialId;
        }

        public Object getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(Object roomNo) {
            this.roomNo = roomNo;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getFloor() {
            return floor;
        }

        public void setFloor(Object floor) {
            this.floor = floor;
        }

        public Object getCidInitial() {
            return cidInitial;
        }

        public void setCidInitial(Object cidInitial) {
            this.cidInitial = cidInitial;
        }

        public Object getCidNama() {
            return cidNama;
        }

        public void setCidNama(Object cidNama) {
            this.cidNama = cidNama;
        }

        public Object getTower() {
            return tower;
        }

        public void setTower(Object tower) {
            this.tower = tower;
        }

        public Object getTowerInitial() {
            return towerInitial;
        }

        public void setTowerInitial(Object towerInitial) {
            this.towerInitial = towerInitial;
        }
    }
}
