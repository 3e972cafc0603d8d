/*
 * Serves the app's backend calls from JSON loaded at construction. handle records each request,
 * strips the context prefix and runs dispatch under the instance lock, so endpoint methods never
 * overlap while they change the stored objects in place. dispatch picks an endpoint by method and
 * path, and the route-scoped endpoints first check the janis-api-route-token header through
 * routeByToken, routeFor or orderFor. route answers from buildRoute and buildOrder, which join
 * copies of orders, addresses, customers, items, motives, uploads and vehicle locations, and an
 * ApiError sets the HTTP status while any other runtime exception gives 400.
 */
package stubs.backend;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN: a small working replacement of the logistics backend the app talks to, written from
 * the app's calls (app.backend.sync.LogisticApi, the endpoint paths in res/values/strings.xml and
 * the Gson names of the datamodel and service.payload classes). It is not the real service.
 *
 * It serves, on a loopback port: the client login under loginUrl(), the route, claim options,
 * status, receiver, location and image endpoints under apiUrl(), and the directions answer under
 * directionsUrl() (DirectionsHandler). Data come from the JSON files in stubs/data (system
 * property "stub.data" to change the folder); each instance keeps its own copy and applies every
 * update it accepts, so later route fetches show them. Errors are answered as {code, message,
 * error} with an HTTP status. Every request is kept in {@link #received}.
 *
 * Run alone: java stubs.backend.StubBackend [port]
 */
public class StubBackend {

    public static final int OK = 0;
    public static final int INVALID_REQUEST = 1;
    public static final int BAD_CREDENTIALS = 2;
    public static final int INVALID_ROUTE_TOKEN = 3;
    public static final int UNKNOWN_LEGAJO = 10;
    public static final int UNKNOWN_ORDER = 11;
    public static final int UNKNOWN_CUSTOMER = 12;
    public static final int ORDERS_WITHOUT_LOCATIONS = 13;
    public static final int INVALID_ROUTE_STATUS = 20;

    /** Route status: 1 assigned, 2 started, 3 finished. Order status codes are Order.Status's. */
    static final int ROUTE_STARTED = 2, ROUTE_FINISHED = 3;

    /** One request as it arrived. Header names are lower case. */
    public static final class Received {
        public final String path;
        public final String method;
        public final Map<String, String> headers;
        public final String body;

        Received(String path, String method, Map<String, String> headers, String body) {
            this.path = path;
            this.method = method;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body;
        }
    }

    public final List<Received> received = new CopyOnWriteArrayList<>();

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final JsonArray clients;
    private final JsonArray routes;
    private final String apiKeyGoogle;
    private final JsonArray motives;
    private final Map<Integer, JsonObject> orders, addresses, customers, stores, items;
    /** Route locations and uploads as received, by route id and by order id. */
    private final Map<Integer, JsonObject> vehicleLocations = new HashMap<>();
    private final Map<Integer, JsonObject> uploads = new HashMap<>();

    private StubBackend(int port) throws IOException {
        Path dir = Paths.get(System.getProperty("stub.data", "stubs/data"));
        clients = read(dir, "clients.json").getAsJsonArray();
        JsonObject routeFile = read(dir, "routes.json").getAsJsonObject();
        routes = routeFile.getAsJsonArray("routes");
        apiKeyGoogle = routeFile.get("apiKeyGoogle").getAsString();
        motives = read(dir, "motives.json").getAsJsonArray();
        orders = byId(read(dir, "orders.json"));
        addresses = byId(read(dir, "addresses.json"));
        customers = byId(read(dir, "customers.json"));
        stores = byId(read(dir, "stores.json"));
        items = byId(read(dir, "items.json"));

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", exchange -> handle(exchange, "/api/"));
        server.createContext("/auth/api/", exchange -> handle(exchange, "/auth/api/"));
        server.createContext("/maps/api/directions/json", new DirectionsHandler());
        server.start();
    }

    public static StubBackend start() {
        return start(0);
    }

    /** A fixed port lets a test bring the "same" server back after stop(). */
    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub backend did not start", e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public String loginUrl() {
        return "http://127.0.0.1:" + port() + "/auth/api/";
    }

    public String directionsUrl() {
        return "http://127.0.0.1:" + port() + "/maps/api/";
    }

    /** Writes the three host settings the app reads (SettingsStore's file). */
    public void pointAppAt(Context context) {
        context.getSharedPreferences("janis_logistics_settings", Context.MODE_PRIVATE).edit()
                .putString("api_url", apiUrl())
                .putString("login_url", loginUrl())
                .putString("directions_url", directionsUrl())
                .commit();
    }

    /** The latest request whose path ends with pathSuffix, or null. */
    public Received last(String pathSuffix) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).path.endsWith(pathSuffix)) return received.get(i);
        }
        return null;
    }

    public static void main(String[] args) {
        StubBackend stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("api_url=" + stub.apiUrl());
        System.out.println("login_url=" + stub.loginUrl());
        System.out.println("directions_url=" + stub.directionsUrl());
    }

    // ---------------------------------------------------------------- dispatch

    /** An error answer: HTTP status plus the {code, message, error} body. */
    static final class ApiError extends RuntimeException {
        final int http, code;
        final String error;

        ApiError(int http, int code, String message, String error) {
            super(message);
            this.http = http;
            this.code = code;
            this.error = error;
        }
    }

    private void handle(HttpExchange exchange, String prefix) throws IOException {
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
        String path = exchange.getRequestURI().getPath();
        received.add(new Received(path, exchange.getRequestMethod(), headers, body));

        String endpoint = path.substring(prefix.length());
        String token = headers.get("janis-api-route-token");
        JsonObject answer;
        int status = 200;
        try {
            synchronized (this) {
                answer = dispatch(prefix, exchange.getRequestMethod(), endpoint, token, body, raw.length);
            }
        } catch (ApiError e) {
            status = e.http;
            answer = error(e.code, e.getMessage(), e.error);
        } catch (RuntimeException e) {
            status = 400;
            answer = error(INVALID_REQUEST, "Pedido inválido", String.valueOf(e));
        }
        send(exchange, status, answer);
    }

    private JsonObject dispatch(String prefix, String method, String endpoint, String token, String body, int size) {
        if (prefix.equals("/auth/api/")) {
            if (method.equals("POST") && endpoint.equals("client/login")) return login(json(body));
            throw notFound(endpoint);
        }
        if (method.equals("GET") && endpoint.equals("claim-options")) return with(ok(), "motives", motives);
        if (!method.equals("POST")) throw notFound(endpoint);
        Matcher upload = Pattern.compile("order/(\\d+)/(signature|address-image)").matcher(endpoint);
        if (upload.matches()) return upload(token, Integer.parseInt(upload.group(1)), upload.group(2), body, size);
        JsonObject in = json(body);
        switch (endpoint) {
            case "route": return route(in);
            case "route/started": return routeStatus(token, in, ROUTE_STARTED);
            case "route/finished": return routeStatus(token, in, ROUTE_FINISHED);
            case "order/started": return orderStatus(token, in, 5, "startedTime");
            case "order/arrived": return orderStatus(token, in, 6, "arrivedTime");
            case "order/delivered": return delivered(token, in);
            case "order/not-delivered": return notDelivered(token, in);
            case "receiver/authorized": return authorizedReceiver(token, in);
            case "vehicle/location": return vehicleLocation(token, in);
            default: throw notFound(endpoint);
        }
    }

    // ---------------------------------------------------------------- endpoints

    private JsonObject login(JsonObject in) {
        for (JsonElement e : clients) {
            JsonObject account = e.getAsJsonObject();
            if (account.get("username").getAsString().equals(str(in, "username"))
                    && account.get("password").getAsString().equals(str(in, "password"))) {
                return with(ok(), "clientData", account.get("clientData"));
            }
        }
        throw new ApiError(401, BAD_CREDENTIALS, "Usuario o contraseña incorrectos", "invalid credentials");
    }

    private JsonObject route(JsonObject in) {
        String legajo = str(in, "routeKey");
        for (JsonElement e : routes) {
            JsonObject route = e.getAsJsonObject();
            if (route.get("legajo").getAsString().equals(legajo)) {
                JsonObject built = buildRoute(route);
                for (JsonElement order : built.getAsJsonArray("orders")) {
                    JsonObject address = order.getAsJsonObject().getAsJsonObject("address");
                    if (!address.has("lat") || !address.has("lng")) {
                        return error(ORDERS_WITHOUT_LOCATIONS, "La ruta tiene pedidos sin ubicación",
                                "orders without locations");
                    }
                }
                JsonArray list = new JsonArray();
                list.add(built);
                return with(with(ok(), "routes", list), "apiKeyGoogle", gson.toJsonTree(apiKeyGoogle));
            }
        }
        throw new ApiError(404, UNKNOWN_LEGAJO, "No hay una ruta asignada al legajo " + legajo, "unknown legajo");
    }

    private JsonObject routeStatus(String token, JsonObject in, int status) {
        JsonObject route = routeFor(token, in.get("routeId").getAsInt());
        int current = route.get("status").getAsInt();
        // A route starts once, from assigned, and finishes once, after it started.
        if (current >= status || (status == ROUTE_FINISHED && current != ROUTE_STARTED)) {
            throw new ApiError(400, INVALID_ROUTE_STATUS, "La ruta no admite ese cambio de estado",
                    "FK:error invalid route status");
        }
        route.addProperty("status", status);
        route.addProperty(status == ROUTE_STARTED ? "startedTime" : "finishedTime", in.get("timestamp").getAsLong());
        return ok();
    }

    private JsonObject orderStatus(String token, JsonObject in, int status, String timeField) {
        JsonObject order = orderFor(token, in);
        order.addProperty("status", status);
        order.add(timeField, in.get(timeField));
        if (status == 6) order.addProperty("deliveredState", 0);
        return ok();
    }

    private JsonObject delivered(String token, JsonObject in) {
        JsonObject order = orderFor(token, in);
        order.addProperty("status", 2);
        order.add("finishedTime", in.get("finishedTime"));
        order.add("deliveredState", in.get("deliveredState"));
        order.add("deliveryObservation", in.get("observation"));
        order.add("deliveredAt", position(in));
        if (in.has("receiver") && !in.get("receiver").isJsonNull()) {
            order.add("selectedReceiver", in.get("receiver"));
        }
        JsonArray rejected = in.has("rejectedItems") ? in.getAsJsonArray("rejectedItems") : new JsonArray();
        order.add("rejectedItems", rejected);
        return ok();
    }

    private JsonObject notDelivered(String token, JsonObject in) {
        JsonObject order = orderFor(token, in);
        JsonElement motiveTypeId = in.get("motiveTypeId");
        JsonObject motiveType = motiveTypeId == null || motiveTypeId.isJsonNull() ? null : findMotiveType(motives, motiveTypeId.getAsInt());
        if (motiveTypeId != null && !motiveTypeId.isJsonNull() && motiveType == null) {
            throw new ApiError(400, INVALID_REQUEST, "Motivo inexistente", "unknown motive type " + motiveTypeId);
        }
        order.addProperty("status", 3);
        order.add("finishedTime", in.get("finishedTime"));
        order.add("deliveryObservation", in.get("observation"));
        order.add("deliveredAt", position(in));
        if (motiveType != null) order.add("notDeliveredMotiveType", motiveType);
        return ok();
    }

    private JsonObject authorizedReceiver(String token, JsonObject in) {
        JsonObject route = routeByToken(token);
        int customerId = in.get("customerId").getAsInt();
        JsonObject customer = customers.get(customerId);
        if (customer == null || !routeHasCustomer(route, customerId)) {
            throw new ApiError(404, UNKNOWN_CUSTOMER, "Cliente inexistente en la ruta", "unknown customer " + customerId);
        }
        JsonObject receiver = in.getAsJsonObject("receiver").deepCopy();
        receiver.remove("selected");
        customer.getAsJsonArray("receivers").add(receiver);
        return ok();
    }

    private JsonObject vehicleLocation(String token, JsonObject in) {
        JsonObject route = routeFor(token, in.get("routeId").getAsInt());
        if (!route.getAsJsonObject("truck").get("id").equals(in.get("truckId"))) {
            throw new ApiError(400, INVALID_REQUEST, "El vehículo no es el de la ruta", "wrong truck");
        }
        vehicleLocations.put(route.get("id").getAsInt(), position(in));
        return ok();
    }

    private JsonObject upload(String token, int orderId, String kind, String body, int size) {
        JsonObject route = routeByToken(token);
        if (!routeHasOrder(route, orderId)) {
            throw new ApiError(404, UNKNOWN_ORDER, "Pedido inexistente en la ruta", "unknown order " + orderId);
        }
        if (!body.contains("name=\"image\"")) {
            throw new ApiError(400, INVALID_REQUEST, "Falta la imagen", "missing image part");
        }
        uploads.computeIfAbsent(orderId, id -> new JsonObject()).addProperty(kind, size);
        return ok();
    }

    // ---------------------------------------------------------------- state and building

    /** The route for a route token, or a 401. */
    private JsonObject routeByToken(String token) {
        for (JsonElement e : routes) {
            JsonObject route = e.getAsJsonObject();
            if (route.get("token").getAsString().equals(token)) return route;
        }
        throw new ApiError(401, INVALID_ROUTE_TOKEN, "Token de ruta inválido", "invalid route token");
    }

    private JsonObject routeFor(String token, int routeId) {
        JsonObject route = routeByToken(token);
        if (route.get("id").getAsInt() != routeId) {
            throw new ApiError(401, INVALID_ROUTE_TOKEN, "El token no corresponde a la ruta", "route token mismatch");
        }
        return route;
    }

    /** The stored order of the payload's route and order ids, checked against the token. */
    private JsonObject orderFor(String token, JsonObject in) {
        JsonObject route = routeFor(token, in.get("routeId").getAsInt());
        int orderId = in.get("orderId").getAsInt();
        if (!routeHasOrder(route, orderId)) {
            throw new ApiError(404, UNKNOWN_ORDER, "Pedido inexistente en la ruta", "unknown order " + orderId);
        }
        return orders.get(orderId);
    }

    private boolean routeHasOrder(JsonObject route, int orderId) {
        for (JsonElement id : route.getAsJsonArray("orders")) {
            if (id.getAsInt() == orderId) return true;
        }
        return false;
    }

    private boolean routeHasCustomer(JsonObject route, int customerId) {
        for (JsonElement id : route.getAsJsonArray("orders")) {
            if (orders.get(id.getAsInt()).get("customerId").getAsInt() == customerId) return true;
        }
        return false;
    }

    private JsonObject buildRoute(JsonObject stored) {
        JsonObject route = stored.deepCopy();
        route.remove("legajo");
        JsonArray built = new JsonArray();
        int baskets = 0, attached = 0, detached = 0;
        for (JsonElement id : stored.getAsJsonArray("orders")) {
            JsonObject order = buildOrder(id.getAsInt());
            for (JsonElement basket : order.getAsJsonArray("baskets")) {
                baskets++;
                attached += basket.getAsJsonObject().getAsJsonArray("items").size();
            }
            detached += order.getAsJsonArray("items").size();
            built.add(order);
        }
        route.add("orders", built);
        route.addProperty("ordersQty", built.size());
        route.addProperty("basketsQty", baskets);
        route.addProperty("attachedQty", attached);
        route.addProperty("dettachedQty", detached);
        route.addProperty("itemsQty", attached + detached);
        JsonObject location = vehicleLocations.get(stored.get("id").getAsInt());
        if (location != null) route.add("vehicleLocation", location);
        return route;
    }

    private JsonObject buildOrder(int id) {
        JsonObject order = orders.get(id).deepCopy();
        JsonObject address = addresses.get(order.remove("addressId").getAsInt()).deepCopy();
        address.remove("id");
        order.add("address", address);
        order.add("store", stores.get(order.remove("storeId").getAsInt()));
        JsonObject customer = customers.get(order.remove("customerId").getAsInt()).deepCopy();
        JsonArray receivers = customer.remove("receivers").getAsJsonArray();
        order.add("customer", customer);
        JsonElement selected = order.remove("selectedReceiver");
        for (JsonElement r : receivers) {
            if (selected != null && sameReceiver(r.getAsJsonObject(), selected.getAsJsonObject())) {
                r.getAsJsonObject().addProperty("selected", true);
            }
        }
        order.add("receivers", receivers);
        JsonElement rejected = order.remove("rejectedItems");
        JsonArray baskets = new JsonArray();
        for (JsonElement b : order.getAsJsonArray("baskets")) {
            JsonObject basket = b.getAsJsonObject().deepCopy();
            basket.add("items", expandItems(basket.getAsJsonArray("items"), rejected));
            baskets.add(basket);
        }
        order.add("baskets", baskets);
        order.add("items", expandItems(order.getAsJsonArray("items"), rejected));
        JsonObject uploaded = uploads.get(id);
        if (uploaded != null) order.add("uploads", uploaded);
        return order;
    }

    private JsonArray expandItems(JsonArray ids, JsonElement rejected) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject item = items.get(id.getAsInt()).deepCopy();
            if (rejected != null) {
                for (JsonElement r : rejected.getAsJsonArray()) {
                    if (r.getAsJsonObject().get("itemId").getAsInt() == id.getAsInt()) {
                        item.addProperty("notDelivered", true);
                        JsonObject type = findMotiveType(motives, r.getAsJsonObject().get("motiveTypeId").getAsInt());
                        if (type != null) item.add("rejectMotiveType", type);
                    }
                }
            }
            out.add(item);
        }
        return out;
    }

    private static boolean sameReceiver(JsonObject a, JsonObject b) {
        return a.get("firstname").equals(b.get("firstname")) && a.get("lastname").equals(b.get("lastname"))
                && String.valueOf(a.get("docNumber")).equals(String.valueOf(b.get("docNumber")));
    }

    /** Searches the motive tree (motives, their types and the types' children) for a type id. */
    private static JsonObject findMotiveType(JsonArray nodes, int id) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (node.has("motive") && node.get("id").getAsInt() == id) {
                JsonObject type = node.deepCopy();
                type.add("children", new JsonArray());
                return type;
            }
            JsonArray below = node.has("types") ? node.getAsJsonArray("types") : node.getAsJsonArray("children");
            JsonObject found = below == null ? null : findMotiveType(below, id);
            if (found != null) return found;
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject position(JsonObject in) {
        JsonObject at = new JsonObject();
        at.add("lat", in.get("lat"));
        at.add("lng", in.get("lng"));
        return at;
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", OK);
        answer.addProperty("message", "OK");
        return answer;
    }

    private static JsonObject with(JsonObject answer, String name, JsonElement value) {
        answer.add(name, value.deepCopy());
        return answer;
    }

    private static JsonObject error(int code, String message, String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.addProperty("error", error);
        return answer;
    }

    private static ApiError notFound(String endpoint) {
        return new ApiError(404, INVALID_REQUEST, "Recurso inexistente", "no endpoint " + endpoint);
    }

    private static JsonObject json(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static String str(JsonObject in, String name) {
        JsonElement value = in.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
    }

    private static Map<Integer, JsonObject> byId(JsonElement list) {
        Map<Integer, JsonObject> map = new HashMap<>();
        for (JsonElement e : list.getAsJsonArray()) {
            map.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        return map;
    }
}
