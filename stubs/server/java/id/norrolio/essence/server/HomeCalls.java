/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import java.util.Map;

/**
 * S6 and S14: emergency and information (1106, 1124, 1260) and the resident's home (1007, 1011, 1012, 1107, 1275).
 */
public final class HomeCalls {

    private HomeCalls() {
    }

    public static void register(Map<String, Handler> calls) {
    }
}
