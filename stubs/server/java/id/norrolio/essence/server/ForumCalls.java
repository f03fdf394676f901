/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import static id.norrolio.essence.server.Calls.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The forum. Groups (forum_groups) belong to a tower and say what their members may do (post,
 * like, comment, share, chat: 1 = allowed); a user sees the groups of the towers of his units
 * (or his own tower_id list, for staff). Posts (forum_messages) keep their sender, text, photo
 * URLs and the ids of the users who like them; comments (forum_comments) their post, sender and
 * text. 1251 groups, 1252 feed, 1253 comments, 1255 like or comment, 1270 one post, and the
 * multipart /postforummessage (1254) and /updateforummessage (1269, action edit or remove).
 * A group is unread for a user while it holds someone else's post newer than the last feed
 * he opened there.
 */
public final class ForumCalls {

    private static final String POST = MockServer.API + "postforummessage";
    private static final String UPDATE = MockServer.API + "updateforummessage";

    private ForumCalls() {
    }

    public static void register(Map<String, Handler> calls) {
        calls.put("1251", ForumCalls::groups);
        calls.put("1252", ForumCalls::feed);
        calls.put("1253", ForumCalls::comments);
        calls.put("1255", ForumCalls::likeOrComment);
        calls.put("1270", ForumCalls::detail);
        calls.put(POST, ForumCalls::createPost);
        calls.put(UPDATE, ForumCalls::updatePost);
    }

    /** 1251: tower_id (array of numbers); the caller's groups among those towers. */
    static JsonObject groups(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        List<String> asked = new ArrayList<>();
        if (req.has("tower_id") && req.get("tower_id").isJsonArray()) {
            for (JsonElement t : req.getAsJsonArray("tower_id")) asked.add(t.getAsString());
        }
        asked.retainAll(towers(user, state));
        JsonArray data = new JsonArray();
        for (JsonElement e : state.table("forum_groups")) {
            JsonObject g = e.getAsJsonObject();
            String tower = str(g, "tower_id");
            if (!asked.contains(tower)) continue;
            JsonObject d = new JsonObject();
            for (String key : new String[]{"forum_group_id", "group_name", "tower_id", "foto_id", "post", "like", "comment", "share", "chat"}) {
                d.add(key, g.get(key));
            }
            d.addProperty("tower_name", str(state.find("towers", "tower_id", tower), "tower"));
            d.addProperty("flg_unread", unread(g, user, state) ? 1 : 0);
            data.add(d);
        }
        return list(data, "There is no forum group for your tower.");
    }

    /** 1252: forum_group_id, limit, offset; the group's posts, newest first. */
    static JsonObject feed(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject group = group(str(req, "forum_group_id"), user, state);
        if (group == null) return refused("You are not a member of this forum group.");
        int[] page = page(req);
        if (page == null) return invalid("limit and offset must be numbers.");
        List<JsonObject> posts = new ArrayList<>();
        long newest = 0;
        for (JsonElement e : state.table("forum_messages")) {
            JsonObject m = e.getAsJsonObject();
            if (!text(m, "forum_group_id").equals(str(group, "forum_group_id"))) continue;
            posts.add(m);
            newest = Math.max(newest, m.get("forum_message_id").getAsLong());
        }
        posts.sort((a, b) -> Long.compare(b.get("forum_message_id").getAsLong(), a.get("forum_message_id").getAsLong()));
        if (!group.has("read_upto")) group.add("read_upto", new JsonObject());
        group.getAsJsonObject("read_upto").addProperty(str(user, "id"), newest);
        JsonArray data = new JsonArray();
        for (int i = page[1]; i < posts.size() && i < page[1] + page[0]; i++) {
            data.add(post(posts.get(i), state));
        }
        return list(data, "No posts yet.");
    }

    /** 1270: forum_message_id; the post, when it is in one of the caller's groups. */
    static JsonObject detail(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject m = message(str(req, "forum_message_id"), user, state);
        JsonArray data = new JsonArray();
        if (m != null) data.add(post(m, state));
        return list(data, "Post not found.");
    }

    /** 1253: forum_message_id, limit, offset; the post's comments, oldest first. */
    static JsonObject comments(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject m = message(str(req, "forum_message_id"), user, state);
        if (m == null) return refused("Post not found.");
        int[] page = page(req);
        if (page == null) return invalid("limit and offset must be numbers.");
        JsonArray data = new JsonArray();
        int index = 0;
        for (JsonElement e : state.table("forum_comments")) {
            JsonObject c = e.getAsJsonObject();
            if (!text(c, "forum_message_id").equals(str(m, "forum_message_id"))) continue;
            if (index >= page[1] && index < page[1] + page[0]) {
                JsonObject d = new JsonObject();
                d.addProperty("sender_nama", str(state.find("users", "id", str(c, "sender_id")), "nama"));
                d.add("content", c.get("content"));
                d.add("registration_date", c.get("registration_date"));
                data.add(d);
            }
            index++;
        }
        return list(data, "No comments yet.");
    }

    /**
     * 1255: forum_message_id, properties "like" (likes the post, or takes the like back; replies
     * the new count) or "comment" (content, the comment's text).
     */
    static JsonObject likeOrComment(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject m = message(str(req, "forum_message_id"), user, state);
        if (m == null) return refused("Post not found.");
        JsonObject group = state.find("forum_groups", "forum_group_id", str(m, "forum_group_id"));
        String id = str(user, "id");
        if ("like".equals(str(req, "properties"))) {
            if (!allowed(group, "like")) return refused("Likes are turned off in this group.");
            if (!m.has("liked_by")) m.add("liked_by", new JsonArray());
            JsonArray likedBy = m.getAsJsonArray("liked_by");
            if (!likedBy.remove(new JsonPrimitive(id))) likedBy.add(id);
            JsonObject d = new JsonObject();
            d.addProperty("likes", likedBy.size());
            JsonArray data = new JsonArray();
            data.add(d);
            return ok("Success", data);
        }
        if (!"comment".equals(str(req, "properties"))) return invalid("properties must be like or comment.");
        if (!allowed(group, "comment")) return refused("Comments are turned off in this group.");
        String content = text(req, "content").trim();
        if (content.isEmpty()) return invalid("The comment is empty.");
        JsonObject c = new JsonObject();
        c.addProperty("forum_comment_id", state.nextId("forum_comments", "forum_comment_id"));
        c.add("forum_message_id", m.get("forum_message_id"));
        c.addProperty("sender_id", id);
        c.addProperty("content", content);
        c.addProperty("registration_date", now());
        state.table("forum_comments").add(c);
        return ok("Comment sent.");
    }

    /** Multipart /postforummessage (1254): forum_group_id, content, and the photos as file parts. */
    static JsonObject createPost(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject group = group(str(req, "forum_group_id"), user, state);
        if (group == null) return refused("You are not a member of this forum group.");
        if (!allowed(group, "post")) return refused("Posting is turned off in this group.");
        String content = text(req, "content").trim();
        if (content.isEmpty()) return invalid("The post is empty.");
        JsonObject m = new JsonObject();
        m.addProperty("forum_message_id", state.nextId("forum_messages", "forum_message_id"));
        m.add("forum_group_id", group.get("forum_group_id"));
        m.addProperty("sender_id", str(user, "id"));
        m.addProperty("content", content);
        m.add("list_gambar", store(files, new JsonArray(), state));
        m.addProperty("registration_date", now());
        m.add("liked_by", new JsonArray());
        state.table("forum_messages").add(m);
        return ok("Post sent.");
    }

    /**
     * Multipart /updateforummessage (1269), the sender's own post only: action "edit" (content,
     * list_gambar the photo URLs kept, file parts the new photos) or "remove" (with its comments).
     */
    static JsonObject updatePost(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject m = message(str(req, "forum_message_id"), user, state);
        if (m == null) return refused("Post not found.");
        if (!text(m, "sender_id").equals(str(user, "id"))) return refused("Only the sender can change this post.");
        String action = text(req, "action");
        if (action.equals("remove")) {
            state.table("forum_messages").remove(m);
            JsonArray comments = state.table("forum_comments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                if (text(comments.get(i).getAsJsonObject(), "forum_message_id").equals(str(m, "forum_message_id"))) comments.remove(i);
            }
            return ok("Post removed.");
        }
        if (!action.equals("edit")) return invalid("action must be edit or remove.");
        String content = text(req, "content").trim();
        if (content.isEmpty()) return invalid("The post is empty.");
        JsonArray kept = new JsonArray();
        if (req.has("list_gambar") && req.get("list_gambar").isJsonArray()) {
            for (JsonElement url : req.getAsJsonArray("list_gambar")) {
                if (m.getAsJsonArray("list_gambar").contains(url) && !kept.contains(url)) kept.add(url);
            }
        }
        m.addProperty("content", content);
        m.add("list_gambar", store(files, kept, state));
        return ok("Post updated.");
    }

    /** A post as GroupFeedResponse.Datum reads it. */
    private static JsonObject post(JsonObject m, State state) {
        JsonObject sender = state.find("users", "id", str(m, "sender_id"));
        JsonObject d = new JsonObject();
        d.add("forum_message_id", m.get("forum_message_id"));
        d.addProperty("sender_id", str(m, "sender_id"));
        d.addProperty("sender_nama", str(sender, "nama"));
        d.addProperty("sender_user_mobile_type_name", str(sender, "user_mobile_type_name"));
        d.addProperty("foto_selfie", str(sender, "foto_selfie"));
        d.add("content", m.get("content"));
        d.add("list_gambar", m.get("list_gambar"));
        d.addProperty("likes", m.has("liked_by") ? m.getAsJsonArray("liked_by").size() : 0);
        int comments = 0;
        for (JsonElement c : state.table("forum_comments")) {
            if (text(c.getAsJsonObject(), "forum_message_id").equals(str(m, "forum_message_id"))) comments++;
        }
        d.addProperty("comments", comments);
        d.add("registration_date", m.get("registration_date"));
        d.addProperty("share_link", state.baseUrl() + "forum/posts/" + str(m, "forum_message_id"));
        return d;
    }

    /** The ids of the towers the user belongs to: his tower_id list, else his units' towers. */
    private static List<String> towers(JsonObject user, State state) {
        List<String> towers = new ArrayList<>();
        if (user.has("tower_id")) {
            for (JsonElement t : user.getAsJsonArray("tower_id")) towers.add(t.getAsString());
        } else if (user.has("residential_id")) {
            for (JsonElement r : user.getAsJsonArray("residential_id")) {
                String tower = str(state.find("residentials", "residential_id", r.getAsString()), "tower_id");
                if (tower != null) towers.add(tower);
            }
        }
        return towers;
    }

    /** The group when it exists and is in one of the user's towers, else null. */
    private static JsonObject group(String id, JsonObject user, State state) {
        JsonObject group = state.find("forum_groups", "forum_group_id", id);
        return group != null && towers(user, state).contains(str(group, "tower_id")) ? group : null;
    }

    /** The post when it exists and its group is one of the user's, else null. */
    private static JsonObject message(String id, JsonObject user, State state) {
        JsonObject m = state.find("forum_messages", "forum_message_id", id);
        return m != null && group(str(m, "forum_group_id"), user, state) != null ? m : null;
    }

    private static boolean allowed(JsonObject group, String what) {
        return "1".equals(str(group, what));
    }

    private static boolean unread(JsonObject group, JsonObject user, State state) {
        JsonObject readUpto = group.getAsJsonObject("read_upto");
        long seen = readUpto != null && readUpto.has(str(user, "id")) ? readUpto.get(str(user, "id")).getAsLong() : 0;
        for (JsonElement e : state.table("forum_messages")) {
            JsonObject m = e.getAsJsonObject();
            if (text(m, "forum_group_id").equals(str(group, "forum_group_id")) && !text(m, "sender_id").equals(str(user, "id"))
                    && m.get("forum_message_id").getAsLong() > seen) {
                return true;
            }
        }
        return false;
    }

    /** {limit, offset} from the request, or null when either is not a number. */
    private static int[] page(JsonObject req) {
        try {
            int limit = Integer.parseInt(text(req, "limit"));
            int offset = Integer.parseInt(text(req, "offset"));
            return limit > 0 && offset >= 0 ? new int[]{limit, offset} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Keeps each non-empty file part and adds its URL to urls. */
    private static JsonArray store(List<Multipart.Part> files, JsonArray urls, State state) {
        for (Multipart.Part file : files) {
            if (file.bytes.length > 0) urls.add(state.storeFile(file));
        }
        return urls;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
