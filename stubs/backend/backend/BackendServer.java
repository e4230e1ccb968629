// Stand-in for the app's API server, which can't be had: a small HTTP server on this machine's
// loopback that answers each route by computing from a JSON data file (see stubs/backend/README.md).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** The system property that lib.core.network.ServiceFactory reads the base URL from. */
    public static final String BASE_URL_PROPERTY = "app.api.base_url";
    /** The sample data shipped with the code, relative to the checkout. */
    public static final String SAMPLE_DATA = "stubs/backend/sample-data.json";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Computes the answer of one route from the request and the data. */
    public interface Route {
        Object handle(Request request, Store store) throws HttpError;
    }

    /** An answer that is not JSON: a status, its headers and the bytes of its body. */
    public static final class Raw {
        public final int status;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final byte[] body;

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.body = body;
            headers.put("Content-Type", contentType);
        }
    }

    /** Thrown by a route to answer with an error status. */
    public static final class HttpError extends Exception {
        public final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Store store;
    private HttpServer server;

    public BackendServer(Store store) {
        this.store = store;
        MallRoutes.register(this);
        CategoryRoutes.register(this);
        PayRoutes.register(this);
        AccountRoutes.register(this);
        LuckyCatRoutes.register(this);
        DetailRoutes.register(this);
        ReaderRoutes.register(this);
        MallSearchRoutes.register(this);
        SearchRoutes.register(this);
        SeriesRoutes.register(this);
        ActorRoutes.register(this);
        RankRoutes.register(this);
        CommentRoutes.register(this);
        SettingsRoutes.register(this);
    }

    /** Starts a server on a free loopback port with the data of the file, and points the app at it. */
    public static BackendServer start(File dataFile) throws IOException {
        String json = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        return new BackendServer(new Store(JsonParser.parseString(json).getAsJsonObject())).listen(0);
    }

    /** Starts a server with the sample data shipped under stubs/backend. */
    public static BackendServer startWithSampleData() throws IOException {
        return start(new File(SAMPLE_DATA));
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(new File(args.length > 0 ? args[0] : SAMPLE_DATA));
        System.out.println(server.baseUrl());
    }

    public BackendServer listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::serve);
        server.start();
        System.setProperty(BASE_URL_PROPERTY, baseUrl());
        return this;
    }

    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    public Store store() {
        return store;
    }

    /** Adds or replaces the route for a method ("GET", "POST") and a path. */
    public BackendServer route(String method, String path, Route route) {
        routes.put(method + " " + normalize(path), route);
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            if (baseUrl().equals(System.getProperty(BASE_URL_PROPERTY))) {
                System.clearProperty(BASE_URL_PROPERTY);
            }
        }
    }

    /** The usual answer envelope: code 0, a message and the data. */
    public static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("message", "success");
        answer.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return answer;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String text;
        try {
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    query(exchange.getRequestURI().getRawQuery()), body(exchange.getRequestBody()),
                    exchange.getRequestHeaders());
            Route route = routes.get(request.method + " " + normalize(request.path));
            if (route == null) {
                throw new HttpError(404, "no route " + request.method + " " + request.path);
            }
            Object answer;
            synchronized (store) {
                answer = route.handle(request, store);
            }
            if (answer instanceof Raw) {
                sendRaw(exchange, (Raw) answer);
                return;
            }
            text = answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer);
        } catch (HttpError e) {
            status = e.status;
            text = error(e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            text = error(String.valueOf(e));
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendRaw(HttpExchange exchange, Raw raw) throws IOException {
        raw.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(raw.status, head || raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(raw.body);
            }
        }
    }

    private static String error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        return answer.toString();
    }

    private static String normalize(String path) {
        return path.endsWith("/") && path.length() > 1 ? path.substring(0, path.length() - 1) : path;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return result;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return result;
    }

    private static JsonObject body(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        String text = new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }
}
