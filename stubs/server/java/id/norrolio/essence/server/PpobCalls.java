/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import java.util.Map;

/**
 * S10: PPOB bill payments (1066, 1068).
 */
public final class PpobCalls {

    private PpobCalls() {
    }

    public static void register(Map<String, Handler> calls) {
    }
}
