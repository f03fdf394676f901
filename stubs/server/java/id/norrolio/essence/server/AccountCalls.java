/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import static id.norrolio.essence.server.Calls.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Sign-in calls: 1000 login, 1001 logout, 1003 profile, 1004 reset password, 1005 ID check, 1006
 * action assertwprofile (profile completion) and the multipart /insertprofile that does the same.
 * Passwords and PINs arrive as MD5 hex and are stored and compared as such.
 */
public final class AccountCalls {

    private AccountCalls() {
    }

    public static void register(Map<String, Handler> calls) {
        calls.put("1000", AccountCalls::login);
        calls.put("1001", AccountCalls::logout);
        calls.put("1003", AccountCalls::profile);
        calls.put("1004", AccountCalls::resetPassword);
        calls.put("1005", AccountCalls::verifyId);
        calls.put("1006/assertwprofile", AccountCalls::completeProfile);
        calls.put(MockServer.API + "insertprofile", AccountCalls::completeProfile);
    }

    /** 1000: username (username, e-mail or phone as typed) and password (MD5). */
    static JsonObject login(JsonObject req, List<Multipart.Part> files, State state) {
        String username = str(req, "username");
        String password = str(req, "password");
        if (blank(username) || blank(password)) return invalid("Username and password are required.");
        if (!isMd5(password)) return invalid("The password must be sent as MD5 hex.");
        JsonObject user = state.findUser(username);
        if (user == null || !password.equalsIgnoreCase(text(user, "password"))) {
            return refused("Wrong username or password.");
        }
        state.login(user);
        JsonObject datum = new JsonObject();
        datum.add("profile", loginProfile(user, state));
        datum.addProperty("flag_pin_transaksi", isMd5(str(user, "pin")) ? 1 : 0);
        datum.addProperty("ftc_password", "1".equals(str(user, "ftc_password")) ? 1 : 0);
        JsonArray data = new JsonArray();
        data.add(datum);
        return ok("Login success", data);
    }

    /** LoginResponse.Datum.profile, with the user's units expanded from residentials, towers and buildings. */
    private static JsonObject loginProfile(JsonObject user, State state) {
        JsonObject p = new JsonObject();
        for (String key : new String[]{"id", "nama", "no_hp", "email", "address", "foto_selfie",
                "user_mobile_type_name", "user_mobile_type_id", "level", "cid"}) {
            p.addProperty(key, text(user, key));
        }
        JsonArray units = new JsonArray();
        JsonArray towerIds = new JsonArray();
        JsonArray unitIds = user.has("residential_id") ? user.getAsJsonArray("residential_id") : new JsonArray();
        for (JsonElement id : unitIds) {
            JsonObject r = state.find("residentials", "residential_id", id.getAsString());
            if (r == null) continue;
            JsonObject tower = state.find("towers", "tower_id", str(r, "tower_id"));
            JsonObject building = state.find("buildings", "cid", str(tower, "cid"));
            JsonObject unit = new JsonObject();
            unit.add("residential_id", r.get("residential_id"));
            unit.addProperty("room_no", str(r, "room_no"));
            unit.addProperty("type", str(r, "type"));
            unit.addProperty("floor", str(r, "floor"));
            unit.addProperty("cid_initial", str(building, "cid_initial"));
            unit.addProperty("cid_nama", str(building, "cid_nama"));
            unit.addProperty("tower", str(tower, "tower"));
            unit.addProperty("tower_initial", str(tower, "tower_initial"));
            units.add(unit);
            if (tower != null && !towerIds.contains(tower.get("tower_id"))) towerIds.add(tower.get("tower_id"));
        }
        p.add("residential_id", units);
        p.add("tower_id", user.has("tower_id") ? user.getAsJsonArray("tower_id") : towerIds);
        return p;
    }

    /** 1001: username, user_mobile_type_name; ends the session. */
    static JsonObject logout(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        state.logout(user);
        return ok("Logout success");
    }

    /** 1003: username, user_mobile_type_name; ProfilResponse.data[0]. */
    static JsonObject profile(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject datum = new JsonObject();
        for (String key : new String[]{"nama", "email", "no_hp", "address", "tempat_lahir",
                "jenis_kelamin", "nik", "tanggal_lahir", "foto_selfie", "foto_id"}) {
            datum.addProperty(key, text(user, key));
        }
        JsonArray data = new JsonArray();
        data.add(datum);
        return ok("Success", data);
    }

    /** 1005: username (e-mail), id (KTP number), create_sessionid "Y" allows one reset (1004). */
    static JsonObject verifyId(JsonObject req, List<Multipart.Part> files, State state) {
        String email = str(req, "username");
        String id = str(req, "id");
        if (blank(email) || blank(id)) return invalid("E-mail and ID number are required.");
        JsonObject user = state.findUser(email);
        if (user == null || blank(str(user, "nik")) || !id.trim().equals(str(user, "nik"))) {
            return refused("No account matches this e-mail and ID number.");
        }
        if ("Y".equalsIgnoreCase(str(req, "create_sessionid"))) state.grantReset(user);
        JsonObject datum = new JsonObject();
        datum.addProperty("user_mobile_type_name", text(user, "user_mobile_type_name"));
        JsonArray data = new JsonArray();
        data.add(datum);
        return ok("ID verified", data);
    }

    /** 1004: username (e-mail), passwordNew (MD5), user_mobile_type_name; needs a prior 1005. */
    static JsonObject resetPassword(JsonObject req, List<Multipart.Part> files, State state) {
        String email = str(req, "username");
        String password = str(req, "passwordNew");
        if (blank(email) || blank(password)) return invalid("E-mail and new password are required.");
        if (!isMd5(password)) return invalid("The new password must be sent as MD5 hex.");
        if (MD5_EMPTY.equalsIgnoreCase(password)) return invalid("The new password cannot be empty.");
        JsonObject user = state.findUser(email);
        String type = str(req, "user_mobile_type_name");
        if (user == null || (type != null && !type.equalsIgnoreCase(str(user, "user_mobile_type_name")))) {
            return refused("No account matches this e-mail.");
        }
        if (!state.takeResetGrant(user)) {
            return reply(SESSION_EXPIRED, "Verify your e-mail and ID number first.");
        }
        user.addProperty("password", password.toLowerCase());
        return ok("Password has been reset.");
    }

    /**
     * 1006 action assertwprofile (and /insertprofile): the logged-in user whose profile is not
     * complete (ftc_password 0) sets nama, nik, email, address, jenis_kelamin, no_hp ("" keeps
     * the phone), password and pin (MD5; pinNew, when sent, must equal pin). File parts, if any,
     * become foto_selfie (filename containing "selfie") or foto_id.
     */
    static JsonObject completeProfile(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        if ("1".equals(str(user, "ftc_password"))) return refused("The profile is already complete.");
        String nama = text(req, "nama").trim();
        String nik = text(req, "nik").trim();
        String email = text(req, "email").trim();
        String noHp = text(req, "no_hp").trim();
        String password = str(req, "password");
        String pin = str(req, "pin");
        String pinNew = str(req, "pinNew") != null ? str(req, "pinNew") : str(req, "pin_new");
        if (nama.isEmpty() || nik.isEmpty() || email.isEmpty()) {
            return invalid("Name, ID number and e-mail are required.");
        }
        if (!nik.matches("[0-9]{16}")) return invalid("The ID number must be 16 digits.");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return invalid("Invalid e-mail.");
        if (!noHp.isEmpty() && !noHp.matches("\\+?[0-9]{8,15}")) return invalid("Invalid phone number.");
        if (!isMd5(password) || MD5_EMPTY.equalsIgnoreCase(password)) {
            return invalid("A password is required, sent as MD5 hex.");
        }
        if (!isMd5(pin) || MD5_EMPTY.equalsIgnoreCase(pin)) return invalid("A PIN is required, sent as MD5 hex.");
        if (pinNew != null && !pin.equalsIgnoreCase(pinNew)) return invalid("The PIN confirmation does not match.");
        if (other(state.findUser(email), user)) return refused("The e-mail is used by another account.");
        if (other(state.find("users", "nik", nik), user)) return refused("The ID number belongs to another account.");
        if (!noHp.isEmpty() && other(state.findUser(noHp), user)) {
            return refused("The phone number is used by another account.");
        }
        user.addProperty("nama", nama);
        user.addProperty("nik", nik);
        user.addProperty("email", email);
        if (!noHp.isEmpty()) user.addProperty("no_hp", noHp);
        if (str(req, "address") != null) user.addProperty("address", str(req, "address"));
        if (!blank(str(req, "jenis_kelamin"))) user.addProperty("jenis_kelamin", str(req, "jenis_kelamin"));
        user.addProperty("password", password.toLowerCase());
        user.addProperty("pin", pin.toLowerCase());
        user.addProperty("ftc_password", 1);
        for (Multipart.Part file : files) {
            if (file.bytes.length == 0) continue;
            String url = state.storeFile(file);
            boolean selfie = file.filename != null && file.filename.toLowerCase().contains("selfie");
            user.addProperty(selfie ? "foto_selfie" : "foto_id", url);
        }
        return ok("Profile completed.");
    }

    private static boolean other(JsonObject found, JsonObject user) {
        return found != null && found != user;
    }
}
