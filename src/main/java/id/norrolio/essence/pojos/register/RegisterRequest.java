/*
 * Holds the member registration fields as strings, with the JSON keys Gson would use for them.
 * Three Java names differ from their keys: memberCategory is "level_user", residentId is
 * "residential_id" and alamat is "address". Code that matches keys by hand must therefore use the
 * annotation values, not the field names. Unset fields stay null.
 */
package id.norrolio.essence.pojos.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Form state of the add-member pages, handed to the add-member call field by field.
 */
public class RegisterRequest implements Serializable {

    /**
     * Kept as a string; no set of allowed levels is enforced here.
     */
    @SerializedName("level_user")
    @Expose
    private String memberCategory;
    /**
     * Uses the same key and type as ResidentialResponse.Datum's residentialId, so a chosen unit's
     * id can be copied straight in.
     */
    @SerializedName("residential_id")
    @Expose
    private String residentId;
    @SerializedName("no_hp")
    @Expose
    private String noHp;
    @SerializedName("nama")
    @Expose
    private String nama;
    /**
     * Text, so leading zeros survive.
     */
    @SerializedName("nik")
    @Expose
    private String nik;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("jenis_kelamin")
    @Expose
    private String jenisKelamin;
    @SerializedName("tempat_lahir")
    @Expose
    private String tempatLahir;
    /**
     * Free text; no date format is applied or checked.
     */
    @SerializedName("tanggal_lahir")
    @Expose
    private String tanggalLahir;
    /**
     * Written as "address", not "alamat", even though the Java field is named alamat.
     */
    @SerializedName("address")
    @Expose
    private String alamat;

    public String getMemberCategory() {
        return memberCategory;
    }

    public void setMemberCategory(String memberCategory) {
        this.memberCategory = memberCategory;
    }

    public String getResidentId() {
        return residentId;
    }

    public void setResidentId(String residentId) {
        this.residentId = residentId;
    }

    public String getNoHp() {
        return noHp;
    }

    public void setNoHp(String noHp) {
        this.noHp = noHp;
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

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }
}
