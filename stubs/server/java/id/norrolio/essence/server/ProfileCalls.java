/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import java.util.Map;

/**
 * S3: profile and account: 1002 change password, 1006 create and change PIN, the multipart /updateprofile.
 */
public final class ProfileCalls {

    private ProfileCalls() {
    }

    public static void register(Map<String, Handler> calls) {
    }
}
