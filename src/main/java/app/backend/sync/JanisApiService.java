/*
 * Sends delivery events to a remote HTTP backend through a Retrofit interface: order start,
 * arrival, delivery or non-delivery, route start and finish, vehicle positions, new authorized
 * receivers, photos and raw JSON updates. It also fetches routes, claim options and the client
 * login. The constructor reads the API host from settings and calls initApi, which builds the
 * client; its interceptor stamps each request with clientName and, once a route is held, that
 * route's token. login points baseUrl at the login host and rebuilds the client, then switches
 * back when the answer or failure arrives. fetchRoute stores the first route returned, which
 * startOrder later updates and the interceptor reads.
 */
package app.backend.sync;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Client;
import com.dalnetia.janis.logistic.datamodel.Route;
import com.dalnetia.janis.logistic.service.payload.ClientLoginPayload;
import com.dalnetia.janis.logistic.service.payload.NewAuthorizedReceiverPayload;
import com.dalnetia.janis.logistic.service.payload.OrderArrivedPayload;
import com.dalnetia.janis.logistic.service.payload.OrderDeliveredPayload;
import com.dalnetia.janis.logistic.service.payload.OrderNotDeliveredPayload;
import com.dalnetia.janis.logistic.service.payload.RoutePayload;
import com.dalnetia.janis.logistic.service.payload.RouteStartedOrFinishedPayload;
import com.dalnetia.janis.logistic.service.payload.StartOrderPayload;
import com.dalnetia.janis.logistic.service.payload.UploadImagePayload;
import com.dalnetia.janis.logistic.service.payload.VehicleLocationPayload;
import com.dalnetia.janis.logistic.service.response.ClaimOptionsResponse;
import com.dalnetia.janis.logistic.service.response.ClientLoginResponse;
import com.dalnetia.janis.logistic.service.response.RouteResponse;
import com.dalnetia.janis.logistic.service.response.UpdateBackendResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import app.orders.sort.DeliveryOrderComparator;
import app.janis.store.SettingsStore;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.json.JSONObject;

public class JanisApiService implements LogisticPresenter {
    /**
     * Starting host only. The constructor replaces it with the "api_url" setting, and login swaps
     * it for a while. Retrofit fixes the base URL when it is built, so initApi must run after
     * every change for it to take effect.
     */
    public String baseUrl = "https://logistics.api-host.example/api/";
    /**
     * Decides from the code inside a response body whether the backend accepted a login or route
     * request.
     */
    public ResponseChecker responseChecker = new ResponseChecker();
    /**
     * The interceptor reads this field on each request, so the store name set by login applies to
     * later calls without rebuilding the client.
     */
    public String clientName;
    /**
     * Replaced by each initApi call; calls already enqueued keep running on the client they were
     * built with.
     */
    public LogisticApi api;
    /**
     * Null until fetchRoute succeeds. After that the interceptor adds its token to requests, and
     * startOrder stores origins on it.
     */
    public Route route;
    /**
     * Application context, used for endpoint paths and messages from string resources and for
     * reading settings.
     */
    public Context context;
    @Override
    public void sendOrderDelivered(OrderDeliveredPayload payload, final Callback<UpdateBackendResponse> callback) {
        // The endpoint path comes from a string resource. Any HTTP answer, error statuses
        // included, goes to onSuccess as an UpdateBackendResponse, and only transport failures
        // reach onFailure.
        api.postOrderDelivered(payload, context.getString(R.string.order_delivered)).enqueue(new retrofit2.Callback<Void>() {
            @Override public void onResponse(Call<Void> call, Response<Void> response) {
                callback.onSuccess(parseUpdateResponse(JanisApiService.this, response));
            }
            @Override public void onFailure(Call<Void> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void sendVehicleLocation(VehicleLocationPayload payload) {
        // Both outcomes are ignored, so a position that fails to send is neither reported nor
        // retried here.
        api.postVehicleLocation(payload, context.getString(R.string.vehicle_location)).enqueue(new retrofit2.Callback<Void>() {
            @Override public void onResponse(Call<Void> call, Response<Void> response) {}
            @Override public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    @Override
    public void sendAuthorizedReceiver(NewAuthorizedReceiverPayload payload, final Callback<UpdateBackendResponse> callback) {
        // Same pattern as sendOrderDelivered: error statuses arrive through onSuccess inside the
        // parsed response.
        api.postAuthorizedReceiver(payload, context.getString(R.string.add_new_authorized_receiver)).enqueue(new retrofit2.Callback<Void>() {
            @Override public void onResponse(Call<Void> call, Response<Void> response) {
                callback.onSuccess(parseUpdateResponse(JanisApiService.this, response));
            }
            @Override public void onFailure(Call<Void> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Keeps nothing: routes are held only through fetchRoute.
     */
    @Override
    public void saveRoute(Route route) {
    }

    /**
     * Holds no state to clear; route, clientName and the client are left as they are.
     */
    @Override
    public void reset() { }

    @Override
    public void fetchClaimOptions(final Callback<ClaimOptionsResponse> callback) {
        // The endpoint path comes from a string resource; a 2xx answer hands its converted body to
        // onSuccess.
        api.fetchClaimOptions(context.getString(R.string.claim_options)).enqueue(new retrofit2.Callback<ClaimOptionsResponse>() {
            @Override public void onResponse(Call<ClaimOptionsResponse> call, Response<ClaimOptionsResponse> response) {
                // A non-2xx answer fails with the motives error, as an unusable body does
                if (!response.isSuccessful()) {
                    callback.onFailure(new Throwable(context.getString(R.string.motives_error_message)));
                    return;
                }
                callback.onSuccess(response.body());
            }
            @Override public void onFailure(Call<ClaimOptionsResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * On a 2xx answer only the HTTP status is kept. Otherwise the error body is read as JSON that
     * must hold an int "code" and a string "message"; "error" is optional and becomes "" when
     * absent. For example, 422 with {"code":5,"message":"bad"} gives (422, 5, "bad", ""). A null
     * error body, non-JSON text or a missing field is caught and yields the status-only form.
     */
    public static UpdateBackendResponse parseUpdateResponse(JanisApiService janisApiService, Response<Void> response){
        UpdateBackendResponse updateBackendResponse;
        if (response.isSuccessful()) {
            updateBackendResponse = new UpdateBackendResponse(response.code());
        } else try {
            // Read the error body as text, using its declared charset or UTF-8
            ResponseBody errorBody = response.errorBody();
            String errorJson;
            // try-with-resources closes the source and with it the error body's stream, even if
            // reading throws.
            try (BufferedSource source = errorBody.source()) {
                MediaType contentType = errorBody.contentType();
                Charset charset;
                // Passing UTF-8 as the default makes a content type with no charset parameter
                // resolve to UTF-8.
                if (contentType == null || (charset = contentType.charset(StandardCharsets.UTF_8)) == null) {
                    charset = StandardCharsets.UTF_8;
                }
                errorJson = source.readString(charset);
            }
            // Throws on text that is not a JSON object; the catch below turns that into the
            // status-only response.
            JSONObject errorResponse = new JSONObject(errorJson);
            updateBackendResponse = new UpdateBackendResponse(response.code(),
                    errorResponse.getInt("code"),
                    errorResponse.getString("message"),
                    errorResponse.optString("error"));
        } catch (Exception e) {
            updateBackendResponse = new UpdateBackendResponse(response.code());
        }
        return updateBackendResponse;
    }

    @Override
    public void uploadImage(UploadImagePayload payload, String routeToken, final Callback<UpdateBackendResponse> callback){
        // The file goes out as the raw request body. It is read when the request is written, not
        // here, so a missing file shows up as a call failure.
        MediaType type = MediaType.get("image/*");
        RequestBody file = RequestBody.create(type, new File(payload.filePath));
        HashMap<String, String> headers = null;
        retrofit2.Callback<Void> uploadCallback = new retrofit2.Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The answer's status is logged before parsing, so an error status is visible even
                // when its body cannot be parsed.
                Log.d("PendingSender", response.toString());
                UpdateBackendResponse updateBackendResponse = parseUpdateResponse(JanisApiService.this, response);
                callback.onSuccess(updateBackendResponse);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e("PendingSender", "Error", t);
                // Builds the localized connectivity text plus the cause when there is one, for
                // example "<connectivity text>: timeout".
                String customErrorMessage = context.getString(R.string.connectivity_error_message);
                if(t.getMessage()!=null)
                    customErrorMessage += ": "+t.getMessage();
                callback.onFailure(new Throwable(customErrorMessage));
            }
        };
        // Without a routeToken the header map stays null and no explicit token header is passed
        // for this upload.
        if(routeToken!=null){
            headers = new HashMap<>();
            headers.put("Janis-Api-Route-Token", routeToken);
        }
        api.uploadPhoto(payload.endpoint, headers, file)
                .enqueue(uploadCallback);
    }

    @Override
    public void login(ClientLoginPayload payload, final Callback<Client> callback){
        // Login is served by the main API host; every other call uses the logistics host
        baseUrl = host("login_url", "https://api-host.example/api/");
        // Rebuilt before posting so this call goes to the login host. Any other call made before
        // the answer arrives also goes there.
        initApi();
        api.postLogin(payload, context.getString(R.string.client_login)).enqueue(new retrofit2.Callback<ClientLoginResponse>() {
            @Override public void onResponse(Call<ClientLoginResponse> call, Response<ClientLoginResponse> response) {
                // Switched back before the body is read, and again in onFailure, so both outcomes
                // restore the logistics host for later calls.
                baseUrl = host("api_url", "https://logistics.api-host.example/api/");
                initApi();
                ClientLoginResponse responseBody = response.body();

                if (response.isSuccessful() && responseBody != null) {
                    // A 2xx body can still carry a failure code; its message becomes the Throwable
                    // passed to onFailure.
                    if (responseChecker.isEverythingOk(responseBody.code)) {
                        Client clientData = responseBody.clientData;
                        // Sent as the client header on every later request, because the
                        // interceptor reads this field each time.
                        clientName = clientData.storeName;
                        callback.onSuccess(clientData);
                    } else {
                        callback.onFailure(new Throwable(responseBody.message));
                    }
                } else {
                    // Not a 2xx status code, or no body
                    Log.d("JanisServiceAPI", response.code() + " " + response.message());
                    // Callers get a null Throwable here, unlike the failure above, which carries
                    // the backend's message.
                    callback.onFailure(null);
                }
            }
            @Override public void onFailure(Call<ClientLoginResponse> call, Throwable t) {
                baseUrl = host("api_url", "https://logistics.api-host.example/api/");
                initApi();
                callback.onFailure(null);
            }
        });
    }

    @Override
    public void sendUpdate(final String endpoint, final String routeToken, String json, final Callback<UpdateBackendResponse> callback) {
        // This type already declares utf-8, so the charset found below is UTF-8 and the type is
        // used unchanged.
        MediaType mediaType = MediaType.get("application/json; charset=utf-8");
        // Encode with the media type's charset, appending UTF-8 when it declares none
        Charset charset = StandardCharsets.UTF_8;
        if (mediaType != null) {
            Charset declared = mediaType.charset(null);
            if (declared == null) {
                // A type with no charset gets "; charset=utf-8" appended, so the header matches
                // the UTF-8 bytes built below.
                mediaType = MediaType.get(mediaType + "; charset=utf-8");
            } else {
                charset = declared;
            }
        }
        byte[] bytes = json.getBytes(charset);
        // The offset 0 and the full array length send exactly the encoded JSON bytes.
        RequestBody requestBody = RequestBody.create(mediaType, bytes, 0, bytes.length);
        HashMap<String, String> headers = new HashMap<>();
        // Unlike uploadImage, the route token header is always put here, using the token the
        // caller passes.
        headers.put("Janis-Api-Route-Token", routeToken);

        api.uploadRawBody(endpoint,
                headers,
                requestBody)
                .enqueue(new retrofit2.Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        Log.d("PendingSender", response.toString());
                        UpdateBackendResponse updateBackendResponse = parseUpdateResponse(JanisApiService.this, response);
                        callback.onSuccess(updateBackendResponse);
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // Same message form as in uploadImage: the connectivity text, plus ": "
                        // and the cause when it has a message.
                        String customErrorMessage = context.getString(R.string.connectivity_error_message);
                        if(t.getMessage()!=null)
                            customErrorMessage += ": "+t.getMessage();
                        callback.onFailure(new Throwable(customErrorMessage));
                    }
                });
    }

    /**
     * Builds a new Retrofit and OkHttp client from the current baseUrl, replacing api. It must run
     * after every baseUrl change and before any call.
     */
    public final void initApi() {

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);

        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        // Answers are handed over on the main thread, as the callers update views (as Retrofit does on a device).
        builder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Header stamping is added first and logging second, so the logging interceptor sees the
        // request with the stamped headers.
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                Request orig = chain.request();
                Request.Builder request = orig.newBuilder();
                // The route token is only added to requests that carry no headers of their own
                if (orig.headers().toString().isEmpty()) {
                    if (route != null) {
                        request.header("Janis-Api-Route-Token", route.token);
                    }
                }
                // header() replaces any value already set. clientName is read at request time, so
                // a later login changes it without a rebuild.
                request.header("Janis-Client", clientName);
                return chain.proceed(request.build());
            }
        });
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only each request line and the response status with its timing, not headers
        // or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        clientBuilder.addInterceptor(loggingInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Connect, read and write each time out after 15 seconds, and a timeout arrives through
        // onFailure.
        clientBuilder.connectTimeout(15L, timeUnit);
        clientBuilder.readTimeout(15L, timeUnit);
        clientBuilder.writeTimeout(15L, timeUnit);
        builder.client(clientBuilder.build());
        api = builder.build().create(LogisticApi.class);
    }

    public JanisApiService(String clientName, Context context){
        this.clientName = clientName;
        // Keeps the application context rather than the caller's, so holding this service does not
        // keep an activity alive.
        this.context = context.getApplicationContext();
        // The settings value overrides the starting host; initApi runs after it because it reads
        // baseUrl.
        baseUrl = host("api_url", baseUrl);
        initApi();
    }

    /** A host from the app's settings file ("api_url", "login_url"), defaultUrl when unset. */
    public final String host(String key, String defaultUrl) {
        // A new SettingsStore is made on every call, so a changed setting is picked up the next
        // time a host is read.
        return new SettingsStore(context).preferences.getString(key, defaultUrl);
    }

    @Override
    public void startOrder(StartOrderPayload payload, final LatLng latLng, final Callback<UpdateBackendResponse> callback){
        api.postStartOrder(payload, context.getString(R.string.order_started)).enqueue(new retrofit2.Callback<Void>() {
            @Override public void onResponse(Call<Void> call, Response<Void> response) {
                // The origin is stored on the route of a successful fetchRoute; before one there is
                // no route to store it on.
                if (route != null) route.setOrigin(latLng);
                callback.onSuccess(parseUpdateResponse(JanisApiService.this, response));
            }
            @Override public void onFailure(Call<Void> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void sendRouteFinished(RouteStartedOrFinishedPayload payload, final Callback<UpdateBackendResponse> callback){
        // Shares postRouteStatus with sendRouteStarted; only the endpoint path resource differs.
        api.postRouteStatus(payload, context.getString(R.string.route_finished)).enqueue(new retrofit2.Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                callback.onSuccess(parseUpdateResponse(JanisApiService.this, response));
            }
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void sendRouteStarted(RouteStartedOrFinishedPayload payload, final Callback<UpdateBackendResponse> callback){
        // Same call as sendRouteFinished with the route-started endpoint path.
        api.postRouteStatus(payload, context.getString(R.string.route_started)).enqueue(new retrofit2.Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                callback.onSuccess(parseUpdateResponse(JanisApiService.this, response));
            }
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void fetchRoute(RoutePayload payload, final Callback<Pair<Route, String>> callback){
        api.postRoute(payload, context.getString(R.string.route_get)).enqueue(new retrofit2.Callback<RouteResponse>() {
            @Override
            public void onResponse(Call<RouteResponse> call, Response<RouteResponse> response) {
                RouteResponse responseBody = response.body();

                if (response.isSuccessful() && responseBody !=null) {
                    if (responseChecker.isEverythingOk(responseBody.code)) {
                        // Only the first route in the body is used.
                        Route route = responseBody.routes.get(0);
                        // Orders are sorted in place with the delivery comparator before the route
                        // is stored, so every later user of the route sees them in that order.
                        Collections.sort(route.orders, DeliveryOrderComparator.INSTANCE);
                        // Once the route is stored, the interceptor adds its token to requests
                        // that carry no headers of their own.
                        JanisApiService.this.route = route;
                        // The second element of the pair is the Google Maps key from the body,
                        // handed over with the route.
                        callback.onSuccess(new Pair(route, responseBody.apiKeyGoogle));
                    } else {
                        // For the orders-without-locations code the caller gets the code itself as
                        // text, so it can recognise the case; any other failure code passes the
                        // backend's message.
                        String err = responseChecker.isOrdersWithoutLocations(responseBody.code)
                                ?String.valueOf(responseBody.code)
                                :responseBody.message;
                        callback.onFailure(new Throwable(err));
                    }
                } else {
                    // Not a 2xx status code, or no body
                    Log.d("JanisServiceAPI", response.code() + " " + response.message());
                    callback.onFailure(null);
                }
            }
            @Override public void onFailure(Call<RouteResponse> call, Throwable t) {
                // Only the cause is logged; the caller gets a null Throwable, as for a bad status.
                Log.d("JanisServiceAPI", "Error message: " + t.getLocalizedMessage());
                callback.onFailure(null);
            }
        });
    }

    @Override
    public void sendOrderArrived(OrderArrivedPayload payload, final Callback<UpdateBackendResponse> callback){
        // Same pattern as sendOrderDelivered, with the order-arrived endpoint path.
        api.postOrderArrived(payload, context.getString(R.string.order_arrived)).enqueue(new retrofit2.Callback<Void>() {
            @Override public void onResponse(Call<Void> call, Response<Void> response) {
                callback.onSuccess(parseUpdateResponse(JanisApiService.this, response));
            }
            @Override public void onFailure(Call<Void> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void clearPending() {}

    @Override
    public void sendOrderNotDelivered(OrderNotDeliveredPayload payload, final Callback<UpdateBackendResponse> callback){
        // Same pattern as sendOrderDelivered, with the order-not-delivered endpoint path.
        api.postOrderNotDelivered(payload, context.getString(R.string.order_not_delivered)).enqueue(new retrofit2.Callback<Void>() {
            @Override public void onResponse(Call<Void> call, Response<Void> response) {
                callback.onSuccess(parseUpdateResponse(JanisApiService.this, response));
            }
            @Override public void onFailure(Call<Void> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

}
