/*
 * Part of the replacement backend (stubs/server) for tests; start it with
 * java -cp <classes>:<gson jar>:stubs/server/data id.norrolio.essence.server.MockServer
 * (port: -Dessence.port=N or ESSENCE_PORT, default 8089, the app's default base URL).
 */
package id.norrolio.essence.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement backend: the JDK's HTTP server on localhost answering the paths of both
 * ApiService interfaces. POST {@link #API}method carries a JSON body dispatched on its "method"
 * (and "method/action" when a handler is registered under that key, e.g. "1006/assertwprofile");
 * the multipart paths carry a part "data" (JSON) and file parts named "file", dispatched on the
 * full path when a handler is registered under it, else like /method. GET /files/NAME serves
 * uploaded files. Each start loads a fresh State from seed.json.
 */
public final class MockServer {

    public static final String API = "/api/norrolio/mobileapps/";
    private static final Gson GSON = new Gson();

    /** All calls, one line a feature group; a key registered twice stops the start. */
    static Map<String, Handler> calls() {
        Map<String, Handler> calls = new HashMap<String, Handler>() {
            @Override
            public Handler put(String key, Handler handler) {
                if (containsKey(key)) throw new IllegalStateException("two handlers for " + key);
                return super.put(key, handler);
            }
        };
        AccountCalls.register(calls);
        WalletCalls.register(calls);
        ProfileCalls.register(calls);
        MessageCalls.register(calls);
        HomeCalls.register(calls);
        MaintenanceCalls.register(calls);
        UnitCalls.register(calls);
        ForumCalls.register(calls);
        BillCalls.register(calls);
        PpobCalls.register(calls);
        ShopCalls.register(calls);
        AmenityCalls.register(calls);
        return calls;
    }

    private final HttpServer http;
    private volatile State state;
    private final Map<String, Handler> calls = calls();

    private MockServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
    }

    /** Starts on localhost:port (0 picks a free port) with a fresh state from the seed. */
    public static MockServer start(int port) throws IOException {
        State state = State.fromSeed();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        MockServer server = new MockServer(http, state);
        state.setBaseUrl("http://localhost:" + http.getAddress().getPort() + "/");
        http.createContext("/", server::serve);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    /** Drops what was stored and starts again from the seed, keeping the same address. */
    public void reset() throws IOException {
        State fresh = State.fromSeed();
        fresh.setBaseUrl("http://localhost:" + port() + "/");
        state = fresh;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        String port = System.getProperty("essence.port", System.getenv("ESSENCE_PORT"));
        MockServer server = start(port == null || port.isEmpty() ? 8089 : Integer.parseInt(port));
        System.out.println("Essence replacement server on http://localhost:" + server.port() + "/");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/files/")) {
                Multipart.Part file;
                State state = this.state;
                synchronized (state) {
                    file = state.file(path.substring("/files/".length()));
                }
                if (file == null) {
                    send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, file.contentType == null ? "application/octet-stream" : file.contentType, file.bytes);
                }
                return;
            }
            if (!ex.getRequestMethod().equals("POST") || !path.startsWith(API)) {
                send(ex, 404, "text/plain", ("no such call: " + ex.getRequestMethod() + " " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject reply = answer(path, type, body);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", ("server error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Parses the request, picks the handler and runs it on the state. */
    JsonObject answer(String path, String contentType, byte[] body) {
        JsonObject request;
        List<Multipart.Part> files = new ArrayList<>();
        boolean multipart = contentType != null && contentType.toLowerCase().startsWith("multipart/form-data");
        try {
            if (multipart) {
                String data = null;
                for (Multipart.Part part : Multipart.parse(body, contentType)) {
                    if (part.filename != null) files.add(part);
                    else if ("data".equals(part.name)) data = part.text();
                }
                if (data == null) return log(path, Calls.invalid("The part data is missing."));
                request = GSON.fromJson(data, JsonObject.class);
            } else {
                request = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            }
        } catch (JsonParseException | IllegalArgumentException e) {
            return log(path, Calls.invalid("Malformed request: " + e.getMessage()));
        }
        if (request == null) return log(path, Calls.invalid("The request body is empty."));
        String key = multipart && calls.containsKey(path) ? path : Calls.str(request, "method");
        if (Calls.blank(key)) {
            return log(path, multipart ? Calls.reply(Calls.NOT_SERVED, "The path " + path + " is not served.")
                    : Calls.invalid("The field method is missing."));
        }
        String action = Calls.str(request, "action");
        if (calls.containsKey(key + "/" + action)) key = key + "/" + action;
        Handler handler = calls.get(key);
        if (handler == null) {
            return log(key, Calls.reply(Calls.NOT_SERVED, "Method " + key
                    + (action != null ? " action " + action : "") + " is not served."));
        }
        State state = this.state;
        synchronized (state) {
            return log(key, handler.handle(request, Collections.unmodifiableList(files), state));
        }
    }

    private static JsonObject log(String key, JsonObject reply) {
        System.out.println("[essence-server] " + key + " -> " + Calls.str(reply, "status") + " " + Calls.str(reply, "description"));
        return reply;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
