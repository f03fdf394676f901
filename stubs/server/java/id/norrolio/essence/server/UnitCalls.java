/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import static id.norrolio.essence.server.Calls.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Units, members, guests and gate keeping (1101, 1261-1265, 1267, 1268, 1272, 1274, 1276, 1279, 1280, 1283 with a residence body).
 * A resident works on one of the units listed in his "residential_id" (the first is the current
 * one, which 1279 changes); the unit's members ("members") and guests ("guests", each with an
 * access code the server issues) belong to it. Security staff check guests in and out at the
 * gates of their towers.
 */
public final class UnitCalls {

    /** The value of a guest date that is not set. */
    static final String NOT_SET = "0000-00-00 00:00:00";
    private static final Random CODES = new Random();

    private UnitCalls() {
    }

    public static void register(Map<String, Handler> calls) {
        calls.put("1101", UnitCalls::residences);
        calls.put("1283", UnitCalls::residencesOrSlots);
        calls.put("1279", UnitCalls::switchResidence);
        calls.put("1261", UnitCalls::guestCategories);
        calls.put("1280", UnitCalls::gates);
        calls.put("1262", UnitCalls::addGuest);
        calls.put("1264", UnitCalls::guests);
        calls.put("1265", UnitCalls::changeGuest);
        calls.put("1267", UnitCalls::guestByCode);
        calls.put("1268", UnitCalls::checkInOut);
        calls.put("1272", UnitCalls::addMember);
        calls.put("1274", UnitCalls::members);
        calls.put("1276", UnitCalls::changeMember);
    }

    // ---- residences ----

    /** 1101: username; the caller's units (ResidentialResponse). */
    static JsonObject residences(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonArray data = new JsonArray();
        for (JsonElement id : unitIds(user)) {
            JsonObject r = state.find("residentials", "residential_id", id.getAsString());
            if (r != null) data.add(residence(r, state));
        }
        return list(data, "No residence is registered to this account.");
    }

    /**
     * 1283 is two calls: a body with booking_date asks for an amenity's slots (AmenityCalls), any
     * other the residences a maintenance request can be made for (the caller's units, as 1101).
     */
    static JsonObject residencesOrSlots(JsonObject req, List<Multipart.Part> files, State state) {
        if (req.has("booking_date")) {
            return AmenityCalls.slots(req, files, state);
        }
        return residences(req, files, state);
    }

    /**
     * 1279: username, residential_id (the unit chosen); it becomes the caller's current unit (the
     * first one login gives) and its building the caller's cid.
     */
    static JsonObject switchResidence(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject unit = ownUnit(user, str(req, "residential_id"), state);
        if (unit == null) return refused("This residence is not registered to your account.");
        JsonArray ids = unitIds(user);
        JsonArray reordered = new JsonArray();
        reordered.add(unit.get("residential_id"));
        for (JsonElement id : ids) {
            if (!id.getAsString().equals(str(unit, "residential_id"))) reordered.add(id);
        }
        user.add("residential_id", reordered);
        user.addProperty("cid", cidOf(unit, state));
        return ok("Your residence is now " + str(unit, "room_no") + ".");
    }

    private static JsonObject residence(JsonObject r, State state) {
        JsonObject tower = state.find("towers", "tower_id", str(r, "tower_id"));
        JsonObject building = state.find("buildings", "cid", str(tower, "cid"));
        JsonObject owner = resident(r, "tenant", state);
        JsonObject penyewa = resident(r, "penyewa", state);
        JsonObject o = new JsonObject();
        o.add("residential_id", r.get("residential_id"));
        o.addProperty("cid", text(building, "cid"));
        o.addProperty("cid_initial", text(building, "cid_initial"));
        o.addProperty("cid_nama", text(building, "cid_nama"));
        o.addProperty("tower", text(tower, "tower"));
        o.addProperty("tower_initial", text(tower, "tower_initial"));
        o.addProperty("tower_id", text(tower, "tower_id"));
        for (String key : new String[]{"floor", "room_no", "type", "location", "owner_car_type",
                "owner_car_license_number", "penyewa_car_type", "penyewa_car_license_number"}) {
            o.addProperty(key, text(r, key));
        }
        o.addProperty("occupied_status", owner != null || penyewa != null ? "Occupied" : "Vacant");
        o.addProperty("owner_email", text(owner, "email"));
        o.addProperty("owner_no_hp", text(owner, "no_hp"));
        return o;
    }

    /** The first user of the type who lives in the unit, or null. */
    private static JsonObject resident(JsonObject unit, String type, State state) {
        for (JsonElement e : state.table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (type.equalsIgnoreCase(str(u, "user_mobile_type_name")) && unitIds(u).contains(unit.get("residential_id"))) {
                return u;
            }
        }
        return null;
    }

    private static JsonArray unitIds(JsonObject user) {
        return user.has("residential_id") && user.get("residential_id").isJsonArray()
                ? user.getAsJsonArray("residential_id") : new JsonArray();
    }

    /** The unit id names when it is one of the user's units, else null. */
    private static JsonObject ownUnit(JsonObject user, String id, State state) {
        if (blank(id)) return null;
        for (JsonElement e : unitIds(user)) {
            if (e.getAsString().equals(id.trim())) return state.find("residentials", "residential_id", id.trim());
        }
        return null;
    }

    private static String cidOf(JsonObject unit, State state) {
        JsonObject tower = state.find("towers", "tower_id", str(unit, "tower_id"));
        return str(tower, "cid");
    }

    // ---- guests ----

    /** 1261: username, residential_id; the guest categories. */
    static JsonObject guestCategories(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        if (ownUnit(user, str(req, "residential_id"), state) == null) return refused("This unit is not yours.");
        return list(state.table("guest_categories"), "No guest category.");
    }

    /** 1280: username, residential_id; the gates of the unit's building. */
    static JsonObject gates(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject unit = ownUnit(user, str(req, "residential_id"), state);
        if (unit == null) return refused("This unit is not yours.");
        JsonArray data = new JsonArray();
        for (JsonElement e : state.table("gates")) {
            JsonObject g = e.getAsJsonObject();
            if (text(g, "cid").equals(cidOf(unit, state))) {
                JsonObject o = new JsonObject();
                o.addProperty("gate_id", text(g, "gate_id"));
                o.addProperty("gate_name", text(g, "gate_name"));
                data.add(o);
            }
        }
        return list(data, "This building has no gate.");
    }

    /** 1264: username, residential_id; the unit's guests. */
    static JsonObject guests(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject unit = ownUnit(user, str(req, "residential_id"), state);
        if (unit == null) return refused("This unit is not yours.");
        JsonArray data = new JsonArray();
        for (JsonElement e : state.table("guests")) {
            JsonObject g = e.getAsJsonObject();
            if (text(g, "residential_id").equals(text(unit, "residential_id"))) data.add(guestRow(g, state, true));
        }
        return list(data, "No guest yet.");
    }

    /**
     * 1262: the guest's guest_category_id, name, no_hp, checkin_date, checkout_date, access_code
     * (empty: the server issues one), permanent, days_in_week, gate_access for residential_id.
     * The reply carries the access code.
     */
    static JsonObject addGuest(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject unit = ownUnit(user, str(req, "residential_id"), state);
        if (unit == null) return refused("This unit is not yours.");
        JsonObject guest = new JsonObject();
        JsonObject error = fillGuest(guest, req, unit, state);
        if (error != null) return error;
        guest.addProperty("id", String.valueOf(state.nextId("guests", "id")));
        guest.add("residential_id", unit.get("residential_id"));
        guest.addProperty("user_id", str(user, "id"));
        guest.addProperty("status", 1);
        guest.addProperty("actual_status", 0);
        guest.addProperty("actual_checkin", NOT_SET);
        guest.addProperty("actual_checkout", NOT_SET);
        state.table("guests").add(guest);
        JsonObject datum = new JsonObject();
        datum.addProperty("access_code", str(guest, "access_code"));
        JsonArray data = new JsonArray();
        data.add(datum);
        return ok("Guest added.", data);
    }

    /**
     * 1265: guest_id of the unit's guest and action: "edit" (the fields of 1262; an empty
     * checkout_date or access_code keeps the stored one), "remove", "active" or "inactive".
     * A penyewa (renter) may not remove.
     */
    static JsonObject changeGuest(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject unit = ownUnit(user, str(req, "residential_id"), state);
        if (unit == null) return refused("This unit is not yours.");
        JsonObject guest = state.find("guests", "id", str(req, "guest_id"));
        if (guest == null || !text(guest, "residential_id").equals(text(unit, "residential_id"))) {
            return refused("This unit has no such guest.");
        }
        String action = text(req, "action");
        switch (action) {
            case "edit":
                JsonObject edited = guest.deepCopy();
                JsonObject error = fillGuest(edited, req, unit, state);
                if (error != null) return error;
                for (Map.Entry<String, JsonElement> e : edited.entrySet()) guest.add(e.getKey(), e.getValue());
                return ok("Guest updated.");
            case "remove":
                if ("penyewa".equalsIgnoreCase(str(user, "user_mobile_type_name"))) {
                    return refused("Only the unit's owner can delete a guest.");
                }
                state.table("guests").remove(guest);
                return ok("Guest deleted.");
            case "active":
            case "inactive":
                guest.addProperty("status", action.equals("active") ? 1 : 0);
                return ok("Guest is now " + action + ".");
            default:
                return invalid("Unknown action " + action + ".");
        }
    }

    /** Checks the guest fields of 1262/1265 and writes them into guest; an error reply or null. */
    private static JsonObject fillGuest(JsonObject guest, JsonObject req, JsonObject unit, State state) {
        boolean edit = guest.has("id");
        JsonObject category = state.find("guest_categories", "guest_category_id", str(req, "guest_category_id"));
        if (category == null) return invalid("Choose a guest category.");
        String kind = text(category, "category_name").toLowerCase();
        String name = text(req, "name").trim();
        String phone = text(req, "no_hp").trim();
        if (name.isEmpty()) return invalid("The guest's name is required.");
        if (!phone.isEmpty() && !phone.matches("\\+?[0-9]{7,15}")) return invalid("Invalid phone number.");
        boolean permanent = "1".equals(str(req, "permanent"));
        if (permanent && !kind.equals("family")) return invalid("Only family can have a permanent pass.");

        JsonArray gates = new JsonArray();
        for (JsonElement e : array(req, "gate_access")) {
            JsonObject gate = e.isJsonObject() ? state.find("gates", "gate_id", str(e.getAsJsonObject(), "gate_id")) : null;
            if (gate == null || !text(gate, "cid").equals(cidOf(unit, state))) return invalid("Unknown gate.");
            JsonObject access = new JsonObject();
            access.addProperty("gate_id", str(gate, "gate_id"));
            gates.add(access);
        }
        if (gates.size() == 0) return invalid("Choose at least one gate.");

        String in = text(req, "checkin_date").trim();
        String out = text(req, "checkout_date").trim();
        JsonArray days = new JsonArray();
        if (kind.equals("staff")) {
            if (!isTime(in) || !isTime(out)) return invalid("Choose the staff's check-in and check-out times.");
            for (JsonElement e : array(req, "days_in_week")) {
                String day = e.isJsonObject() ? text(e.getAsJsonObject(), "day").trim() : "";
                if (!day.isEmpty()) days.add(e);
            }
            if (days.size() == 0) return invalid("Choose the staff's working days.");
        } else if (permanent) {
            in = NOT_SET;
            out = NOT_SET;
        } else {
            if (out.isEmpty() && edit && isDateTime(str(guest, "checkout_date"))) out = str(guest, "checkout_date");
            if (!isDateTime(in)) return invalid("Choose the check-in date.");
            if (!isDateTime(out)) return invalid("Choose the check-out date.");
            if (out.compareTo(in) <= 0) return invalid("The check-out must be after the check-in.");
        }

        String code = text(req, "access_code").trim();
        if (code.isEmpty()) {
            code = edit ? str(guest, "access_code") : newCode(state);
        } else if (!code.matches("[A-Za-z0-9]{4,12}")) {
            return invalid("An access code has 4 to 12 letters or digits.");
        }
        JsonObject holder = findCode(code, state);
        if (holder != null && !text(holder, "id").equals(text(guest, "id"))) {
            return refused("The access code " + code + " is already in use.");
        }

        guest.addProperty("guest_category_id", str(category, "guest_category_id"));
        guest.addProperty("name", name);
        guest.addProperty("no_hp", phone);
        guest.addProperty("checkin_date", in);
        guest.addProperty("checkout_date", out);
        guest.addProperty("access_code", code);
        guest.addProperty("permanent", permanent ? 1 : 0);
        guest.add("gate_access", gates);
        guest.add("days_in_week", days);
        return null;
    }

    /** A six-digit code no guest holds. */
    private static String newCode(State state) {
        String code;
        do {
            code = String.valueOf(100000 + CODES.nextInt(900000));
        } while (findCode(code, state) != null);
        return code;
    }

    private static JsonObject findCode(String code, State state) {
        for (JsonElement e : state.table("guests")) {
            if (code.equalsIgnoreCase(str(e.getAsJsonObject(), "access_code"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** A guest as GuestListResponse (resident) or GuestListKeeperResponse (gate) reads it. */
    private static JsonObject guestRow(JsonObject g, State state, boolean resident) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "name", "no_hp", "access_code", "guest_category_id"}) {
            o.addProperty(key, text(g, key));
        }
        o.addProperty("permanent", number(g, "permanent"));
        JsonArray gates = new JsonArray();
        for (JsonElement e : array(g, "gate_access")) {
            JsonObject gate = state.find("gates", "gate_id", str(e.getAsJsonObject(), "gate_id"));
            JsonObject access = new JsonObject();
            if (resident) access.addProperty("gate_id", text(gate, "gate_id"));
            access.addProperty("gate_name", text(gate, "gate_name"));
            gates.add(access);
        }
        o.add("gate_access", gates);
        if (resident) {
            o.addProperty("status", number(g, "status"));
            o.addProperty("checkin_date", text(g, "checkin_date"));
            o.addProperty("checkout_date", text(g, "checkout_date"));
            o.add("days_in_week", array(g, "days_in_week"));
        } else {
            o.addProperty("actual_status", number(g, "actual_status"));
            o.addProperty("actual_checkin", text(g, "actual_checkin"));
            o.addProperty("actual_checkout", text(g, "actual_checkout"));
        }
        return o;
    }

    // ---- gate keeping ----

    /** True for security staff (Security, Supervisor_Security). */
    private static boolean isSecurity(JsonObject user) {
        String level = text(user, "level");
        return "building_management".equalsIgnoreCase(str(user, "user_mobile_type_name"))
                && (level.equalsIgnoreCase("Security") || level.equalsIgnoreCase("Supervisor_Security"));
    }

    /** True when the guest's unit is in one of the towers the staff member guards. */
    private static boolean guards(JsonObject staff, JsonObject guest, State state) {
        JsonObject unit = state.find("residentials", "residential_id", str(guest, "residential_id"));
        return unit != null && array(staff, "tower_id").contains(unit.get("tower_id"));
    }

    /** 1267: access_code; the guest holding it, for security staff of the guest's tower. */
    static JsonObject guestByCode(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        if (!isSecurity(user)) return refused("Only security staff can check access codes.");
        String code = text(req, "access_code").trim();
        if (code.isEmpty()) return invalid("Type the access code.");
        JsonObject guest = findCode(code, state);
        JsonArray data = new JsonArray();
        if (guest == null || !guards(user, guest, state)) return list(data, "No guest has the access code " + code + ".");
        if (number(guest, "status") != 1) return refused("The access code " + code + " is inactive.");
        String out = text(guest, "checkout_date");
        if (number(guest, "permanent") != 1 && isDateTime(out) && out.compareTo(now()) < 0) {
            return refused("The access code " + code + " expired on " + out + ".");
        }
        data.add(guestRow(guest, state, false));
        return list(data, "No guest has the access code " + code + ".");
    }

    /** 1268: guest_id, actual_status "1" check in or "2" check out, datetime (yyyy-MM-dd HH:mm:ss). */
    static JsonObject checkInOut(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        if (!isSecurity(user)) return refused("Only security staff can check guests in or out.");
        JsonObject guest = state.find("guests", "id", str(req, "guest_id"));
        if (guest == null || !guards(user, guest, state)) return refused("No such guest.");
        String status = text(req, "actual_status");
        String when = text(req, "datetime");
        if (!status.equals("1") && !status.equals("2")) return invalid("The status must be 1 (check in) or 2 (check out).");
        if (!isDateTime(when)) return invalid("The time must be yyyy-MM-dd HH:mm:ss.");
        String name = text(guest, "name");
        if (status.equals("1")) {
            if (number(guest, "status") != 1) return refused("The access code of " + name + " is inactive.");
            if (number(guest, "actual_status") == 1) return refused(name + " is already checked in.");
            guest.addProperty("actual_checkin", when);
        } else {
            if (number(guest, "actual_status") != 1) return refused(name + " is not checked in.");
            guest.addProperty("actual_checkout", when);
        }
        guest.addProperty("actual_status", Integer.parseInt(status));
        return ok(name + (status.equals("1") ? " checked in." : " checked out."));
    }

    // ---- members ----

    /** 1274: username, residential_id; the unit's members. */
    static JsonObject members(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject unit = ownUnit(user, str(req, "residential_id"), state);
        if (unit == null) return refused("This unit is not yours.");
        JsonArray data = new JsonArray();
        for (JsonElement e : state.table("members")) {
            JsonObject m = e.getAsJsonObject();
            if (!text(m, "residential_id").equals(text(unit, "residential_id"))) continue;
            JsonObject o = new JsonObject();
            for (String key : new String[]{"id", "nama", "level", "nik", "email", "no_hp", "address",
                    "jenis_kelamin", "tempat_lahir", "tanggal_lahir", "foto_selfie"}) {
                o.addProperty(key, text(m, key));
            }
            JsonObject rid = new JsonObject();
            rid.addProperty("residential_id", text(m, "residential_id"));
            JsonArray rids = new JsonArray();
            rids.add(rid);
            o.add("residential_id", rids);
            data.add(o);
        }
        return list(data, "No member yet.");
    }

    /**
     * 1272: level_user ("penyewa" or "family"), residential_id (one of the caller's units),
     * nama, no_hp, nik, email, jenis_kelamin, tempat_lahir, tanggal_lahir (yyyy-MM-dd), address,
     * password (MD5).
     */
    static JsonObject addMember(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject unit = ownUnit(user, str(req, "residential_id"), state);
        if (unit == null) return refused("This unit is not yours.");
        String password = str(req, "password");
        if (!isMd5(password) || MD5_EMPTY.equalsIgnoreCase(password)) return invalid("A password is required, sent as MD5 hex.");
        JsonObject member = new JsonObject();
        member.add("residential_id", unit.get("residential_id"));
        JsonObject error = fillMember(member, req, state);
        if (error != null) return error;
        member.addProperty("id", String.valueOf(state.nextId("members", "id")));
        member.addProperty("added_by", str(user, "id"));
        member.addProperty("foto_selfie", "");
        member.addProperty("password", password.toLowerCase());
        state.table("members").add(member);
        return ok(text(member, "nama") + " is now a member of " + text(unit, "room_no") + ".");
    }

    /**
     * 1276: penyewa_id of a member of residential_id and action "edit" (the fields of 1272 but
     * the password) or "remove"; a penyewa (renter) may not remove.
     */
    static JsonObject changeMember(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject unit = ownUnit(user, str(req, "residential_id"), state);
        if (unit == null) return refused("This unit is not yours.");
        JsonObject member = state.find("members", "id", str(req, "penyewa_id"));
        if (member == null || !text(member, "residential_id").equals(text(unit, "residential_id"))) {
            return refused("This unit has no such member.");
        }
        String action = text(req, "action");
        if (action.equals("remove")) {
            if ("penyewa".equalsIgnoreCase(str(user, "user_mobile_type_name"))) {
                return refused("Only the unit's owner can remove a member.");
            }
            state.table("members").remove(member);
            return ok(text(member, "nama") + " is no longer a member.");
        }
        if (!action.equals("edit")) return invalid("Unknown action " + action + ".");
        JsonObject edited = member.deepCopy();
        JsonObject error = fillMember(edited, req, state);
        if (error != null) return error;
        for (Map.Entry<String, JsonElement> e : edited.entrySet()) member.add(e.getKey(), e.getValue());
        return ok("Member updated.");
    }

    /** Checks the member fields of 1272/1276 and writes them into member; an error reply or null. */
    private static JsonObject fillMember(JsonObject member, JsonObject req, State state) {
        String level = text(req, "level_user").trim().toLowerCase();
        String nama = text(req, "nama").trim();
        String phone = text(req, "no_hp").trim();
        String email = text(req, "email").trim();
        String nik = text(req, "nik").trim();
        String gender = text(req, "jenis_kelamin").trim().toLowerCase();
        String born = text(req, "tanggal_lahir").trim();
        if (!level.equals("penyewa") && !level.equals("family")) return invalid("Choose the member category.");
        if (nama.isEmpty()) return invalid("The member's name is required.");
        if (!phone.isEmpty() && !phone.matches("\\+?[0-9]{7,15}")) return invalid("Invalid phone number.");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return invalid("Invalid e-mail.");
        if (!nik.isEmpty() && !nik.matches("[0-9]{16}")) return invalid("The ID number must be 16 digits.");
        if (gender.matches("male|pria|l")) gender = "Male";
        else if (gender.matches("female|wanita|p")) gender = "Female";
        else if (!gender.isEmpty()) return invalid("Unknown gender.");
        if (!born.isEmpty()) {
            if (!parses("yyyy-MM-dd", born) || born.length() != 10) return invalid("The birth date must be yyyy-MM-dd.");
            born += "T00:00:00";
        }
        for (JsonElement e : state.table("members")) {
            JsonObject other = e.getAsJsonObject();
            if (other == member || text(other, "id").equals(text(member, "id"))
                    || !text(other, "residential_id").equals(text(member, "residential_id"))) continue;
            if (!phone.isEmpty() && phone.equals(str(other, "no_hp")) || !email.isEmpty() && email.equalsIgnoreCase(str(other, "email"))) {
                return refused("This unit already has a member with this phone number or e-mail.");
            }
        }
        member.addProperty("level", level);
        member.addProperty("nama", nama);
        member.addProperty("no_hp", phone);
        member.addProperty("email", email);
        member.addProperty("nik", nik);
        member.addProperty("jenis_kelamin", gender);
        member.addProperty("tempat_lahir", text(req, "tempat_lahir").trim());
        member.addProperty("tanggal_lahir", born);
        member.addProperty("address", text(req, "address").trim());
        return null;
    }

    // ---- values ----

    private static JsonArray array(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static int number(JsonObject o, String key) {
        try {
            return Integer.parseInt(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean parses(String pattern, String s) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            format.parse(s);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    static boolean isDateTime(String s) {
        return s != null && s.length() == 19 && parses("yyyy-MM-dd HH:mm:ss", s);
    }

    /** A staff time of day: "0000-00-00 HH:mm:ss". */
    private static boolean isTime(String s) {
        return s.matches("0000-00-00 ([01][0-9]|2[0-3]):[0-5][0-9]:[0-5][0-9]");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
