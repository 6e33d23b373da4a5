// Stand-in for the weather API server, which can't be reached from here: serves the current
// weather ("weather") and the five-day three-hour forecast ("forecast") on loopback from the few
// cities of cities.json, beside this file. Values are in metric units.
package weatherapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the cities array once in the constructor, then answers each request on the two loopback
 * contexts by parsing the raw query, choosing a city by the q name (trimmed, case-insensitive) or
 * else the one nearest to lat and lon, and writing JSON built from slot and single. Unlike the
 * real service, it ignores appid and units, so no key is checked and values come back as stored
 * whatever units asks for.
 */
public class WeatherApiServer {
    private final JsonArray cities;
    private final HttpServer server;

    public WeatherApiServer() throws IOException {
        try (InputStreamReader data = new InputStreamReader(
                WeatherApiServer.class.getResourceAsStream("cities.json"), StandardCharsets.UTF_8)) {
            cities = JsonParser.parseReader(data).getAsJsonArray();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/data/2.5/weather", exchange -> answer(exchange, false));
        server.createContext("/data/2.5/forecast", exchange -> answer(exchange, true));
    }

    /** Starts serving on a free loopback port and returns the base URL of the API. */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/data/2.5/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, boolean forecast) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        JsonObject city = query.containsKey("q") ? byName(query.get("q"))
                : nearest(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
        int status = 200;
        JsonObject body;
        if (city == null) {
            status = 404;
            body = new JsonObject();
            body.addProperty("cod", "404");
            body.addProperty("message", "city not found");
        } else {
            body = forecast ? forecast(city) : current(city);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject byName(String name) {
        for (JsonElement city : cities) {
            if (city.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(name.trim())) {
                return city.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Unlike the real service, which answers for any coordinates, this returns only the closest
     * listed city, by squared distance with the longitude difference scaled by the cosine of the
     * latitude.
     */
    private JsonObject nearest(double lat, double lon) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : cities) {
            JsonObject city = element.getAsJsonObject();
            double dLat = city.get("lat").getAsDouble() - lat;
            double dLon = (city.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLon * dLon;
            if (distance < best) {
                best = distance;
                nearest = city;
            }
        }
        return nearest;
    }

    private static JsonObject current(JsonObject city) {
        JsonObject now = city.getAsJsonObject("now");
        JsonObject answer = slot(now.get("temp"), now.get("wind"), now.get("clouds"), now.get("description"));
        JsonObject main = answer.getAsJsonObject("main");
        for (String key : new String[]{"feels_like", "temp_min", "temp_max", "pressure", "humidity"}) {
            main.add(key, now.get(key));
        }
        JsonObject coord = new JsonObject();
        coord.add("lat", city.get("lat"));
        coord.add("lon", city.get("lon"));
        answer.add("coord", coord);
        JsonObject sys = new JsonObject();
        sys.add("country", city.get("country"));
        sys.add("sunrise", city.get("sunrise"));
        answer.add("sys", sys);
        answer.add("name", city.get("name"));
        return answer;
    }

    private static JsonObject forecast(JsonObject city) {
        JsonArray list = new JsonArray();
        for (JsonElement element : city.getAsJsonArray("slots")) {
            JsonArray slot = element.getAsJsonArray();
            list.add(slot(slot.get(0), slot.get(1), slot.get(2), slot.get(3)));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("cnt", list.size());
        answer.add("list", list);
        return answer;
    }

    /** The parts that the current weather and a forecast slot share. */
    private static JsonObject slot(JsonElement temp, JsonElement wind, JsonElement clouds, JsonElement description) {
        JsonObject answer = new JsonObject();
        answer.add("main", single("temp", temp));
        JsonArray weather = new JsonArray();
        weather.add(single("description", description));
        answer.add("weather", weather);
        answer.add("wind", single("speed", wind));
        answer.add("clouds", single("all", clouds));
        return answer;
    }

    private static JsonObject single(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }
}
