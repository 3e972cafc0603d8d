/*
 * Keeps Direction results per order id in a HashMap and mirrors that map into the "directions_api"
 * preference as JSON, so results survive restarts. The constructor reads the preference once. save
 * writes the whole map back after each change. getDirection first checks the cancelled flag, then
 * returns a usable cached entry. Otherwise it calls requestDirection, and the result handler saves
 * whatever arrives. requestDirection builds the library's Retrofit service once, keeps it in the
 * library's static DirectionConnection, and reuses it for every later request.
 */
package app.directions;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.config.GoogleDirectionConfiguration;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.network.DirectionConnection;
import com.akexorcist.googledirection.network.DirectionService;
import com.akexorcist.googledirection.request.DirectionRequest;
import com.akexorcist.googledirection.request.DirectionRequestParam;
import com.dalnetia.janis.logistic.JanisLogisticApp;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import app.route.RouteManager;
import app.janis.store.SettingsStore;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import util.text.Strings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsCache {
    public static DirectionsCache instance;

    /**
     * Creates the instance lazily on first call; every later call returns that same object.
     */
    public static DirectionsCache getInstance() {
        if (instance == null)
            instance = new DirectionsCache();
        return instance;
    }

    /**
     * Gson turns this record to and from the JSON text stored under "data". Its field names become
     * the JSON keys, so renaming a field makes stored entries load with that field empty.
     */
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
     * Once set to true, getDirection answers null at once, with no cache lookup and no network
     * request.
     */
    public boolean cancelled = false;
    /**
     * Keys are order ids. CacheCallback stores its entries under -1.
     */
    public final HashMap<Integer, CachedDirection> cache;

    public DirectionsCache() {
        cache = new HashMap<>();
        // JanisLogisticApp.instance must already be set when this constructor runs, since it is
        // read here without a check.
        String cachedGSON = SettingsStore.getInstance(JanisLogisticApp.instance.getApplicationContext())
                .preferences.getString("directions_api", "");
        // When the stored string is null or empty, the cache starts empty.
        if (Strings.isNullOrEmpty(cachedGSON))
            return;
        try {
            // The stored text is an array of objects holding an int "id" and a string "data",
            // which is itself Gson JSON. For example, [{"id":12,"data":"{\"cached\":false,...}"}]
            // restores one entry for order 12.
            JSONArray array = new JSONArray(cachedGSON);

            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                // If an id appears twice, the later element wins. Any JSONException, such as bad
                // text or a missing key, ends the loop; entries put before it stay in the map.
                cache.put(obj.getInt("id"),
                        new Gson().fromJson(obj.getString("data"), CachedDirection.class));
            }
        } catch (JSONException ex) {
        }
    }

    /**
     * Static and locked on the passed cache object, so a put and the serialization that follows it
     * are never interleaved with another save on the same cache. Each call rewrites the full map,
     * so the cost grows with the number of entries.
     */
    public static void save(DirectionsCache cache,
            int orderId,
            CachedDirection direction) {
        synchronized (cache) {
            // A put for an id that already exists replaces the older entry.
            cache.cache.put(orderId, direction);
            JSONArray array = new JSONArray();
            for (Map.Entry<Integer, CachedDirection> entry : cache.cache.entrySet()) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("id", entry.getKey());
                    // Each value is serialized separately and stored as a string, which is why the
                    // constructor parses "data" with Gson rather than as a JSONObject.
                    obj.put("data", new Gson().toJson(entry.getValue()));
                    array.put(obj);
                } catch (JSONException ex) {
                }
            }

            // apply() writes in the background. The in-memory map is already updated, so reads in
            // this process see the change at once.
            SettingsStore
                    .getInstance(JanisLogisticApp.instance.getApplicationContext())
                    .preferences.edit().putString("directions_api", array.toString()).apply();
        }
    }

    /** Request direction, using the cached one for the order when it is valid. */
    public void getDirection(final Order order, final LatLng origin,
            final LatLng destination, final DirectionCallback callback) {
        if (cancelled) {
            // Callers must accept a null Direction, which here means the request was cancelled.
            callback.onDirectionSuccess(null);
            return;
        }

        // A cached entry is served only when it holds a Direction whose error message passes
        // Strings.isNullOrEmpty and which reports isOK(). Anything else triggers a fresh request.
        final CachedDirection direction = cache.get(order.id);
        // The lookup auto-boxes order.id, so it matches keys that were put as ints.
        if (direction != null && direction.direction != null &&
                Strings.isNullOrEmpty(direction.direction.getErrorMessage()) &&
                direction.direction.isOK()) {
            callback.onDirectionSuccess(direction.direction);
            return;
        }

        // The results of these calls are not used.
        if (direction != null && direction.direction != null) {
            if (!Strings.isNullOrEmpty(direction.direction.getErrorMessage()))
                direction.direction.getErrorMessage();
            else if (!direction.direction.isOK())
                direction.direction.getStatus();
        }
        // Whatever Direction onDirectionSuccess receives is saved under order.id together with origin, replacing
        // the previous entry.
        requestDirection(origin, destination, null,
                new DirectionCallback() {
                    @Override
                    public void onDirectionSuccess(Direction direction) {
                        // Fresh results are stored with cached=false, whatever status or error
                        // message the Direction carries.
                        save(DirectionsCache.this, order.id, new CachedDirection(false, origin, direction));
                        callback.onDirectionSuccess(direction);
                    }

                    @Override
                    public void onDirectionFailure(Throwable e) {
                        callback.onDirectionFailure(e);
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
    public final void requestDirection(LatLng origin, LatLng destination, final List<LatLng> wayPointsMap, DirectionCallback requestDirectionCallback) {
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

        String apiKey = RouteManager.getInstance().directionsApiKey;
        // A null waypoint list becomes an empty one. Its items are then copied into a new
        // ArrayList that is handed to DirectionRequest.
        List<LatLng> latLngList = wayPointsMap;
        if (latLngList == null) {
            latLngList = new ArrayList<LatLng>();
        }
        ArrayList<LatLng> wayPointsList = new ArrayList<LatLng>();
        wayPointsList.addAll(latLngList);
        DirectionRequest request = new DirectionRequest(apiKey, origin, destination, wayPointsList);
        DirectionRequestParam params = request.param;
        // Mode and unit are fixed for every request: driving routes with metric distances.
        params.transportMode = "driving";
        params.unit = "metric";

        String waypoints = null;
        // Each point becomes "lat,lng"; for example, LatLng(52.5, 13.4) gives "52.5,13.4". A null
        // point gives a null string.
        String originParam = params.origin != null ? request.param.origin.latitude + "," + request.param.origin.longitude : null;
        String destinationParam = request.param.destination != null ? request.param.destination.latitude + "," + request.param.destination.longitude : null;

        // The connection and its service are static and owned by the library. They are built only
        // while service is null, so the client and base URL from the first request stay in use,
        // and a later change to directions_url has no effect while that service exists.
        if (DirectionConnection.connection == null) {
            DirectionConnection.connection = new DirectionConnection();
        }
        DirectionConnection connection = DirectionConnection.connection;
        if (connection.service == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            if (GoogleDirectionConfiguration.instance == null) {
                GoogleDirectionConfiguration.instance = new GoogleDirectionConfiguration();
            }
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            if (GoogleDirectionConfiguration.instance == null) {
                GoogleDirectionConfiguration.instance = new GoogleDirectionConfiguration();
            }
            retrofitBuilder.client(clientBuilder.build());
            // The base URL comes from the directions_url preference and falls back to the Maps API
            // address. Retrofit requires a base URL that ends with "/".
            retrofitBuilder.baseUrl(SettingsStore.getInstance(JanisLogisticApp.instance).preferences.getString("directions_url", "https://maps.googleapis.com/maps/api/"));
            Gson gson = new Gson();
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            retrofitBuilder.addConverterFactory(converterFactory);
            // Answers are handed over on the main thread, as the callers update views.
            retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            connection.service = retrofitBuilder.build().create(DirectionService.class);
        }
        DirectionService service = connection.service;

        List<LatLng> list = request.param.waypoints;
        // With no waypoints, the string stays null, and Retrofit leaves a null query parameter out
        // of the URL.
        if (list != null && !list.isEmpty()) {
            // Waypoints are joined as "lat,lng|lat,lng", prefixed with "optimize:true|" when
            // request.param.optimizeWaypoints is set. For example, points (1.0,2.0) and (3.0,4.0) give
            // "1.0,2.0|3.0,4.0".
            StringBuilder builder = new StringBuilder(request.param.optimizeWaypoints ? "optimize:true|" : "");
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

        // The result arrives asynchronously through DirectionRequest.ResponseCallback, which reports to
        // requestDirectionCallback.
        service.getDirection(originParam, destinationParam, waypoints, params.transportMode, params.departureTime, params.language, params.unit, params.avoid, params.transitMode, params.trafficModel, params.transitRoutingPreference, params.alternatives, params.apiKey)
                .enqueue(new DirectionRequest.ResponseCallback(request, requestDirectionCallback));
    }
}
