/*
 * Holds a news list reply as Gson reads it. The reply has a status string, a description string
 * and a list of Datum items, and each item has content, a title, an image field and a creation
 * time, all as text. The getters and setters only pass references in and out, and nothing is
 * checked or parsed.
 */
package id.norrolio.essence.pojos.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewsResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Set to null explicitly. When the reply has no "data" key, Gson leaves this null, so callers
     * must check it before iterating; an empty JSON array gives an empty list instead.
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

        @SerializedName("content")
        @Expose
        private String content;
        @SerializedName("title")
        @Expose
        private String title;
        /**
         * Gson fills this from the key "news_gambar". Renaming the Java field is safe, but
         * changing the annotation changes which key is read.
         */
        @SerializedName("news_gambar")
        @Expose
        private String newsGambar;
        /**
         * Kept as the raw string from the reply; no date parsing happens here.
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

        public String getNewsGambar() {
            return newsGambar;
        }

        public void setNewsGambar(String newsGambar) {
            this.newsGambar = newsGambar;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
