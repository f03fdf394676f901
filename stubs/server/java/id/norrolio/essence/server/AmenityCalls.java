/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import java.util.Map;

/**
 * S13: amenities and local services (1256-1258, 1263, 1271, 1277, 1283 with a booking body).
 */
public final class AmenityCalls {

    private AmenityCalls() {
    }

    public static void register(Map<String, Handler> calls) {
    }
}
