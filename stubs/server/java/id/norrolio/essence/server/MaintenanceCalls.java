/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import static id.norrolio.essence.server.Calls.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Maintenance requests and engineers' tasks (1108, 1109, 1117, 1119-1123, 1266, 1282, the multipart maintenance paths).
 * <p>
 * A request (table maintenance_requests) moves: new "0" (filed, 1109) -> on schedule "3" (the
 * building office schedules it: no call of the app does) -> the supervisor assigns surveyors
 * (1123 status "3", survey_status 2 -> 0) -> a surveyor reports (/surveymaintenancereq,
 * survey_status 1). A category without a rate then goes on progress "1"; one with a rate gets a
 * quotation of that rate and stays "3" until the resident answers it (1282): accepted it waits for
 * payment "4" (BillCalls' 1126 sets "1"), rejected it is closed "2". On progress, the supervisor
 * assigns engineers (1123 status "1", action_status 2 -> 0) and one of them closes it with a photo
 * (/actionmaintenancereq 1120): done "2". survey_status and action_status: 1 done, 2 nobody
 * assigned, 0 assigned and under way.
 */
public final class MaintenanceCalls {

    static final String TABLE = "maintenance_requests";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final String SUPERVISOR = "Supervisor_Engineering";

    private MaintenanceCalls() {
    }

    public static void register(Map<String, Handler> calls) {
        calls.put("1108", MaintenanceCalls::rates);
        calls.put(MockServer.API + "maintenancereq", MaintenanceCalls::file);
        calls.put("1117", MaintenanceCalls::unitRequests);
        calls.put("1266", MaintenanceCalls::unitRequests);
        calls.put("1282", MaintenanceCalls::quotation);
        calls.put("1119", MaintenanceCalls::tasks);
        calls.put("1122", MaintenanceCalls::engineers);
        calls.put("1123", MaintenanceCalls::assign);
        calls.put(MockServer.API + "surveymaintenancereq", MaintenanceCalls::survey);
        calls.put(MockServer.API + "actionmaintenancereq", MaintenanceCalls::complete);
    }

    /** 1108: residential_id; the categories of that unit's building, with their rates (MaintenanceRateResponse). */
    static JsonObject rates(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject unit = ownUnit(user, str(req, "residential_id"), state);
        String cid = unit == null ? text(user, "cid") : cid(unit, state);
        JsonArray data = new JsonArray();
        for (JsonElement e : state.table("maintenance_rates")) {
            if (text(e.getAsJsonObject(), "cid").equals(cid)) data.add(e.deepCopy());
        }
        return list(data, "No maintenance category.");
    }

    /**
     * 1109 multipart /maintenancereq: priority, complaint_description, area, maintenance_rate_id,
     * tower_id, residential_id (one of the caller's units); the photos become list_gambar.
     */
    static JsonObject file(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject rate = state.find("maintenance_rates", "maintenance_rate_id", str(req, "maintenance_rate_id"));
        String description = text(req, "complaint_description").trim();
        if (rate == null || blank(str(req, "area")) || blank(str(req, "priority")) || description.isEmpty()) {
            return invalid("Category, area, priority and description are required.");
        }
        JsonObject unit = ownUnit(user, str(req, "residential_id"), state);
        if (unit == null) return refused("This unit is not yours.");
        String tower = plain(blank(str(req, "tower_id")) ? str(unit, "tower_id") : str(req, "tower_id"));
        if (state.find("towers", "tower_id", tower) == null) return invalid("Unknown tower.");

        long id = state.nextId(TABLE, "maintenance_id");
        JsonObject building = state.find("buildings", "cid", cid(unit, state));
        JsonObject r = new JsonObject();
        r.addProperty("maintenance_id", id);
        r.addProperty("wo_number", String.format("WO-%s-%04d", text(building, "cid_initial"), id));
        r.addProperty("cid", str(building, "cid"));
        r.addProperty("date_request", LocalDateTime.now().format(DATE));
        r.add("residential_id", unit.get("residential_id"));
        r.addProperty("tower_id", Long.parseLong(tower));
        r.addProperty("sender_id", Long.parseLong(text(user, "id")));
        r.addProperty("sender_nama", text(user, "nama"));
        r.addProperty("sender_mobile_type_name", text(user, "user_mobile_type_name"));
        r.addProperty("priority", str(req, "priority"));
        r.addProperty("complaint_description", description);
        r.addProperty("area", str(req, "area"));
        r.add("maintenance_rate_id", rate.get("maintenance_rate_id"));
        r.addProperty("maintenance_category", str(rate, "maintenance_category"));
        r.add("rate", rate.get("rate"));
        r.add("list_gambar", store(files, state));
        r.addProperty("status", "0");
        r.addProperty("survey_status", 2);
        r.addProperty("action_status", 2);
        state.table(TABLE).add(r);
        return ok("Maintenance request " + str(r, "wo_number") + " sent.");
    }

    /** 1266 (status) and 1117 (every status): the requests of one of the caller's units, newest first. */
    static JsonObject unitRequests(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject unit = ownUnit(user, str(req, "residential_id"), state);
        if (unit == null) return refused("This unit is not yours.");
        String status = str(req, "status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.table(TABLE)) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "residential_id").equals(str(unit, "residential_id"))
                    && (status == null || status.equals(str(r, "status")))) {
                found.add(r);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject r : page(found, req)) {
            JsonObject d = view(r, state);
            d.addProperty("status", str(r, "status"));
            data.add(d);
        }
        return list(data, "No maintenance request.");
    }

    /** 1282: maintenance_id, status "accept" or "reject"; the quotation of a request of the caller's unit. */
    static JsonObject quotation(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        String answer = text(req, "status");
        if (!answer.equals("accept") && !answer.equals("reject")) return invalid("Answer accept or reject.");
        JsonObject r = state.find(TABLE, "maintenance_id", str(req, "maintenance_id"));
        if (r == null || ownUnit(user, str(r, "residential_id"), state) == null) {
            return refused("No such request for your unit.");
        }
        if (!"3".equals(str(r, "status")) || !r.has("quotation_rate") || !"0".equals(str(r, "quotation_status"))) {
            return refused("This request has no quotation waiting for an answer.");
        }
        String now = LocalDateTime.now().format(DATE);
        r.addProperty("date_decision_quotation", now);
        if (answer.equals("accept")) {
            r.addProperty("quotation_status", 1);
            r.addProperty("status", "4");
            return ok("Quotation accepted; the request waits for payment.");
        }
        r.addProperty("quotation_status", 2);
        r.addProperty("status", "2");
        r.addProperty("date_finish", now);
        r.addProperty("admin_description", "Closed: the quotation was rejected.");
        return ok("Quotation rejected; the request is closed.");
    }

    /**
     * 1119: status, limit, offset, keyword. A supervisor gets every request of the building in
     * that status; an engineer or technician those he is to survey (on schedule), to carry out (on
     * progress), or took part in (other statuses).
     */
    static JsonObject tasks(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        String level = text(user, "level");
        if (!isEngineer(user) && !level.equals(SUPERVISOR)) return refused("Only engineering staff have tasks.");
        String status = text(req, "status");
        String keyword = text(req, "keyword").trim().toLowerCase();
        String me = text(user, "id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.table(TABLE)) {
            JsonObject r = e.getAsJsonObject();
            if (!text(r, "cid").equals(text(user, "cid")) || !status.equals(str(r, "status"))) continue;
            boolean surveyor = ids(r, "survey_receiver_id").contains(me), engineer = ids(r, "receiver_id").contains(me);
            if (!level.equals(SUPERVISOR) && !(status.equals("3") ? surveyor : status.equals("1") ? engineer : surveyor || engineer)) {
                continue;
            }
            String words = (text(r, "wo_number") + " " + text(r, "complaint_description") + " " + text(r, "area")).toLowerCase();
            if (words.contains(keyword)) found.add(r);
        }
        JsonArray data = new JsonArray();
        for (JsonObject r : page(found, req)) {
            JsonObject d = view(r, state);
            d.addProperty("status", Integer.parseInt(str(r, "status")));
            data.add(d);
        }
        return list(data, "No task.");
    }

    /** 1122: the engineers and technicians of the supervisor's building. */
    static JsonObject engineers(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        if (!SUPERVISOR.equals(str(user, "level"))) return refused("Only a supervisor assigns engineers.");
        JsonArray data = new JsonArray();
        for (JsonElement e : state.table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (isEngineer(u) && text(u, "cid").equals(text(user, "cid"))) {
                JsonObject d = new JsonObject();
                d.addProperty("id", str(u, "id"));
                d.addProperty("nama", str(u, "nama"));
                d.addProperty("no_hp", str(u, "no_hp"));
                data.add(d);
            }
        }
        return list(data, "No engineer.");
    }

    /**
     * 1123: maintenance_id, member_id (engineers' ids), status "3" assigns the surveyors of a
     * scheduled request, "1" the engineers of one on progress.
     */
    static JsonObject assign(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        if (!SUPERVISOR.equals(str(user, "level"))) return refused("Only a supervisor assigns engineers.");
        JsonObject r = state.find(TABLE, "maintenance_id", str(req, "maintenance_id"));
        if (r == null || !text(r, "cid").equals(text(user, "cid"))) return refused("No such request.");
        JsonArray members = req.has("member_id") && req.get("member_id").isJsonArray() ? req.getAsJsonArray("member_id") : new JsonArray();
        if (members.size() == 0) return invalid("Pick at least one engineer.");
        JsonArray ids = new JsonArray();
        for (JsonElement m : members) {
            JsonObject engineer = state.find("users", "id", m.getAsString());
            if (engineer == null || !isEngineer(engineer)) return invalid("Unknown engineer " + m.getAsString() + ".");
            ids.add(str(engineer, "id"));
        }
        String step = text(req, "status");
        String key = step.equals("3") ? "survey" : step.equals("1") ? "action" : null;
        if (key == null) return invalid("Status must be 3 (survey) or 1 (corrective work).");
        if (!step.equals(str(r, "status")) || !"2".equals(str(r, key + "_status"))) {
            return refused("This request is not waiting for " + (key.equals("survey") ? "surveyors." : "engineers."));
        }
        String prefix = key.equals("survey") ? "survey_" : "";
        r.add(prefix + "receiver_id", ids);
        r.addProperty(key + "_status", 0);
        r.addProperty(key + "_assigner_id", str(user, "id"));
        r.addProperty("date_" + key + "_assignment", LocalDateTime.now().format(DATE));
        return ok("Engineers assigned.");
    }

    /** Multipart /surveymaintenancereq: maintenance_id, description, photos; by an assigned surveyor. */
    static JsonObject survey(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject r = state.find(TABLE, "maintenance_id", str(req, "maintenance_id"));
        String refusal = notYours(user, r, "3", "survey");
        if (refusal != null) return refused(refusal);
        String description = text(req, "description").trim();
        if (description.isEmpty()) return invalid("Survey notes are required.");
        String now = LocalDateTime.now().format(DATE);
        r.addProperty("survey_status", 1);
        r.addProperty("date_survey", now);
        r.addProperty("survey_action_description", description);
        r.add("list_survey_action_gambar", store(files, state));
        double rate = r.has("rate") ? r.get("rate").getAsDouble() : 0;
        if (rate > 0) {
            r.add("quotation_rate", r.get("rate"));
            r.addProperty("quotation_description", text(r, "maintenance_category") + ": " + description);
            r.add("list_quotation_gambar", new JsonArray());
            r.addProperty("quotation_status", 0);
            r.addProperty("date_quotation", now);
            return ok("Survey sent; the quotation goes to the resident.");
        }
        r.addProperty("status", "1");
        return ok("Survey sent; the request is on progress.");
    }

    /** 1120 multipart /actionmaintenancereq: maintenance_id, description and one photo; by an assigned engineer. */
    static JsonObject complete(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject r = state.find(TABLE, "maintenance_id", str(req, "maintenance_id"));
        String refusal = notYours(user, r, "1", "action");
        if (refusal != null) return refused(refusal);
        String description = text(req, "description").trim();
        if (description.isEmpty() || files.isEmpty() || files.get(0).bytes.length == 0) {
            return invalid("A note and a photo of the finished work are required.");
        }
        String now = LocalDateTime.now().format(DATE);
        r.addProperty("action_status", 1);
        r.addProperty("date_action", now);
        r.addProperty("action_description", description);
        r.add("list_action_gambar", store(files, state));
        r.addProperty("date_finish", now);
        r.addProperty("status", "2");
        return ok("Task done.");
    }

    /** Why user may not report step (survey or action) of request r in status; null when he may. */
    private static String notYours(JsonObject user, JsonObject r, String status, String step) {
        if (r == null || !isEngineer(user)) return "No such task for you.";
        if ("1".equals(str(r, step + "_status"))) return "The " + (step.equals("survey") ? "survey" : "work") + " of this request is already done.";
        if (!status.equals(str(r, "status"))) return "This request is not " + (status.equals("3") ? "on schedule." : "on progress.");
        if (!ids(r, (step.equals("survey") ? "survey_" : "") + "receiver_id").contains(text(user, "id"))) {
            return "This task is not assigned to you.";
        }
        return null;
    }

    /** A copy of the request with what the app shows beside it: names, unit, tower and building. */
    private static JsonObject view(JsonObject r, State state) {
        JsonObject d = r.deepCopy();
        d.add("survey_receiver_name", names(r, "survey_receiver_id", state));
        d.add("receiver_name", names(r, "receiver_id", state));
        for (String key : new String[]{"list_gambar", "list_survey_action_gambar"}) {
            if (!d.has(key)) d.add(key, new JsonArray());
        }
        JsonObject unit = state.find("residentials", "residential_id", str(r, "residential_id"));
        JsonObject tower = state.find("towers", "tower_id", str(r, "tower_id"));
        JsonObject building = state.find("buildings", "cid", str(r, "cid"));
        for (String key : new String[]{"floor", "room_no", "type", "location"}) d.addProperty(key, str(unit, key));
        d.addProperty("tower", str(tower, "tower"));
        d.addProperty("tower_initial", str(tower, "tower_initial"));
        d.addProperty("cid_initial", str(building, "cid_initial"));
        d.addProperty("cid_nama", str(building, "cid_nama"));
        return d;
    }

    private static JsonArray names(JsonObject r, String key, State state) {
        JsonArray names = new JsonArray();
        for (String id : ids(r, key)) {
            JsonObject name = new JsonObject();
            name.addProperty("id", id);
            name.addProperty("name", str(state.find("users", "id", id), "nama"));
            names.add(name);
        }
        return names;
    }

    private static List<String> ids(JsonObject r, String key) {
        List<String> ids = new ArrayList<>();
        if (r.has(key) && r.get(key).isJsonArray()) {
            for (JsonElement e : r.getAsJsonArray(key)) ids.add(e.getAsString());
        }
        return ids;
    }

    /** The residential record of id when it is one of user's units, else null. */
    private static JsonObject ownUnit(JsonObject user, String id, State state) {
        id = plain(id);
        return ids(user, "residential_id").contains(id) ? state.find("residentials", "residential_id", id) : null;
    }

    /** The building (cid) of a residential record. */
    private static String cid(JsonObject unit, State state) {
        return str(state.find("towers", "tower_id", str(unit, "tower_id")), "cid");
    }

    /**
     * A numeric id as the seed writes it, also when it comes as a JSON number turned string
     * ("101.0", as the login's unit was read). Null when id is not a number.
     */
    private static String plain(String id) {
        try {
            return new BigDecimal(id.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    private static boolean isEngineer(JsonObject user) {
        String level = text(user, "level");
        return level.equals("Engineering") || level.equals("Technician");
    }

    /** Newest first, then the page the request's limit and offset ask for. */
    private static List<JsonObject> page(List<JsonObject> found, JsonObject req) {
        found.sort((a, b) -> text(b, "date_request").compareTo(text(a, "date_request")));
        int offset = number(str(req, "offset"), 0);
        int limit = number(str(req, "limit"), found.size());
        return found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()));
    }

    private static int number(String s, int otherwise) {
        try {
            return Math.max(0, Integer.parseInt(s.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return otherwise;
        }
    }

    private static JsonArray store(List<Multipart.Part> files, State state) {
        JsonArray urls = new JsonArray();
        for (Multipart.Part file : files) {
            if (file.bytes.length > 0) urls.add(state.storeFile(file));
        }
        return urls;
    }
}
