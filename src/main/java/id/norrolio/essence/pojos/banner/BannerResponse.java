/*
 * Maps the banner reply: status, description, and a data list of Datum slides. Each slide has
 * three text fields taken from slide_judul, slide_gambar and slide_isi. Nothing beyond Gson's
 * mapping checks them, so each string is the reply's value or null.
 */
package id.norrolio.essence.pojos.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BannerResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null when "data" is absent; an empty array gives an empty list.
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

    /**
     * Inner, not static, class: building one by hand needs a BannerResponse instance, e.g.
     * response.new Datum().
     */
    public class Datum implements Serializable {

        @SerializedName("slide_judul")
        @Expose
        private String slideJudul;
        @SerializedName("slide_gambar")
        @Expose
        private String slideGambar;
        @SerializedName("slide_isi")
        @Expose
        private String slideIsi;

        public String getSlideJudul() {
            return slideJudul;
        }

        public void setSlideJudul(String slideJudul) {
            this.slideJudul = slideJudul;
        }

        public String getSlideGambar() {
            return slideGambar;
        }

        public void setSlideGambar(String slideGambar) {
            this.slideGambar = slideGambar;
        }

        public String getSlideIsi() {
            return slideIsi;
        }

        public void setSlideIsi(String slideIsi) {
            this.slideIsi = slideIsi;
        }
    }
}
