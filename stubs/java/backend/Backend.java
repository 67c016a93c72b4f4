package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend server (not available): a small HTTP server on this machine that
 * answers the app's Retrofit calls (httplib/ApiService) from the state it keeps in memory, in the
 * JSON shapes the app's beans read: {"code":0,"message":...,"data":...,"time":...}; code 0 is
 * success. Each part's calls are registered by one *Api class. Run alone with
 * {@code java -cp target/classes:<deps> backend.Backend [port]} (default 8866).
 */
public final class Backend {

    /** One call's answer: returns the bean's data, or throws {@link Fail} with the server's message. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A refused call: answered with code 1 (or the given code) and the message. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(String message) {
            this(1, message);
        }

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * An answer sent as it is, without the app's envelope (the shape of an outside service's API),
     * or a file's bytes (a byte[]), typed by the name the path ends with.
     */
    public static final class Raw {
        final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    public static final int DEFAULT_PORT = 8866;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer server;

    /** The backend answering at the address (its URLs start with it). */
    public Backend(String url) {
        store = new Store(url);
        StartApi.register(this);
        ScaleApi.register(this);
        SocialApi.register(this);
        ShopApi.register(this);
        ContentApi.register(this);
        SettingsApi.register(this);
    }

    public void on(String path, Handler handler) {
        // one handler a call: two parts answering the same path would hide one another
        if (routes.put(Call.normalize(path), handler) != null) throw new IllegalStateException("answered twice: " + path);
    }

    public static Backend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Backend backend = new Backend("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        backend.server = server;
        backend.server.createContext("/", backend::serve);
        backend.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return store.url;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        try {
            Call call = Call.read(exchange, store);
            // a path below a route's ("upload/3/a.jpg") is answered by the route of its first part
            Handler handler = routes.getOrDefault(call.path, routes.get(call.path.split("/")[0]));
            if (handler == null) {
                status = 404;
                answer.put("code", 404);
                answer.put("message", "no such call: " + call.path);
            } else {
                Object data = handler.handle(call);
                if (data instanceof Raw) {
                    reply(exchange, status, ((Raw) data).body);
                    return;
                }
                answer.put("code", 0);
                answer.put("message", call.message);
                answer.put("data", data);
            }
        } catch (Fail f) {
            answer.put("code", f.code);
            answer.put("message", f.getMessage());
        } catch (Exception e) {
            status = 500;
            answer.put("code", 500);
            answer.put("message", String.valueOf(e));
        }
        // the IM calls' beans (CreateGroupInfo, GetGroupInfo) read the code as "error_code"
        answer.put("error_code", answer.get("code"));
        answer.put("time", System.currentTimeMillis() / 1000);
        reply(exchange, status, answer);
    }

    private static void reply(HttpExchange exchange, int status, Object answer) throws IOException {
        boolean file = answer instanceof byte[];
        byte[] body = file ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        String type = file ? URLConnection.guessContentTypeFromName(exchange.getRequestURI().getPath()) : "application/json; charset=utf-8";
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("backend stand-in listening on " + backend.url());
    }
}
