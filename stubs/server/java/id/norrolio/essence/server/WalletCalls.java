/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import static id.norrolio.essence.server.Calls.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * The deposit wallet: 1064 the caller's balance (the user's "saldo" in the state). The calls that
 * pay from the deposit or top it up change that same field.
 */
public final class WalletCalls {

    private WalletCalls() {
    }

    public static void register(Map<String, Handler> calls) {
        calls.put("1064", WalletCalls::saldo);
    }

    /** 1064: username (+ user_mobile_type_name, email, residential_id). */
    static JsonObject saldo(JsonObject req, List<Multipart.Part> files, State state) {
        JsonObject user = state.caller(req);
        if (user == null) return expired();
        JsonObject datum = new JsonObject();
        datum.addProperty("saldo", saldo(user));
        JsonArray data = new JsonArray();
        data.add(datum);
        return ok("Balance", data);
    }

    public static double saldo(JsonObject user) {
        return user.has("saldo") ? user.get("saldo").getAsDouble() : 0;
    }

    /** Takes the amount from the user's balance; false (and nothing taken) when it is short. */
    public static boolean debit(JsonObject user, double amount) {
        if (amount > saldo(user)) return false;
        user.addProperty("saldo", saldo(user) - amount);
        return true;
    }

    public static void credit(JsonObject user, double amount) {
        user.addProperty("saldo", saldo(user) + amount);
    }
}
