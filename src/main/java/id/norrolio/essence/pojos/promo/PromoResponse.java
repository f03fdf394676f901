/*
 * Holds a promotions reply as Gson reads it: a status, a description and a list of Datum items.
 * Each item has a title, a short description, an image field, the content and a creation time, all
 * as text. The shape matches NewsResponse plus "short_desc", with its own image key
 * "promotion_gambar" instead of "news_gambar".
 */
package id.norrolio.essence.pojos.promo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PromoResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null when the reply has no "data" array; check it before iterating.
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

        @SerializedName("title")
        @Expose
        private String title;
        /**
         * Maps the snake_case key "short_desc", which is a separate key from "content"; either one
         * can be null without affecting the other.
         */
        @SerializedName("short_desc")
        @Expose
        private String shortDesc;
        /**
         * Read from "promotion_gambar". NewsResponse uses a different key for its image, so the
         * two classes cannot share one adapter for that field.
         */
        @SerializedName("promotion_gambar")
        @Expose
        private String promotionGambar;
        @SerializedName("content")
        @Expose
        private String content;
        /**
         * Raw text; the time is not parsed here.
         */
        @SerializedName("created_at")
        @Expose
        private String createdAt;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        public void setShortDesc(String shortDesc) {
            this.shortDesc = shortDesc;
        }

        public String getPromotionGambar() {
            return promotionGambar;
        }

        public void setPromotionGambar(String promotionGambar) {
            this.promotionGambar = promotionGambar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }
    }
}
