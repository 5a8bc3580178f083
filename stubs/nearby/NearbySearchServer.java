// Stand-in for the nearby-search web service, which can't be reached here: a server on 127.0.0.1
// answering from the places handed to it, those of the asked type and name, nearest first.
package nearby;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NearbySearchServer {

    public record Place(String name, String vicinity, double lat, double lng, String... types) {
    }

    private final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);

    public NearbySearchServer(Place... places) throws IOException {
        server.createContext("/maps/api/place/nearbysearch/json", exchange -> {
            byte[] body = answer(places, exchange.getRequestURI().getQuery()).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/maps/api/place/nearbysearch/json?rankby=distance&";
    }

    public void stop() {
        server.stop(0);
    }

    private static String param(String query, String key) {
        Matcher value = Pattern.compile("(^|&)" + key + "=([^&]*)").matcher(query);
        return value.find() ? value.group(2) : "";
    }

    private static String answer(Place[] places, String query) {
        String type = param(query, "type"), name = param(query, "name").toLowerCase(), location = param(query, "location");
        if (!location.matches("-?\\d+(\\.\\d+)?,-?\\d+(\\.\\d+)?")) return "{\"status\":\"INVALID_REQUEST\",\"results\":[]}";
        double lat = Double.parseDouble(location.split(",")[0]), lng = Double.parseDouble(location.split(",")[1]);
        List<JSONObject> results = Arrays.stream(places)
                .filter(place -> type.isEmpty() || Arrays.stream(type.split("\\|")).anyMatch(List.of(place.types())::contains))
                .filter(place -> place.name().toLowerCase().contains(name))
                .sorted(Comparator.comparingDouble(place -> Math.hypot(place.lat() - lat, (place.lng() - lng) * Math.cos(Math.toRadians(lat)))))
                .map(place -> new JSONObject(Map.of("name", place.name(), "vicinity", place.vicinity())))
                .toList();
        return new JSONObject(Map.of("status", results.isEmpty() ? "ZERO_RESULTS" : "OK", "results", new JSONArray(results))).toString();
    }
}
