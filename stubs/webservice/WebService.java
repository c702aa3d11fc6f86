package webservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's web service (webservices/bpscwebservice.php), which cannot be had here:
 * an HTTP server on loopback, on a free port, that answers the four tasks from stubs/data.json
 * and serves the notes' pictures from stubs/.
 */
public class WebService {

    final Gson gson = new Gson();
    final JsonObject data;
    final Map<String, String> devices = new HashMap<>();
    final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);

    public WebService() throws IOException {
        try (FileReader reader = new FileReader("stubs/data.json")) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        server.createContext("/webservices/bpscwebservice.php", this::task);
        server.createContext("/stubs/", exchange -> reply(exchange, Files.readAllBytes(Paths.get("." + exchange.getRequestURI().getPath()))));
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    void task(HttpExchange exchange) throws IOException {
        JsonObject request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), "UTF-8"), JsonObject.class);
        String task = exchange.getRequestURI().getQuery().replace("task=", "");
        JsonElement answer = null;
        if (task.equals("get_category")) {
            JsonArray children = new JsonArray();
            for (JsonElement category : data.getAsJsonArray("categories"))
                if (category.getAsJsonObject().get("parent").equals(request.get("cat_id")))
                    children.add(category);
            answer = children;
        } else if (task.equals("get_notes")) {
            answer = data.getAsJsonObject("notes").get(request.get("cat_id").getAsString());
        } else if (task.equals("get_mcq")) {
            answer = data.getAsJsonObject("mcq").get(request.get("cat_id").getAsString());
            if (answer == null)
                answer = new JsonArray();
        } else if (task.equals("register_device")) {
            String deviceId = request.get("device_id").getAsString();
            devices.putIfAbsent(deviceId, String.valueOf(devices.size() + 1));
            JsonObject device = new JsonObject();
            device.addProperty("id", devices.get(deviceId));
            answer = device;
        }
        // {base} in the data stands for this server's address
        reply(exchange, gson.toJson(answer).replace("{base}", url()).getBytes("UTF-8"));
    }

    void reply(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
