/*
 * Holds a Gson-parsed JSON reply whose data array lists member records. Each Datum keeps its
 * details as raw strings plus a residential_id array whose elements Gson turns into ResidentialId
 * objects holding one id string each. No field is parsed or validated, so every value keeps
 * whatever format the JSON used.
 */
package id.norrolio.essence.pojos.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MemberListResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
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

    /**
     * Inner class, so constructing one outside parsing needs an enclosing instance, as in
     * response.new Datum().
     */
    public class Datum implements Serializable {

        /**
         * A String, so compare members with equals; "07" and "7" count as different ids.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("nama")
        @Expose
        private String nama;
        @SerializedName("level")
        @Expose
        private String level;
        @SerializedName("nik")
        @Expose
        private String nik;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("no_hp")
        @Expose
        private String noHp;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("jenis_kelamin")
        @Expose
        private String jenisKelamin;
        @SerializedName("tempat_lahir")
        @Expose
        private String tempatLahir;
        /**
         * Kept as the JSON string, with no date parsing.
         */
        @SerializedName("tanggal_lahir")
        @Expose
        private String tanggalLahir;
        /**
         * Raw text from foto_selfie, handed on unchecked.
         */
        @SerializedName("foto_selfie")
        @Expose
        private String fotoSelfie;
        /**
         * Each element is an object, not a bare id, so a member's ids come out as
         * getResidentialId().get(i).getResidentialId(); null when the key is absent.
         */
        @SerializedName("residential_id")
        @Expose
        private List<ResidentialId> residentialId = null;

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

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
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

        public String getFotoSelfie() {
            return fotoSelfie;
        }

        public void setFotoSelfie(String fotoSelfie) {
            this.fotoSelfie = fotoSelfie;
        }

        public List<ResidentialId> getResidentialId() {
            return residentialId;
        }

        public void setResidentialId(List<ResidentialId> residentialId) {
            this.residentialId = residentialId;
        }
    }

    /**
     * Narrower than LoginResponse.ResidentialId: only residential_id is mapped, so Gson ignores
     * any other keys in these objects rather than failing the parse. The two are distinct types,
     * so one cannot stand in for the other without copying the string.
     */
    public class ResidentialId implements Serializable {

        @SerializedName("residential_id")
        @Expose
        private String residentialId;

        public String getResidentialId() {
            return residentialId;
        }

        public void setResidentialId(String residentialId) {
            this.residentialId = residentialId;
        }
    }
}
