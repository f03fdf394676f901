/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import java.util.Map;

/**
 * S7 and S12: units, members, guests and gate keeping (1101, 1261-1265, 1267, 1268, 1272, 1274, 1276, 1279, 1280, 1283 with a residence body).
 */
public final class UnitCalls {

    private UnitCalls() {
    }

    public static void register(Map<String, Handler> calls) {
        calls.put("1283", AmenityCalls::slots);
    }
}
