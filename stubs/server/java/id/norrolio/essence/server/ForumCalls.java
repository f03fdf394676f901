/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import java.util.Map;

/**
 * S8: the forum (1251-1255, 1269, 1270 and the multipart forum paths).
 */
public final class ForumCalls {

    private ForumCalls() {
    }

    public static void register(Map<String, Handler> calls) {
    }
}
