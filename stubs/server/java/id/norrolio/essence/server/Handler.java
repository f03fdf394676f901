/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 */
package id.norrolio.essence.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * One server call. The request is the JSON body of /method or the part "data" of a multipart call;
 * files are the multipart parts that carry a filename (empty for /method). The reply is the whole
 * JSON answer (status, description, and data where the app's pojo has it).
 */
public interface Handler {
    JsonObject handle(JsonObject request, List<Multipart.Part> files, State state);
}
