/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import java.util.Map;

/**
 * S7 and S12: maintenance requests and engineers' tasks (1108, 1109, 1117, 1119-1123, 1266, 1282, the multipart maintenance paths).
 */
public final class MaintenanceCalls {

    private MaintenanceCalls() {
    }

    public static void register(Map<String, Handler> calls) {
    }
}
