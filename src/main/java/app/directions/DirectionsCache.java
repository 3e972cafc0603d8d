package app.directions;

import com.akexorcist.googledirection.model.Direction;
import com.dalnetia.janis.logistic.JanisLogisticApp;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import app.route.RouteManager;
import app.settings.SettingsProvider;

import j.d0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import l.b0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one Direction per order id in memory. The whole map is mirrored into preferences under
 * "directions_api" as a JSON array of {id, data} objects, where data is a Gson string.
 */
public class DirectionsCache {
    public static DirectionsCache instance;

    /**
     * Created lazily without synchronization. The constructor reads preferences through
     * JanisLogisticApp.instance, so that must already be set.
     */
    public static DirectionsCache getInstance() {
        if (instance == null)
            instance = new DirectionsCache();
        return instance;
    }

    public static class CachedDirection {
        public final boolean cached;
        public final LatLng origin;
        public final Direction direction;

        public CachedDirection(boolean cached,
                LatLng origin,
                Direction direction) {

            this.cached = cached;
            this.origin = origin;
            this.direction = direction;
        }
    }

    /**
     * While true, getDirection answers every request with null and makes no network call.
     */
    public boolean cancelled = false;
    public final HashMap<Integer, CachedDirection> cache;

    public DirectionsCache() {
        cache = new HashMap<>();
        String cachedGSON = SettingsProvider.getInstance(JanisLogisticApp.instance.getApplicationContext())
                .preferences.getString("directions_api", "");
        // When d.w.a.T accepts the stored string, the cache starts empty.
        if (d.w.a.T(cachedGSON))
            return;
        // A malformed entry stops loading at that point, and entries read before it stay in the
        // map.
        try {
            JSONArray array = new JSONArray(cachedGSON);

            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                cache.put(obj.getInt("id"),
                        new Gson().fromJson(obj.getString("data"), CachedDirection.class));
            }
        } catch (JSONException ex) {
        }
    }

    /**
     * Holds the instance lock so concurrent saves cannot interleave map writes with serialization.
     * The full map is rewritten on every call, so the cost grows with cache size.
     */
    public static void save(DirectionsCache cache,
            int orderId,
            CachedDirection direction) {
        synchronized (cache) {
            cache.cache.put(orderId, direction);
            JSONArray array = new JSONArray();
            for (Map.Entry<Integer, CachedDirection> entry : cache.cache.entrySet()) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("id", entry.getKey());
                    obj.put("data", new Gson().toJson(entry.getValue()));
                    array.put(obj);
                } catch (JSONException ex) {
                }
            }

            // apply() writes asynchronously, so the stored copy can briefly lag behind the
            // in-memory map.
            SettingsProvider
                    .getInstance(JanisLogisticApp.instance.getApplicationContext())
                    .preferences.edit().putString("directions_api", array.toString()).apply();
        }
    }

    /** Request direction, using the cached one for the order when it is valid. */
    public void getDirection(final Order order, final LatLng origin,
            final LatLng destination, final f.b.a.a callback) {
        if (cancelled) {
            callback.b(null);
            return;
        }

        // A cached entry is served only when it holds a Direction whose error message passes
        // d.w.a.T and which reports isOK(). Anything else triggers a fresh request.
        final CachedDirection direction = cache.get(order.id);
        if (direction != null && direction.direction != null &&
                d.w.a.T(direction.direction.getErrorMessage()) &&
                direction.direction.isOK()) {
            callback.b(direction.direction);
            return;
        }

        // The results of these calls are not used.
        if (direction != null && direction.direction != null) {
            if (!d.w.a.T(direction.direction.getErrorMessage()))
                direction.direction.getErrorMessage();
            else if (!direction.direction.isOK())
                direction.direction.getStatus();
        }
        // Whatever Direction b() receives is saved under order.id together with origin, replacing
        // the previous entry.
        requestDirection(origin, destination, null,
                new f.b.a.a() {
                    @Override
                    public void b(Direction direction) {
                        save(DirectionsCache.this, order.id, new CachedDirection(false, origin, direction));
                        callback.b(direction);
                    }

                    @Override
                    public void a(Throwable e) {
                        // Failures are forwarded without touching the cache.
                        callback.a(e);
                    }
                });
    }

    /**
     * Asynchronous method to request Directions by coordinates & optional waypoints
     *
     * @param origin       - origin coordinates
     * @param destination  - destination coordinate
     * @param wayPointsMap - list of waypoint coordinates
     */
    public final void requestDirection(LatLng origin, LatLng destination, final List<LatLng> wayPointsMap, f.b.a.a requestDirectionCallback) {
        StringBuilder debugMsg = new StringBuilder();
        debugMsg.append("Requesting direction for:\n")
                .append("Origin: ").append(origin).append("\n")
                .append("Destination: ").append(destination);
        if (wayPointsMap != null) {
            debugMsg.append("\nWayPoints:");
            for (LatLng address : wayPointsMap)
                debugMsg.append("\n").append(address);
        }
        debugMsg.toString();

        String apiKey = RouteManager.getInstance().notice;
        List<LatLng> latLngList = wayPointsMap;
        if (latLngList == null) {
            latLngList = new ArrayList<LatLng>();
        }
        // Copies the waypoints so the request never holds the caller's list. A null list becomes
        // empty.
        ArrayList<LatLng> wayPointsList = new ArrayList<LatLng>();
        wayPointsList.addAll(latLngList);
        f.b.a.d.b request = new f.b.a.d.b(apiKey, origin, destination, wayPointsList);
        f.b.a.d.c_2 params = request.a;
        params.l = "driving";
        params.o = "metric";

        String waypoints = null;
        // A missing origin or destination is passed as a null parameter.
        String originParam = params.j != null ? request.a.j.latitude + "," + request.a.j.longitude : null;
        String destinationParam = request.a.k != null ? request.a.k.latitude + "," + request.a.k.longitude : null;

        // The connection and its service are built once on first use and reused by all later
        // calls.
        if (f.b.a.c.a.b == null) {
            f.b.a.c.a.b = new f.b.a.c.a();
        }
        f.b.a.c.a connection = f.b.a.c.a.b;
        if (connection.a == null) {
            b0.b retrofitBuilder = new b0.b();
            if (f.b.a.b.a.a == null) {
                f.b.a.b.a.a = new f.b.a.b.a();
            }
            d0.a clientBuilder = new d0.a();
            if (f.b.a.b.a.a == null) {
                f.b.a.b.a.a = new f.b.a.b.a();
            }
            retrofitBuilder.b = new d0(clientBuilder);
            retrofitBuilder.a("https://maps.googleapis.com/maps/api/");
            Gson gson = new Gson();
            l.g0.a.a converterFactory = new l.g0.a.a(gson);
            retrofitBuilder.d.add(converterFactory);
            connection.a = retrofitBuilder.b().b(f.b.a.c.b.class);
        }
        f.b.a.c.b service = connection.a;

        List<LatLng> list = request.a.v;
        if (list != null && !list.isEmpty()) {
            // Waypoints are joined as "lat,lng|lat,lng", prefixed with "optimize:true|" when
            // request.a.w is set. For example, points (1.0,2.0) and (3.0,4.0) give
            // "1.0,2.0|3.0,4.0".
            StringBuilder builder = new StringBuilder(request.a.w ? "optimize:true|" : "");
            builder.append(list.get(0).latitude);
            builder.append(",");
            builder.append(list.get(0).longitude);
            for (int i = 1; i < list.size(); i++) {
                builder.append("|");
                builder.append(list.get(i).latitude);
                builder.append(",");
                builder.append(list.get(i).longitude);
            }
            waypoints = builder.toString();
        }

        f.b.a.d.c_2 requestParams = request.a;
        // The result arrives asynchronously through f.b.a.d.a, which reports to
        // requestDirectionCallback.
        service.a(originParam, destinationParam, waypoints, requestParams.l, requestParams.m, requestParams.n, requestParams.o, requestParams.p, requestParams.q, requestParams.r, requestParams.s, requestParams.t, requestParams.u)
                .Z(new f.b.a.d.a(request, requestDirectionCallback));
    }
}
