/*
 * Holds a profile reply as Gson reads it: a status, a description and a list of Datum records.
 * Each record has the member's name, email, phone, address, birth place and date, gender, national
 * ID number and two photo fields. Everything arrives as text, and any key missing from the reply
 * leaves its field null. The getters return exactly what Gson stored.
 */
package id.norrolio.essence.pojos.profil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProfilResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null when the reply has no "data" array. Callers that read the first record must check for
     * null and for size zero before calling get(0).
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

        @SerializedName("nama")
        @Expose
        private String nama;
        @SerializedName("email")
        @Expose
        private String email;
        /**
         * Text, so a number written with a leading zero or a plus sign keeps that form.
         */
        @SerializedName("no_hp")
        @Expose
        private String noHp;
        /**
         * Read from "address", while EditProfilRequest sends the same detail as "alamat". The
         * reply and request keys differ, so copying between them must be done field by field.
         */
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("tempat_lahir")
        @Expose
        private String tempatLahir;
        @SerializedName("jenis_kelamin")
        @Expose
        private String jenisKelamin;
        /**
         * Text, so leading zeros are kept.
         */
        @SerializedName("nik")
        @Expose
        private String nik;
        /**
         * Plain text; no date format is applied or checked.
         */
        @SerializedName("tanggal_lahir")
        @Expose
        private String tanggalLahir;
        /**
         * Both photo fields hold whatever string the reply gives; this class does not load or
         * check them.
         */
        @SerializedName("foto_selfie")
        @Expose
        private String fotoSelfie;
        @SerializedName("foto_id")
        @Expose
        private String fotoId;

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

        public String getTempatLahir() {
            return tempatLahir;
        }

        public void setTempatLahir(String tempatLahir) {
            this.tempatLahir = tempatLahir;
        }

        public String getJenisKelamin() {
            return jenisKelamin;
        }

        public void setJenisKelamin(String jenisKelamin) {
            this.jenisKelamin = jenisKelamin;
        }

        public String getNik() {
            return nik;
        }

        public void setNik(String nik) {
            this.nik = nik;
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

        public String getFotoId() {
            return fotoId;
        }

        public void setFotoId(String fotoId) {
            this.fotoId = fotoId;
        }
    }
}
