/*
 * Gson target for a forum feed reply made of status, description and a data array of posts. Each
 * post carries ids, sender fields, content, an image list, like and comment counts, a date and a
 * share link. Each Datum also has two fields with no JSON mapping, tipeView and headerPost. This
 * lets one list hold entries parsed from the server next to entries filled in by code.
 */
package id.norrolio.essence.pojos.forum;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import id.norrolio.essence.object.HeaderPostBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupFeedResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null when the reply omits data. Parsed posts appear in array order, and any entry built by
     * code has to be added to this list after parsing.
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

        /**
         * Put in an Intent and read back with getIntExtra, so it has to stay an Integer.
         */
        @SerializedName("forum_message_id")
        @Expose
        private Integer forumMessageId;
        /**
         * Sender id, name, device type name and selfie path are strings exactly as sent. They may
         * be null for an entry filled in by code that never went through Gson.
         */
        @SerializedName("sender_id")
        @Expose
        private String senderId;
        @SerializedName("sender_nama")
        @Expose
        private String senderNama;
        @SerializedName("sender_user_mobile_type_name")
        @Expose
        private String senderUserMobileTypeName;
        @SerializedName("foto_selfie")
        @Expose
        private String fotoSelfie;
        @SerializedName("content")
        @Expose
        private String content;
        /**
         * An ArrayList, since it is put in an Intent as a Serializable extra.
         */
        @SerializedName("list_gambar")
        @Expose
        private ArrayList<String> listGambar = null;
        /**
         * likes and comments are primitive ints, so a reply without these keys leaves them at 0,
         * which cannot be told apart from a real zero. setLikes and setComments allow a count to
         * be changed in place without parsing a new reply.
         */
        @SerializedName("likes")
        @Expose
        private int likes;
        @SerializedName("comments")
        @Expose
        private int comments;
        @SerializedName("registration_date")
        @Expose
        private String registrationDate;
        /**
         * Kept as plain text, with no URL parsing or check in this class.
         */
        @SerializedName("share_link")
        @Expose
        private String shareLink;
        /**
         * View type: 0 for a post from the server, 1 for the local header item.
         */
        private int tipeView;
        /**
         * Has no JSON mapping, so a parsed post normally leaves it null. When it is set,
         * HeaderPostBean must also be Serializable, or Java serialization of the entry fails with
         * NotSerializableException.
         */
        private HeaderPostBean headerPost;

        /**
         * Returns the boxed value, which is null when the reply has no forum_message_id. Unboxing
         * that null for an int extra throws a NullPointerException.
         */
        public Integer getForumMessageId() {
            return forumMessageId;
        }

        public void setForumMessageId(Integer forumMessageId) {
            this.forumMessageId = forumMessageId;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public String getSenderNama() {
            return senderNama;
        }

        public void setSenderNama(String senderNama) {
            this.senderNama = senderNama;
        }

        public String getSenderUserMobileTypeName() {
            return senderUserMobileTypeName;
        }

        public void setSenderUserMobileTypeName(String senderUserMobileTypeName) {
            this.senderUserMobileTypeName = senderUserMobileTypeName;
        }

        public String getFotoSelfie() {
            return fotoSelfie;
        }

        public void setFotoSelfie(String fotoSelfie) {
            this.fotoSelfie = fotoSelfie;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public ArrayList<String> getListGambar() {
            return listGambar;
        }

        public void setListGambar(ArrayList<String> listGambar) {
            this.listGambar = listGambar;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public void setRegistrationDate(String registrationDate) {
            this.registrationDate = registrationDate;
        }

        public String getShareLink() {
            return shareLink;
        }

        public void setShareLink(String shareLink) {
            this.shareLink = shareLink;
        }

        public int getTipeView() {
            return tipeView;
        }

        public void setTipeView(int tipeView) {
            this.tipeView = tipeView;
        }

        public HeaderPostBean getHeaderPost() {
            return headerPost;
        }

        public void setHeaderPost(HeaderPostBean headerPost) {
            this.headerPost = headerPost;
        }
    }
}
