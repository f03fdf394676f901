/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import static id.norrolio.essence.server.Calls.*;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

/**
 * Profile and account: 1002 change password, 1006 create (action assert) and change (action
 * update) the PIN, the multipart /updateprofile. Passwords and PINs arrive as MD5 hex and are
 * stored and compared as such.
 */
public final class ProfileCalls {

    private ProfileCalls() {
    }

    public static void register(Map<String, Handler> calls) {
        calls.put("1002", ProfileCalls::changePassword);
        calls.put("1006/assert", ProfileCalls::createPin);
        calls.put("1006/update", ProfileCalls::changePin);
        calls.put(MockServer.API + "updateprofile", ProfileCalls::updateProfile);
    }

    /** 1002: password (old, MD5) must be the caller's; passwordNew (MD5, not empty) replaces it. */
    static JsonObject changePassword(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        String old = str(req, "password");
        String fresh = str(req, "passwordNew");
        if (!isMd5(old) || !isMd5(fresh)) return invalid("Old and new password are required, sent as MD5 hex.");
        if (MD5_EMPTY.equalsIgnoreCase(fresh)) return invalid("The new password cannot be empty.");
        if (!old.equalsIgnoreCase(text(user, "password"))) return refused("The old password is wrong.");
        user.addProperty("password", fresh.toLowerCase());
        return ok("Password changed.");
    }

    /** 1006 action assert: pin (MD5, not empty) becomes the PIN of a caller who has none. */
    static JsonObject createPin(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        String pin = str(req, "pin");
        if (!isMd5(pin) || MD5_EMPTY.equalsIgnoreCase(pin)) return invalid("A PIN is required, sent as MD5 hex.");
        if (isMd5(str(user, "pin"))) return refused("A PIN is already set; change it instead.");
        user.addProperty("pin", pin.toLowerCase());
        return ok("PIN created.");
    }

    /** 1006 action update: pin (old, MD5) must be the caller's; pinNew (MD5, not empty) replaces it. */
    static JsonObject changePin(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        String old = str(req, "pin");
        String fresh = str(req, "pinNew");
        if (!isMd5(old) || !isMd5(fresh) || MD5_EMPTY.equalsIgnoreCase(fresh)) {
            return invalid("Old and new PIN are required, sent as MD5 hex.");
        }
        if (!isMd5(str(user, "pin"))) return refused("No PIN is set yet; create one first.");
        if (!old.equalsIgnoreCase(str(user, "pin"))) return refused("The old PIN is wrong.");
        user.addProperty("pin", fresh.toLowerCase());
        return ok("PIN changed.");
    }

    /**
     * Multipart /updateprofile, part data (EditProfilRequest: username, user_mobile_type_name,
     * owner_id, nama, nik, no_hp, alamat, jenis_kelamin, tempat_lahir, tanggal_lahir yyyy-MM-dd)
     * and file parts: a filename ending "_selfie.jpg" becomes foto_selfie, "_id.jpg" foto_id.
     */
    static JsonObject updateProfile(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        if (str(req, "owner_id") != null && !str(req, "owner_id").equals(str(user, "id"))) {
            return refused("This profile belongs to another account.");
        }
        String nama = text(req, "nama").trim();
        String nik = text(req, "nik").trim();
        String noHp = text(req, "no_hp").trim();
        String born = text(req, "tanggal_lahir").trim();
        if (nama.isEmpty() || nik.isEmpty()) return invalid("Name and ID number are required.");
        if (!nik.matches("[0-9]{16}")) return invalid("The ID number must be 16 digits.");
        if (!noHp.isEmpty() && !noHp.matches("\\+?[0-9]{8,15}")) return invalid("Invalid phone number.");
        if (!born.isEmpty()) {
            try {
                SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
                day.setLenient(false);
                born = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(day.parse(born));
            } catch (ParseException e) {
                return invalid("The date of birth must be yyyy-MM-dd.");
            }
        }
        JsonObject owner = state.find("users", "nik", nik);
        if (owner != null && owner != user) return refused("The ID number belongs to another account.");
        owner = noHp.isEmpty() ? null : state.findUser(noHp);
        if (owner != null && owner != user) return refused("The phone number is used by another account.");
        user.addProperty("nama", nama);
        user.addProperty("nik", nik);
        if (!noHp.isEmpty()) user.addProperty("no_hp", noHp);
        if (str(req, "alamat") != null) user.addProperty("address", str(req, "alamat"));
        if (!blank(str(req, "jenis_kelamin"))) user.addProperty("jenis_kelamin", str(req, "jenis_kelamin"));
        if (str(req, "tempat_lahir") != null) user.addProperty("tempat_lahir", str(req, "tempat_lahir"));
        if (!born.isEmpty()) user.addProperty("tanggal_lahir", born);
        for (Multipart.Part file : files) {
            String name = file.filename == null ? "" : file.filename.toLowerCase();
            if (file.bytes.length == 0) continue;
            if (name.endsWith("_selfie.jpg")) user.addProperty("foto_selfie", state.storeFile(file));
            else if (name.endsWith("_id.jpg")) user.addProperty("foto_id", state.storeFile(file));
        }
        return ok("Profile updated.");
    }
}
