/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import static id.norrolio.essence.server.Calls.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Messages (1016-1019), chat (1259, 1273, 1278) and the notification token (1010).
 * Messages (table "messages") and chat lines (table "chats") keep only user ids; names and user
 * types are read from the users when a list is answered. A user writes to and chats with the
 * other users of the same building (cid).
 */
public final class MessageCalls {

    private MessageCalls() {
    }

    public static void register(Map<String, Handler> calls) {
        calls.put("1010", MessageCalls::saveToken);
        calls.put("1016", MessageCalls::sendMessage);
        calls.put("1017", (req, files, state) -> messages(req, state, "receiver_id"));
        calls.put("1018", MessageCalls::recipients);
        calls.put("1019", (req, files, state) -> messages(req, state, "sender_id"));
        calls.put("1259", MessageCalls::conversation);
        calls.put("1273", MessageCalls::contacts);
        calls.put("1278", MessageCalls::sendChat);
    }

    /** 1010: username, user_mobile_type_name, token (the FCM registration token), kept on the user. */
    static JsonObject saveToken(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        if (blank(str(req, "token"))) return invalid("The token is required.");
        user.addProperty("token_notif", str(req, "token"));
        return ok("Token saved.");
    }

    /** 1017 inbox / 1019 outbox: the caller's messages on that side, newest first, paged by limit and offset. */
    static JsonObject messages(JsonObject req, State state, String side) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : state.table("messages")) {
            if (text(user, "id").equals(str(e.getAsJsonObject(), side))) mine.add(e.getAsJsonObject());
        }
        mine.sort(Comparator.comparing((JsonObject m) -> text(m, "date_request"))
                .thenComparingLong(m -> m.get("message_id").getAsLong()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject m : page(mine, req)) {
            JsonObject sender = state.find("users", "id", str(m, "sender_id"));
            JsonObject datum = new JsonObject();
            datum.addProperty("message_subject", text(m, "message_subject"));
            datum.addProperty("message_body", text(m, "message_body"));
            datum.addProperty("sender_id", text(m, "sender_id"));
            datum.addProperty("sender_nama", text(sender, "nama"));
            datum.addProperty("sender_user_mobile_type_name", text(sender, "user_mobile_type_name"));
            datum.addProperty("receiver_nama", text(state.find("users", "id", str(m, "receiver_id")), "nama"));
            datum.addProperty("date_request", text(m, "date_request"));
            data.add(datum);
        }
        return list(data, "No messages yet.");
    }

    /** 1018: username, user_mobile_type_name; the other users of the caller's building, by name. */
    static JsonObject recipients(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonArray data = new JsonArray();
        for (JsonObject other : neighbours(user, state)) {
            JsonObject datum = new JsonObject();
            datum.addProperty("receiver_id", text(other, "id"));
            datum.addProperty("receiver_name", text(other, "nama"));
            datum.addProperty("receiver_user_mobile_type_name", text(other, "user_mobile_type_name"));
            data.add(datum);
        }
        return list(data, "No recipients.");
    }

    /**
     * 1016: sender_id, sender_user_mobile_type_name (no username: the sender's id must have a
     * session), receiver_id, receiver_user_mobile_type_name, message_subject, message_body,
     * residential_id.
     */
    static JsonObject sendMessage(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject sender = state.find("users", "id", str(req, "sender_id"));
        if (sender == null || !state.isLoggedIn(sender)
                || !sameType(str(req, "sender_user_mobile_type_name"), sender)) {
            return expired();
        }
        JsonObject receiver = state.find("users", "id", str(req, "receiver_id"));
        if (!neighbours(sender, state).contains(receiver)
                || !sameType(str(req, "receiver_user_mobile_type_name"), receiver)) {
            return refused("Unknown recipient.");
        }
        if (blank(str(req, "message_subject"))) return invalid("The subject is required.");
        JsonObject m = new JsonObject();
        m.addProperty("message_id", state.nextId("messages", "message_id"));
        m.addProperty("sender_id", text(sender, "id"));
        m.addProperty("receiver_id", text(receiver, "id"));
        m.addProperty("residential_id", str(req, "residential_id"));
        m.addProperty("message_subject", str(req, "message_subject"));
        m.addProperty("message_body", text(req, "message_body"));
        m.addProperty("date_request", now("yyyy-MM-dd'T'HH:mm:ss"));
        state.table("messages").add(m);
        return ok("Message sent.");
    }

    /** 1273: username, user_mobile_type_name, user_id; the caller's neighbours, latest conversation first. */
    static JsonObject contacts(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = chatCaller(req, state);
        if (user == null) return expired();
        List<JsonObject> others = neighbours(user, state);
        others.sort(Comparator.comparingLong((JsonObject o) -> -lastChat(user, o, state)));
        JsonArray data = new JsonArray();
        for (JsonObject other : others) {
            JsonObject datum = new JsonObject();
            for (String key : new String[]{"id", "nama", "foto_selfie", "user_mobile_type_name"}) {
                datum.addProperty(key, text(other, key));
            }
            data.add(datum);
        }
        return list(data, "No contacts.");
    }

    /** 1259: user_id, rival_id, rival_mobile_type_name, limit, offset; the conversation, oldest first. */
    static JsonObject conversation(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = chatCaller(req, state);
        if (user == null) return expired();
        JsonObject rival = state.find("users", "id", str(req, "rival_id"));
        if (!neighbours(user, state).contains(rival) || !sameType(str(req, "rival_mobile_type_name"), rival)) {
            return refused("Unknown contact.");
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : state.table("chats")) {
            if (between(e.getAsJsonObject(), user, rival)) lines.add(e.getAsJsonObject());
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : page(lines, req)) {
            JsonObject datum = new JsonObject();
            datum.addProperty("content", text(c, "content"));
            person(datum, "sender_chat_", state.find("users", "id", str(c, "sender_chat_id")));
            person(datum, "receiver_chat_", state.find("users", "id", str(c, "receiver_chat_id")));
            datum.addProperty("registration_date", text(c, "registration_date"));
            data.add(datum);
        }
        return list(data, "No chat yet.");
    }

    /** 1278: user_id, receiver_chat_id, receiver_chat_user_mobile_type_name, content (+ names). */
    static JsonObject sendChat(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = chatCaller(req, state);
        if (user == null) return expired();
        JsonObject receiver = state.find("users", "id", str(req, "receiver_chat_id"));
        if (!neighbours(user, state).contains(receiver)
                || !sameType(str(req, "receiver_chat_user_mobile_type_name"), receiver)) {
            return refused("Unknown contact.");
        }
        if (blank(str(req, "content"))) return invalid("The message is empty.");
        JsonObject c = new JsonObject();
        c.addProperty("chat_id", state.nextId("chats", "chat_id"));
        c.addProperty("sender_chat_id", text(user, "id"));
        c.addProperty("receiver_chat_id", text(receiver, "id"));
        c.addProperty("content", str(req, "content"));
        c.addProperty("registration_date", now("yyyy-MM-dd HH:mm:ss"));
        state.table("chats").add(c);
        return ok("Chat sent.");
    }

    /** The caller of a chat call; its user_id, when sent, must be the caller's own id. */
    private static JsonObject chatCaller(JsonObject req, State state) {
        JsonObject user = state.caller(req);
        String userId = str(req, "user_id");
        return user != null && (userId == null || userId.equals(str(user, "id"))) ? user : null;
    }

    /** The other users of the user's building, by name. */
    private static List<JsonObject> neighbours(JsonObject user, State state) {
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement e : state.table("users")) {
            JsonObject other = e.getAsJsonObject();
            if (other != user && text(other, "cid").equals(text(user, "cid"))) others.add(other);
        }
        others.sort(Comparator.comparing((JsonObject o) -> text(o, "nama")));
        return others;
    }

    /** A type sent must be the user's own; a type not sent is not checked. */
    private static boolean sameType(String type, JsonObject user) {
        return type == null || type.equalsIgnoreCase(str(user, "user_mobile_type_name"));
    }

    private static boolean between(JsonObject chat, JsonObject a, JsonObject b) {
        String from = str(chat, "sender_chat_id");
        String to = str(chat, "receiver_chat_id");
        String idA = str(a, "id");
        String idB = str(b, "id");
        return idA.equals(from) && idB.equals(to) || idB.equals(from) && idA.equals(to);
    }

    /** The id of the latest chat line between the two users, 0 when they never chatted. */
    private static long lastChat(JsonObject a, JsonObject b, State state) {
        long last = 0;
        for (JsonElement e : state.table("chats")) {
            if (between(e.getAsJsonObject(), a, b)) last = Math.max(last, e.getAsJsonObject().get("chat_id").getAsLong());
        }
        return last;
    }

    private static void person(JsonObject datum, String prefix, JsonObject user) {
        datum.addProperty(prefix + "id", text(user, "id"));
        datum.addProperty(prefix + "nama", text(user, "nama"));
        datum.addProperty(prefix + "user_mobile_type_name", text(user, "user_mobile_type_name"));
    }

    /** The rows from offset (default 0), at most limit of them (default all). */
    private static List<JsonObject> page(List<JsonObject> rows, JsonObject req) {
        int from = Math.min(number(str(req, "offset"), 0), rows.size());
        int limit = number(str(req, "limit"), rows.size());
        return rows.subList(from, (int) Math.min(rows.size(), (long) from + limit));
    }

    private static int number(String s, int otherwise) {
        try {
            return blank(s) ? otherwise : Math.max(0, Integer.parseInt(s.trim()));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
