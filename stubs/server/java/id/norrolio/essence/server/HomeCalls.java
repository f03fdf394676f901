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
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Emergency and information (1106, 1124, 1260) and the resident's home (1007, 1011, 1012, 1107, 1275).
 * Banners, news and promos are public pages of a building (the app sends no username with them);
 * the other calls need a session. Tables: banners, news, promos, extensions (per tower; the
 * "Building Management" row is the number 1124 gives), emergencies (what 1106 stores), bills; the
 * live-activity counts also read forum_posts, maintenance_requests, members, guests and bookings
 * when other calls have filled them.
 */
public final class HomeCalls {

    static final String MANAGEMENT = "Building Management";

    private HomeCalls() {
    }

    public static void register(Map<String, Handler> calls) {
        calls.put("1007", (req, files, state) -> page(req, state, "banners", "No banners."));
        calls.put("1011", (req, files, state) -> page(req, state, "news", "No news."));
        calls.put("1012", (req, files, state) -> page(req, state, "promos", "No promotions."));
        calls.put("1106", HomeCalls::emergency);
        calls.put("1124", HomeCalls::managementNumber);
        calls.put("1260", HomeCalls::extensions);
        calls.put("1107", HomeCalls::billTotal);
        calls.put("1275", HomeCalls::liveActivities);
    }

    /** 1007, 1011, 1012: cid, limit, offset (+ residential_id): the building's items, newest first. */
    static JsonObject page(JsonObject req, State state, String table, String empty) {
        String cid = str(req, "cid");
        if (state.find("buildings", "cid", cid) == null) return invalid("Unknown building.");
        int limit;
        int offset;
        try {
            limit = blank(str(req, "limit")) ? Integer.MAX_VALUE : Integer.parseInt(str(req, "limit").trim());
            offset = blank(str(req, "offset")) ? 0 : Integer.parseInt(str(req, "offset").trim());
        } catch (NumberFormatException e) {
            return invalid("limit and offset must be numbers.");
        }
        if (limit < 1 || offset < 0) return invalid("limit must be positive and offset not negative.");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : state.table(table)) {
            if (cid.equals(str(e.getAsJsonObject(), "cid"))) items.add(e.getAsJsonObject());
        }
        items.sort((a, b) -> text(b, "created_at").compareTo(text(a, "created_at")));
        JsonArray data = new JsonArray();
        for (int i = offset; i < items.size() && data.size() < limit; i++) {
            data.add(items.get(i).deepCopy());
        }
        return list(data, empty);
    }

    /** 1106: the caller's call for help from one of its units, kept in "emergencies". */
    static JsonObject emergency(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        String unit = unit(req);
        if (!ownsUnit(user, unit)) return refused("You can only call for help from your own unit.");
        if (str(req, "sender_id") != null && !str(req, "sender_id").equals(str(user, "id"))) {
            return refused("The sender is not the signed-in user.");
        }
        JsonObject r = state.find("residentials", "residential_id", unit);
        JsonObject call = new JsonObject();
        call.addProperty("emergency_id", state.nextId("emergencies", "emergency_id"));
        call.addProperty("cid", str(req, "cid"));
        call.addProperty("sender_id", str(user, "id"));
        call.addProperty("sender_nama", str(user, "nama"));
        call.addProperty("residential_id", unit);
        call.addProperty("tower_id", str(r, "tower_id"));
        call.addProperty("room_no", str(r, "room_no"));
        call.addProperty("message_subject", text(req, "message_subject"));
        call.addProperty("message_body", text(req, "message_body"));
        call.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        call.addProperty("status", "open");
        state.table("emergencies").add(call);
        return ok("Your call for help was sent to the building management.");
    }

    /** 1124: tower_id (a string): the tower's building management telephone. */
    static JsonObject managementNumber(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        String tower = str(req, "tower_id");
        if (state.find("towers", "tower_id", tower) == null) return refused("Unknown tower.");
        JsonArray data = new JsonArray();
        for (JsonObject ext : extensionsOf(state, tower)) {
            if (MANAGEMENT.equals(str(ext, "building_management_level")) && !text(ext, "building_management_no_telpon").isEmpty()) {
                JsonObject datum = new JsonObject();
                datum.addProperty("building_management_no_telpon", str(ext, "building_management_no_telpon"));
                data.add(datum);
            }
        }
        return list(data, "This tower has no management number.");
    }

    /** 1260: tower_id (an array of ids): one entry per tower with its extensions. */
    static JsonObject extensions(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonArray towers = req.has("tower_id") && req.get("tower_id").isJsonArray() ? req.getAsJsonArray("tower_id") : new JsonArray();
        JsonArray data = new JsonArray();
        for (JsonElement id : towers) {
            JsonObject tower = id.isJsonPrimitive() ? state.find("towers", "tower_id", id.getAsString()) : null;
            if (tower == null || !text(tower, "cid").equals(text(req, "cid"))) continue;
            JsonArray rows = new JsonArray();
            for (JsonObject ext : extensionsOf(state, str(tower, "tower_id"))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"building_management_level", "building_management_no_hp", "building_management_no_telpon"}) {
                    row.addProperty(key, text(ext, key));
                }
                rows.add(row);
            }
            if (rows.size() == 0) continue;
            JsonObject datum = new JsonObject();
            datum.addProperty("tower_name", str(tower, "tower"));
            datum.add("extension", rows);
            data.add(datum);
        }
        return list(data, "No extensions.");
    }

    /** 1107: what the caller's units (or the unit sent) owe: the bills not paid, with penalties. */
    static JsonObject billTotal(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        String unit = unit(req);
        if (unit != null && !ownsUnit(user, unit)) return refused("This unit is not yours.");
        double total = 0;
        int count = 0;
        for (JsonElement e : state.table("bills")) {
            JsonObject bill = e.getAsJsonObject();
            String of = str(bill, "residential_id");
            if ((unit == null ? ownsUnit(user, of) : unit.equals(of)) && !"paid".equalsIgnoreCase(str(bill, "billingStatus"))) {
                total += amount(bill, "billingAmount") + amount(bill, "penaltyAmount");
                count++;
            }
        }
        JsonArray data = new JsonArray();
        if (count > 0) {
            JsonObject datum = new JsonObject();
            datum.addProperty("total_cumulative_amount", total);
            data.add(datum);
        }
        return list(data, "No open bills.");
    }

    /** 1275: username, user_id, residential_id: what is going on in the unit and its building. */
    static JsonObject liveActivities(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        String unit = unit(req);
        if (!ownsUnit(user, unit)) return refused("This unit is not yours.");
        int forum = 0;
        for (JsonElement e : state.table("forum_posts")) {
            JsonObject post = e.getAsJsonObject();
            if (text(post, "cid").equals(text(user, "cid")) && !text(post, "user_id").equals(str(user, "id"))) forum++;
        }
        JsonObject datum = new JsonObject();
        datum.addProperty("count_unread_forum_group", forum);
        datum.addProperty("count_bill", count(state, "bills", unit, r -> !"paid".equalsIgnoreCase(str(r, "billingStatus"))));
        datum.addProperty("count_ticket", count(state, "maintenance_requests", unit, r -> !"2".equals(str(r, "status"))));
        datum.addProperty("count_penyewa", count(state, "members", unit, r -> true));
        datum.addProperty("count_guest", count(state, "guests", unit, r -> str(r, "status") == null || "1".equals(str(r, "status"))));
        datum.addProperty("count_booking", count(state, "bookings", unit, r -> !"cancelled".equalsIgnoreCase(str(r, "status"))));
        JsonArray data = new JsonArray();
        data.add(datum);
        return ok("Live activities", data);
    }

    /** Records of table for unit (residential_id a value or an array holding it) that are still open. */
    private static int count(State state, String table, String unit, Predicate<JsonObject> open) {
        int n = 0;
        for (JsonElement e : state.table(table)) {
            JsonObject r = e.getAsJsonObject();
            JsonElement of = r.get("residential_id");
            boolean mine = of != null && (of.isJsonArray() ? has(of.getAsJsonArray(), unit) : unit.equals(str(r, "residential_id")));
            if (mine && open.test(r)) n++;
        }
        return n;
    }

    private static List<JsonObject> extensionsOf(State state, String tower) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : state.table("extensions")) {
            if (tower.equals(str(e.getAsJsonObject(), "tower_id"))) rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** The residential_id sent; the app keeps it as Gson read it from the login, "101.0" for 101. */
    static String unit(JsonObject req) {
        String id = str(req, "residential_id");
        return id != null && id.matches("\\d+\\.0+") ? id.substring(0, id.indexOf('.')) : id;
    }

    static boolean ownsUnit(JsonObject user, String unit) {
        return unit != null && user.has("residential_id") && has(user.getAsJsonArray("residential_id"), unit);
    }

    private static boolean has(JsonArray ids, String id) {
        for (JsonElement e : ids) {
            if (e.isJsonPrimitive() && e.getAsString().equals(id)) return true;
        }
        return false;
    }

    private static double amount(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsDouble() : 0;
    }
}
