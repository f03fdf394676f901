/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Reply envelopes and request-field helpers shared by the feature call classes. */
public final class Calls {

    /** Codes the app handles (kode/StatusUtils). */
    public static final String SUCCESS = "00";
    public static final String SESSION_EXPIRED = "07";
    public static final String NO_DATA = "17";
    /** Codes the app shows only through their description. */
    public static final String INVALID = "01";
    public static final String REFUSED = "05";
    public static final String NOT_SERVED = "99";

    /** MD5 of the empty string, what the app sends for an empty password or PIN. */
    public static final String MD5_EMPTY = "d41d8cd98f00b204e9800998ecf8427e";

    private Calls() {
    }

    /** status + description, the whole of DefaultResponsePojos. */
    public static JsonObject reply(String status, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("description", description);
        return o;
    }

    public static JsonObject ok(String description) {
        return reply(SUCCESS, description);
    }

    /** "00" with the data array (the List&lt;Datum&gt; of the app's pojo). */
    public static JsonObject ok(String description, JsonArray data) {
        JsonObject o = ok(description);
        o.add("data", data);
        return o;
    }

    /** A list answer: "00" with data, or "17" when the list is empty. */
    public static JsonObject list(JsonArray data, String emptyDescription) {
        return data.size() == 0 ? reply(NO_DATA, emptyDescription) : ok("Success", data);
    }

    public static JsonObject expired() {
        return reply(SESSION_EXPIRED, "Session expired, please log in again.");
    }

    public static JsonObject invalid(String description) {
        return reply(INVALID, description);
    }

    public static JsonObject refused(String description) {
        return reply(REFUSED, description);
    }

    /** The member as a string (numbers too); null when absent, JSON null, or not a primitive. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /** The member as a string, "" when str gives null. */
    public static String text(JsonObject o, String key) {
        String s = str(o, key);
        return s == null ? "" : s;
    }

    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** True for 32 hex digits, the MD5 the app sends in place of a password or PIN. */
    public static boolean isMd5(String s) {
        return s != null && s.matches("[0-9a-fA-F]{32}");
    }
}
