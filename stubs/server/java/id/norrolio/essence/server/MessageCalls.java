/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import java.util.Map;

/**
 * S4 and S5: messages (1016-1019), chat (1259, 1273, 1278) and the notification token (1010).
 */
public final class MessageCalls {

    private MessageCalls() {
    }

    public static void register(Map<String, Handler> calls) {
    }
}
