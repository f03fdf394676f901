/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import java.util.Map;

/**
 * S11: the shop (1104, 1105, 1110-1114).
 */
public final class ShopCalls {

    private ShopCalls() {
    }

    public static void register(Map<String, Handler> calls) {
    }
}
