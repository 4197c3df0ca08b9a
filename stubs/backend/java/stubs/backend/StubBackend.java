/*
 * Stand-in for the app's backend (can't be had here): answers the five endpoints the app calls
 * from backend.json and serves the images it names; used by the tests and the launcher only.
 *
 * Clients reach it as an HTTP proxy (http.proxyHost/http.proxyPort), so the host in the request
 * is ignored and only the path counts.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubBackend {
    private static final String API = "/m4/motivational-quotes/api/v1/";
    private static final String IMAGES = "/images/";

    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor;
    private final AtomicInteger requests = new AtomicInteger();

    private StubBackend() throws IOException {
        try (InputStream in = StubBackend.class.getResourceAsStream("/backend.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static StubBackend start() {
        try {
            StubBackend backend = new StubBackend();
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public int requests() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(IMAGES)) {
                serveImage(exchange, path.substring(IMAGES.length()));
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject answer = path.startsWith(API) ? answer(path.substring(API.length()), form(body)) : null;
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
    }

    private JsonObject answer(String endpoint, Map<String, String> form) {
        switch (endpoint) {
            case "generalsetting": return settings();
            case "getLanguageList": return success(data.getAsJsonArray("languages"));
            case "getInfoList": return categoriesWhere("lang_id", form.get("lang_id"));
            case "getSingleInfo": return categoriesWhere("id", form.get("info_id"));
            case "faq": return success(data.getAsJsonArray("faq"));
            default: return null;
        }
    }

    private JsonObject settings() {
        JsonObject s = data.getAsJsonObject("settings");
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        for (String key : new String[] {"term_condition", "privacy_policy", "ads_sdk_id", "support_email"}) {
            out.add(key, s.get(key));
        }
        for (String key : new String[] {"banner", "full", "video_banner"}) {
            JsonObject unit = new JsonObject();
            unit.add("value", s.get(key));
            JsonArray list = new JsonArray();
            list.add(unit);
            out.add(key, list);
        }
        return out;
    }

    private JsonObject categoriesWhere(String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get(field).getAsString().equals(value)) {
                found.add(c);
            }
        }
        if (found.size() == 0) {
            JsonObject failure = new JsonObject();
            failure.addProperty("status", "failure");
            failure.addProperty("message", "Data not found");
            return failure;
        }
        return success(found);
    }

    private static JsonObject success(JsonArray content) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.add("content", content);
        return out;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static void serveImage(HttpExchange exchange, String name) throws IOException {
        InputStream in = StubBackend.class.getResourceAsStream(IMAGES + name);
        if (in == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] bytes;
        try (in) {
            bytes = in.readAllBytes();
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
