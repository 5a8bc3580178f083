// Stand-in for the nearby-search web service (not reachable here), serving the places handed to it.
package nearby;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.*;
import java.util.*;

public class NearbySearchServer {

    public record Place(String name, String vicinity, double lat, double lng, String... types) {}

    private final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    public final String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/maps/api/place/nearbysearch/json?rankby=distance&";

    public NearbySearchServer(Place... places) throws IOException {
        server.createContext("/maps/api/place/nearbysearch/json", exchange -> {
            byte[] body = answer(places, exchange.getRequestURI().getQuery()).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static String answer(Place[] places, String query) {
        Map<String, String> asked = new HashMap<>();
        for (String pair : query.split("&")) asked.put(pair.replaceFirst("=.*", ""), pair.replaceFirst("^[^=]*=?", ""));
        String type = asked.getOrDefault("type", ""), location = asked.getOrDefault("location", "");
        if (!location.matches("-?\\d+(\\.\\d+)?,-?\\d+(\\.\\d+)?")) return "{\"status\":\"INVALID_REQUEST\",\"results\":[]}";
        double lat = Double.parseDouble(location.split(",")[0]), lng = Double.parseDouble(location.split(",")[1]);
        // Results carry only name and vicinity, unlike Places Nearby Search, whose results also
        // include geometry, place_id and more; no API key is checked and no next-page token is
        // returned.
        List<JSONObject> results = Arrays.stream(places)
                .filter(place -> type.isEmpty() || Arrays.stream(type.split("\\|")).anyMatch(List.of(place.types())::contains))
                .filter(place -> place.name().toLowerCase().contains(asked.getOrDefault("name", "").toLowerCase()))
                .sorted(Comparator.comparingDouble(place -> Math.hypot(place.lat() - lat, (place.lng() - lng) * Math.cos(Math.toRadians(lat)))))
                .map(place -> new JSONObject(Map.of("name", place.name(), "vicinity", place.vicinity())))
                .toList();
        return new JSONObject(Map.of("status", results.isEmpty() ? "ZERO_RESULTS" : "OK", "results", new JSONArray(results))).toString();
    }
}
