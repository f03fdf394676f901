/*
 * Gson target for a JSON reply whose data entries hold bank, rek, nama, nominal, email and two
 * date strings, expired and dt, plus status and description. Nothing is parsed or checked in these
 * classes. The dates stay text, and any code that formats them must parse the pattern noted on
 * each field.
 */
package id.norrolio.essence.pojos.deposit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TopupSaldoResponsePojo implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Stays null when data is absent from the reply. Otherwise Gson fills a list with one Datum
     * per array element, in array order.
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

        @SerializedName("bank")
        @Expose
        private String bank;
        /**
         * rek, nama and email are kept exactly as the server sends them, with no trimming or
         * validation.
         */
        @SerializedName("rek")
        @Expose
        private String rek;
        @SerializedName("nama")
        @Expose
        private String nama;
        /**
         * Boxed, so a missing nominal reads back as null rather than 0. A reply value of 250000 is
         * held as 250000.0, and showing it as a whole amount needs an explicit conversion.
         */
        @SerializedName("nominal")
        @Expose
        private Double nominal;
        @SerializedName("email")
        @Expose
        private String email;
        /**
         * Date text, yyyy-MM-dd HH:mm:ss.
         */
        @SerializedName("expired")
        @Expose
        private String expired;
        /**
         * Date text, yyyy-MM-dd HH:mm:ss.
         */
        @SerializedName("dt")
        @Expose
        private String dt;

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getRek() {
            return rek;
        }

        public void setRek(String rek) {
            this.rek = rek;
        }

        public String getNama() {
            return nama;
        }

        public void setNama(String nama) {
            this.nama = nama;
        }

        public Double getNominal() {
            return nominal;
        }

        public void setNominal(Double nominal) {
            this.nominal = nominal;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getExpired() {
            return expired;
        }

        public void setExpired(String expired) {
            this.expired = expired;
        }

        public String getDt() {
            return dt;
        }

        public void setDt(String dt) {
            this.dt = dt;
        }
    }
}
