/*
 * Gson target for a list of forum groups made of status, description and a data array. Each entry
 * carries group and tower ids and names, a photo id, an unread flag and five counters. Ids are
 * strings and every count is a primitive int, so a key missing from an entry leaves the id null
 * and the count 0. Nothing here derives or totals the counters; each getter returns the value as
 * parsed or as last set.
 */
package id.norrolio.essence.pojos.forum;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GroupForumResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Null when the reply has no data key. Each array element becomes one Datum, in the same
     * order.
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
         * Group and tower ids are strings, so they are compared with equals, and "7" and "07"
         * count as different ids.
         */
        @SerializedName("forum_group_id")
        @Expose
        private String forumGroupId;
        @SerializedName("group_name")
        @Expose
        private String groupName;
        @SerializedName("tower_name")
        @Expose
        private String towerName;
        @SerializedName("tower_id")
        @Expose
        private String towerId;
        @SerializedName("foto_id")
        @Expose
        private String fotoId;
        /**
         * An int rather than a boolean, so the reply's number is kept as is. Code testing it
         * decides whether only 1 or any non-zero value counts as unread.
         */
        @SerializedName("flg_unread")
        @Expose
        private int flgUnread;
        /**
         * post, like, comment, share and chat are independent counts. Nothing checks that they are
         * non-negative or consistent with each other.
         */
        @SerializedName("post")
        @Expose
        private int post;
        @SerializedName("like")
        @Expose
        private int like;
        @SerializedName("comment")
        @Expose
        private int comment;
        @SerializedName("share")
        @Expose
        private int share;
        @SerializedName("chat")
        @Expose
        private int chat;

        public String getForumGroupId() {
            return forumGroupId;
        }

        public void setForumGroupId(String forumGroupId) {
            this.forumGroupId = forumGroupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getTowerName() {
            return towerName;
        }

        public void setTowerName(String towerName) {
            this.towerName = towerName;
        }

        public String getTowerId() {
            return towerId;
        }

        public void setTowerId(String towerId) {
            this.towerId = towerId;
        }

        public String getFotoId() {
            return fotoId;
        }

        public void setFotoId(String fotoId) {
            this.fotoId = fotoId;
        }

        public int getFlgUnread() {
            return flgUnread;
        }

        public void setFlgUnread(int flgUnread) {
            this.flgUnread = flgUnread;
        }

        public int getPost() {
            return post;
        }

        public void setPost(int post) {
            this.post = post;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public int getChat() {
            return chat;
        }

        public void setChat(int chat) {
            this.chat = chat;
        }
    }
}
