// Stand-in of the Hypixel public API v1 (a game's server): a small HTTP server on this machine.
package hypixel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers /friends and /player from a JSON data file that holds the accepted "keys", the "players"
 * and the friendship "records", written as the API writes them. A wrong key gets 403 with success
 * false; an unknown player gets "player": null. UUIDs are taken with or without hyphens.
 */
public class ApiServer {

    /**
     * @return the base address of the started server
     */
    public static String start(File dataFile) throws IOException {
        final JsonObject data;
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = new HashMap<>();
                String rawQuery = exchange.getRequestURI().getQuery();
                for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
                    String[] keyValue = pair.split("=", 2);
                    if (keyValue.length == 2) query.put(keyValue[0], keyValue[1]);
                }
                String uuid = query.containsKey("uuid") ? query.get("uuid").replace("-", "").toLowerCase() : "";
                String path = exchange.getRequestURI().getPath();
                JsonObject reply = new JsonObject();
                int status = 200;
                if (!contains(data.getAsJsonArray("keys"), query.get("key"))) {
                    status = 403;
                    reply.addProperty("success", false);
                    reply.addProperty("cause", "Invalid API key");
                } else if (path.equals("/friends")) {
                    JsonArray records = new JsonArray();
                    for (JsonElement record : data.getAsJsonArray("records")) {
                        JsonObject fields = record.getAsJsonObject();
                        if (fields.get("uuidSender").getAsString().equals(uuid) || fields.get("uuidReceiver").getAsString().equals(uuid)) {
                            records.add(record);
                        }
                    }
                    reply.addProperty("success", true);
                    reply.addProperty("uuid", uuid);
                    reply.add("records", records);
                } else if (path.equals("/player")) {
                    JsonElement player = JsonNull.INSTANCE;
                    for (JsonElement candidate : data.getAsJsonArray("players")) {
                        if (candidate.getAsJsonObject().get("uuid").getAsString().equals(uuid)) player = candidate;
                    }
                    reply.addProperty("success", true);
                    reply.add("player", player);
                } else {
                    status = 404;
                    reply.addProperty("success", false);
                    reply.addProperty("cause", "Invalid endpoint");
                }
                byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(status, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        // Returns a plain http address on the loopback interface, with a port the system picked,
        // unlike the public API, which is served over HTTPS at a fixed host; the trailing slash
        // lets getURL append the endpoint name directly.
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement element : values) {
            if (element.getAsString().equals(value)) return true;
        }
        return false;
    }
}
