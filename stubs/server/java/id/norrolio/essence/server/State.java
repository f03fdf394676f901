/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The server's in-memory state: every top-level array of seed.json is a table of JSON records
 * (users, towers, residentials, buildings, and the rest), plus the sessions
 * of logged-in users, the ID checks that allow one password reset, and uploaded files.
 * Records are JsonObjects so that replies can copy their keys as the app's pojos name them.
 */
public final class State {

    private final Map<String, JsonArray> tables = new HashMap<>();
    /** Ids of the users who are logged in. */
    private final Set<String> sessions = new HashSet<>();
    /** Ids of the users whose e-mail and ID number were checked (1005) for a reset (1004). */
    private final Set<String> resetGrants = new HashSet<>();
    private final Map<String, Multipart.Part> files = new HashMap<>();
    private String baseUrl = "http://localhost:8089/";

    /** Loads /seed.json from the class path, else stubs/server/data/seed.json from the working directory. */
    public static State fromSeed() throws IOException {
        InputStream in = State.class.getResourceAsStream("/seed.json");
        if (in == null) {
            in = new FileInputStream("stubs/server/data/seed.json");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new State(new Gson().fromJson(reader, JsonObject.class));
        }
    }

    public State(JsonObject seed) {
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                tables.put(entry.getKey(), entry.getValue().getAsJsonArray());
            }
        }
    }

    /** The records of a seed section, created empty when the seed has none; changes are kept. */
    public JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The first record of table whose key equals value (compared as strings), or null. */
    public JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : table(table)) {
            if (value.equals(Calls.str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** One more than the largest numeric key in table (1 for an empty table). */
    public long nextId(String table, String key) {
        long max = 0;
        for (JsonElement e : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(Calls.str(e.getAsJsonObject(), key)));
            } catch (NumberFormatException | NullPointerException ignored) {
                // non-numeric ids do not count
            }
        }
        return max + 1;
    }

    /**
     * The user known by ident: the username, the e-mail (any case) or the phone number. Login
     * accepts what the user typed; later calls send pref username, which is the phone number.
     */
    public JsonObject findUser(String ident) {
        if (ident == null || ident.trim().isEmpty()) return null;
        String id = ident.trim();
        for (JsonElement e : table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (id.equals(Calls.str(u, "username")) || id.equals(Calls.str(u, "no_hp"))
                    || id.equalsIgnoreCase(Calls.str(u, "email"))) {
                return u;
            }
        }
        return null;
    }

    /**
     * The logged-in user who sent request: its username names a user with a session, and its
     * user_mobile_type_name, when sent, is that user's type. Null means "not logged in" (07).
     */
    public JsonObject caller(JsonObject request) {
        JsonObject user = findUser(Calls.str(request, "username"));
        if (user == null || !sessions.contains(Calls.str(user, "id"))) return null;
        String type = Calls.str(request, "user_mobile_type_name");
        if (type != null && !type.equalsIgnoreCase(Calls.str(user, "user_mobile_type_name"))) return null;
        return user;
    }

    public void login(JsonObject user) {
        sessions.add(Calls.str(user, "id"));
    }

    /** Ends the user's session; false when there was none. */
    public boolean logout(JsonObject user) {
        return sessions.remove(Calls.str(user, "id"));
    }

    public boolean isLoggedIn(JsonObject user) {
        return sessions.contains(Calls.str(user, "id"));
    }

    public void grantReset(JsonObject user) {
        resetGrants.add(Calls.str(user, "id"));
    }

    /** Uses up the user's reset grant; false when there was none. */
    public boolean takeResetGrant(JsonObject user) {
        return resetGrants.remove(Calls.str(user, "id"));
    }

    /** Keeps an uploaded file under a fresh name and returns the URL it is served from. */
    public String storeFile(Multipart.Part part) {
        String clean = part.filename == null ? "file" : part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = (files.size() + 1) + "_" + clean;
        files.put(name, part);
        return baseUrl + "files/" + name;
    }

    public Multipart.Part file(String name) {
        return files.get(name);
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The server's own address, ending in "/", for the links a reply carries. */
    public String baseUrl() {
        return baseUrl;
    }
}
