// Stand-in for the site's backend server (not reachable here): serves the posts, pages, categories
// and tags of stubs/backend/site.json as {"items": [...]}, filtered by the query (each parameter
// names a field and lists the values it may hold; order=asc|desc|featured sorts), and records the
// purchases that the app posts to /purchases.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class BackendServer {

    private static final JsonArray PURCHASES = new JsonArray();

    private static JsonObject site;

    public static synchronized void start(String baseUrl) throws IOException {
        site = JsonParser.parseReader(new FileReader("stubs/backend/site.json")).getAsJsonObject();
        URI uri = URI.create(baseUrl);
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        } catch (BindException e) {
            return; // already serving
        }
        server.createContext("/", BackendServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replace("/", "");
        JsonArray items = new JsonArray();
        if (name.equals("purchases")) {
            synchronized (PURCHASES) {
                if (exchange.getRequestMethod().equals("POST")) {
                    PURCHASES.add(JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)));
                }
                items = PURCHASES.deepCopy();
            }
        } else if (site.has(name)) {
            List<JsonObject> found = new ArrayList<>();
            site.getAsJsonArray(name).forEach(e -> found.add(e.getAsJsonObject()));
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                String value = URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8);
                if (kv[0].equals("order")) {
                    Comparator<JsonObject> byDate = Comparator.comparing(o -> o.get("date").getAsString());
                    found.sort(value.equals("asc") ? byDate : value.equals("desc") ? byDate.reversed()
                            : Comparator.<JsonObject, Boolean>comparing(o -> !o.has("featured") || !o.get("featured").getAsBoolean()).thenComparing(byDate.reversed()));
                } else {
                    List<String> wanted = Arrays.asList(value.split(","));
                    found.removeIf(o -> !holdsAny(o.get(kv[0]), wanted));
                }
            }
            found.forEach(items::add);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = ("{\"items\":" + items + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean holdsAny(JsonElement field, List<String> wanted) {
        JsonArray values = new JsonArray();
        if (field != null && field.isJsonArray()) {
            values = field.getAsJsonArray();
        } else if (field != null) {
            values.add(field);
        }
        for (JsonElement e : values) {
            if (wanted.contains(e.getAsString())) {
                return true;
            }
        }
        return false;
    }
}
