/*
 * Holds a profile update request that carries its own routing fields (method, action and cid) next
 * to the personal data, a password and two PIN fields, all as strings. Gson writes each field
 * under its @SerializedName key; unset fields stay null and are left out of the JSON by default.
 * Nothing orders or checks the setters, so callers must set each field the request needs before it
 * is serialized.
 */
package id.norrolio.essence.pojos.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The profile completion request (method 1006, action assertwprofile), filled page by page.
 */
public class UpdateProfileRequetPojos implements Serializable {

    /**
     * method and action are plain strings set by callers; this class fixes no value for either.
     */
    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("action")
    @Expose
    private String action;
    /**
     * Unlike EditProfilRequest, this request carries a "cid" key.
     */
    @SerializedName("cid")
    @Expose
    private String cid;
    @SerializedName("user_mobile_type_name")
    @Expose
    private String userMobileTypeName;
    @SerializedName("nama")
    @Expose
    private String nama;
    @SerializedName("nik")
    @Expose
    private String nik;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("no_hp")
    @Expose
    private String noHp;
    /**
     * Written as "address", the same key ProfilResponse reads back, so a value can be copied
     * between them directly.
     */
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("jenis_kelamin")
    @Expose
    private String jenisKelamin;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("pin")
    @Expose
    private String pin;
    /**
     * Gson writes this under exactly "pinNew", a camel-case key unlike the snake_case and
     * single-word keys around it.
     */
    @SerializedName("pinNew")
    @Expose
    private String pinNew;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getUserMobileTypeName() {
        return userMobileTypeName;
    }

    public void setUserMobileTypeName(String userMobileTypeName) {
        this.userMobileTypeName = userMobileTypeName;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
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

    public String getJenisKelamin() {
        return jenisKelamin;
    }

    public void setJenisKelamin(String jenisKelamin) {
        this.jenisKelamin = jenisKelamin;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getPinNew() {
        return pinNew;
    }

    public void setPinNew(String pinNew) {
        this.pinNew = pinNew;
    }
}
