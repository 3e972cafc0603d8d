/*
 * Turns a directions query into a Directions-shaped JSON reply. handle drains the request body,
 * and parseQuery decodes the raw query into a name map. answer checks the key, collects the points
 * and builds one leg per consecutive pair. leg fills distance, duration and a one-step polyline
 * from distanceMeters, the text helpers and encode.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * STAND-IN for the Google Directions web service (GET directions/json) that {@link StubBackend}
 * serves. It answers in the Directions JSON shape, computing each leg from the coordinates it is
 * given: origin, then the waypoints in order ("optimize:true|" is accepted, the order is kept),
 * then the destination. A leg's distance is the great-circle distance between its ends, its
 * duration that distance at an assumed urban driving speed, and its polyline the straight segment,
 * in Google's encoded polyline format. There is no road network.
 */
public class DirectionsHandler implements HttpHandler {

    /** Assumed average urban driving speed. */
    static final double URBAN_SPEED_KMH = 30;
    static final double EARTH_RADIUS_M = 6371008.8;

    private final Gson gson = new Gson();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] out = gson.toJson(answer(query)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static JsonObject answer(Map<String, String> query) {
        JsonObject answer = new JsonObject();
        JsonArray routes = new JsonArray();
        answer.add("routes", routes);
        String key = query.get("key");
        // Any non-empty key is accepted, unlike Google's service, which answers REQUEST_DENIED for
        // a key it does not recognise.
        if (key == null || key.isEmpty()) {
            answer.addProperty("status", "REQUEST_DENIED");
            answer.addProperty("error_message", "You must use an API key to authenticate each request.");
            return answer;
        }
        List<double[]> points = new ArrayList<>();
        try {
            // Only "lat,lng" text is parsed here, so an address or place ID as origin, waypoint or
            // destination ends in INVALID_REQUEST, unlike Google's service, which geocodes it.
            points.add(latLng(query.get("origin")));
            String waypoints = query.get("waypoints");
            if (waypoints != null && !waypoints.isEmpty()) {
                for (String w : waypoints.split("\\|")) {
                    if (!w.startsWith("optimize:")) points.add(latLng(w));
                }
            }
            points.add(latLng(query.get("destination")));
        } catch (RuntimeException e) {
            answer.addProperty("status", "INVALID_REQUEST");
            answer.addProperty("error_message", "Invalid request. Missing or invalid 'origin' or 'destination' parameter.");
            return answer;
        }

        JsonArray legs = new JsonArray();
        for (int i = 1; i < points.size(); i++) {
            legs.add(leg(points.get(i - 1), points.get(i)));
        }
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        route.add("overview_polyline", polyline(points));
        route.addProperty("summary", "");
        routes.add(route);
        answer.addProperty("status", "OK");
        return answer;
    }

    private static JsonObject leg(double[] from, double[] to) {
        long meters = Math.round(distanceMeters(from, to));
        long seconds = Math.round(meters / (URBAN_SPEED_KMH * 1000 / 3600));
        List<double[]> segment = new ArrayList<>();
        segment.add(from);
        segment.add(to);

        JsonObject step = new JsonObject();
        step.add("distance", info(distanceText(meters), meters));
        step.add("duration", info(durationText(seconds), seconds));
        step.add("start_location", location(from));
        step.add("end_location", location(to));
        step.add("polyline", polyline(segment));
        step.addProperty("travel_mode", "DRIVING");
        JsonArray steps = new JsonArray();
        steps.add(step);

        JsonObject leg = new JsonObject();
        leg.add("distance", info(distanceText(meters), meters));
        leg.add("duration", info(durationText(seconds), seconds));
        leg.add("start_location", location(from));
        leg.add("end_location", location(to));
        leg.add("steps", steps);
        return leg;
    }

    /** Haversine distance on a sphere of the Earth's mean radius. */
    static double distanceMeters(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]), lat2 = Math.toRadians(b[0]);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static String distanceText(long meters) {
        return meters < 1000 ? meters + " m" : String.format(Locale.US, "%.1f km", meters / 1000.0);
    }

    static String durationText(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        return minutes < 60 ? minutes + " min" : minutes / 60 + " h " + minutes % 60 + " min";
    }

    /** Google's encoded polyline algorithm: 1e-5 degree deltas, zig-zag, 5-bit chunks + 63. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    private static JsonObject info(String text, long value) {
        JsonObject info = new JsonObject();
        info.addProperty("text", text);
        info.addProperty("value", value);
        return info;
    }

    private static JsonObject location(double[] p) {
        JsonObject location = new JsonObject();
        location.addProperty("lat", p[0]);
        location.addProperty("lng", p[1]);
        return location;
    }

    private static JsonObject polyline(List<double[]> points) {
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", encode(points));
        return polyline;
    }

    private static double[] latLng(String value) {
        String[] parts = value.split(",");
        if (parts.length != 2) throw new IllegalArgumentException(value);
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(name, value);
        }
        return query;
    }
}
