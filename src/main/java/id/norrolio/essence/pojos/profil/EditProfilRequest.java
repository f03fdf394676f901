/*
 * Carries the profile edit fields that Gson turns into JSON: identity, contact, address, birth
 * details, a car and three social media handles, all as strings. Fields left unset stay null. Gson
 * omits null fields from its output by default, so an unset field is left out of the body instead
 * of being sent as empty. Nothing here checks a value or requires that any setter be called.
 */
package id.norrolio.essence.pojos.profil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of the profile update, sent as the multipart part "data". It has no cid and no method.
 */
public class EditProfilRequest implements Serializable {

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("user_mobile_type_name")
    @Expose
    private String userMobileTypeName;
    /**
     * Sent under "owner_id"; like every field here, it is passed through unchecked.
     */
    @SerializedName("owner_id")
    @Expose
    private String ownerId;
    @SerializedName("nama")
    @Expose
    private String nama;
    /**
     * Held as text, so any leading zeros survive, which a numeric type would drop.
     */
    @SerializedName("nik")
    @Expose
    private String nik;
    @SerializedName("no_id")
    @Expose
    private String noId;
    /**
     * Kept as text for the same reason as nik. "no_hp" and "no_telpon" are two different keys,
     * each set through its own setter.
     */
    @SerializedName("no_hp")
    @Expose
    private String noHp;
    @SerializedName("no_telpon")
    @Expose
    private String noTelpon;
    /**
     * Sent as "alamat", while ProfilResponse reads the address back from "address". Copying
     * between the two must go field by field.
     */
    @SerializedName("alamat")
    @Expose
    private String alamat;
    @SerializedName("jenis_kelamin")
    @Expose
    private String jenisKelamin;
    @SerializedName("tempat_lahir")
    @Expose
    private String tempatLahir;
    /**
     * Sent as whatever text the caller sets; no date format is checked or applied here.
     */
    @SerializedName("tanggal_lahir")
    @Expose
    private String tanggalLahir;
    /**
     * The car type and plate are two separate keys and can be set independently; either one may be
     * left null.
     */
    @SerializedName("car_type")
    @Expose
    private String carType;
    @SerializedName("car_license_number")
    @Expose
    private String carLicenseNumber;
    /**
     * The three social media fields are plain strings sent as set. Nothing here turns them into
     * links or checks their form.
     */
    @SerializedName("facebook")
    @Expose
    private String facebook;
    @SerializedName("twitter")
    @Expose
    private String twitter;
    @SerializedName("instagram")
    @Expose
    private String instagram;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserMobileTypeName() {
        return userMobileTypeName;
    }

    public void setUserMobileTypeName(String userMobileTypeName) {
        this.userMobileTypeName = userMobileTypeName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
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

    public String getNoId() {
        return noId;
    }

    public void setNoId(String noId) {
        this.noId = noId;
    }

    public String getNoHp() {
        return noHp;
    }

    public void setNoHp(String noHp) {
        this.noHp = noHp;
    }

    public String getNoTelpon() {
        return noTelpon;
    }

    public void setNoTelpon(String noTelpon) {
        this.noTelpon = noTelpon;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public String getJenisKelamin() {
        return jenisKelamin;
    }

    public void setJenisKelamin(String jenisKelamin) {
        this.jenisKelamin = jenisKelamin;
    }

    public String getTempatLahir() {
        return tempatLahir;
    }

    public void setTempatLahir(String tempatLahir) {
        this.tempatLahir = tempatLahir;
    }

    public String getTanggalLahir() {
        return tanggalLahir;
    }

    public void setTanggalLahir(String tanggalLahir) {
        this.tanggalLahir = tanggalLahir;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarLicenseNumber() {
        return carLicenseNumber;
    }

    public void setCarLicenseNumber(String carLicenseNumber) {
        this.carLicenseNumber = carLicenseNumber;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }
}
