/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import java.util.Map;

/**
 * S9: bills, deposit top-up, credit card and history (1044, 1065, 1070, 1102, 1103, 1118, 1126, 1129, 1281).
 */
public final class BillCalls {

    private BillCalls() {
    }

    public static void register(Map<String, Handler> calls) {
    }
}
