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

import j.b0;
import j.d0;
import j.f0;
import j.g0;
import j.i0;
import j.k0;
import j.l0;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import k.h_2;

import l.a0;

import org.json.JSONObject;

/**
 * Every call goes through api, which initApi builds from baseUrl, so api must be rebuilt whenever
 * baseUrl changes. Route and clientName are read at request time.
 */
public class JanisApiService implements LogisticPresenter {
    public String baseUrl = "https://logistics.api-host.example/api/";
    public NameFormatter responseChecker = new NameFormatter();
    public String clientName;
    public LogisticApi api;
    public Route route;
    public Context context;
    @Override
    public void sendOrderDelivered(OrderDeliveredPayload payload, final Callback<UpdateBackendResponse> callback) {
        api.postOrderDelivered(payload, context.getString(R.string.order_delivered)).Z(new l.f_2<Void>() {
            @Override public void a(l.d_2<Void> call, a0<Void> response) {}
            @Override public void b(l.d_2<Void> call, Throwable t) {
            }
        });
    }

    @Override
    public void sendVehicleLocation(VehicleLocationPayload payload) {
        api.postVehicleLocation(payload, context.getString(R.string.vehicle_location)).Z(new l.f_2<Void>() {
            @Override public void a(l.d_2<Void> call, a0<Void> response) {}
            @Override public void b(l.d_2<Void> call, Throwable t) {
            }
        });
    }

    @Override
    public void sendAuthorizedReceiver(NewAuthorizedReceiverPayload payload, final Callback<UpdateBackendResponse> callback) {
        api.postAuthorizedReceiver(payload, context.getString(R.string.add_new_authorized_receiver)).Z(new l.f_2<Void>() {
            @Override public void a(l.d_2<Void> call, a0<Void> response) {}
            @Override public void b(l.d_2<Void> call, Throwable t) {
            }
        });
    }

    @Override
    public void saveRoute(Route route) {
    }

    @Override
    public void reset() { }

    @Override
    public void fetchClaimOptions(final Callback<ClaimOptionsResponse> callback) {
        api.fetchClaimOptions(context.getString(R.string.claim_options)).Z(new l.f_2<ClaimOptionsResponse>() {
            @Override public void a(l.d_2<ClaimOptionsResponse> call, a0<ClaimOptionsResponse> response) {
                callback.onSuccess(response.b);
            }
            @Override public void b(l.d_2<ClaimOptionsResponse> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * A status-only result from the first value is the fallback for any failure in reading or
     * parsing the error body. For example, a body of {"code":12,"message":"x"} gives code 12,
     * message "x" and error "", because optString returns "" for a missing key.
     */
    public static UpdateBackendResponse parseUpdateResponse(JanisApiService janisApiService, a0<Void> response){
        UpdateBackendResponse updateBackendResponse;
        if (response.a()) {
            updateBackendResponse = new UpdateBackendResponse(response.a.m);
        } else try {
            // Read the error body as text, using its declared charset or UTF-8
            l0 errorBody = response.c;
            String errorJson;
            try (h_2 source = errorBody.j()) {
                b0 contentType = errorBody.d();
                Charset charset;
                if (contentType == null || (charset = contentType.a(h.q.a.a)) == null) {
                    charset = h.q.a.a;
                }
                errorJson = source.g0(j.p0.c_2.r(source, charset));
            }
            // The error body must be a JSON object with an int "code" and a string "message", or
            // the exception sends it to the fallback below.
            JSONObject errorResponse = new JSONObject(errorJson);
            updateBackendResponse = new UpdateBackendResponse(response.a.m,
                    errorResponse.getInt("code"),
                    errorResponse.getString("message"),
                    errorResponse.optString("error"));
        } catch (Exception e) {
            updateBackendResponse = new UpdateBackendResponse(response.a.m);
        }
        return updateBackendResponse;
    }

    @Override
    public void uploadImage(UploadImagePayload payload, String routeToken, final Callback<UpdateBackendResponse> callback){
        // When routeToken is null, no header map is passed to uploadPhoto.
        b0 type = b0.a.b("image/*");
        g0 file = new g0(new File(payload.filePath), type);
        HashMap<String, String> headers = null;
        l.f_2<Void> adhoc = new l.f_2<Void>() {
            @Override
            public void a(l.d_2<Void> call, a0<Void> response) {
                Log.d("PendingSender", response.toString());
                UpdateBackendResponse updateBackendResponse = parseUpdateResponse(JanisApiService.this, response);
                callback.onSuccess(updateBackendResponse);
            }

            @Override
            public void b(l.d_2<Void> call, Throwable t) {
                Log.e("PendingSender", "Error", t);
                // The connectivity message is followed by the cause's text when it has one, as in
                // "<connectivity message>: timeout"; otherwise it stands alone.
                String customErrorMessage = context.getString(R.string.connectivity_error_message);
                if(t.getMessage()!=null)
                    customErrorMessage += ": "+t.getMessage();
                callback.onFailure(new Throwable(customErrorMessage));
            }
        };
        if(routeToken!=null){
            headers = new HashMap<>();
            headers.put("Janis-Api-Route-Token", routeToken);
        }
        api.uploadPhoto(payload.endpoint, headers, file)
                .Z(adhoc);
    }

    @Override
    public void login(ClientLoginPayload payload, final Callback<Client> callback){
        // Login is served by the main API host; every other call uses the logistics host
        baseUrl = "https://api-host.example/api/";
        initApi();
        api.postLogin(payload, context.getString(R.string.client_login)).Z(new l.f_2<ClientLoginResponse>() {
            @Override public void a(l.d_2<ClientLoginResponse> call, a0<ClientLoginResponse> response) {
                // Both the response and the failure path restore the logistics host and rebuild
                // api, so later calls leave the login host whatever the outcome.
                baseUrl = "https://logistics.api-host.example/api/";
                initApi();
                ClientLoginResponse responseBody = response.b;

                if (response.a() && responseBody != null) {
                    if (responseChecker.isEverythingOk(responseBody.code)) {
                        Client clientData = responseBody.clientData;
                        // clientName is set before onSuccess because the interceptor sends it as
                        // "Janis-Client" on every later request.
                        clientName = clientData.storeName;
                        callback.onSuccess(clientData);
                    } else {
                        callback.onFailure(new Throwable(responseBody.message));
                    }
                } else {
                    // Not a 2xx status code, or no body
                    Log.d("JanisServiceAPI", response.a.m + " " + response.a.l);
                    // The caller gets a null throwable here and in the failure path, so it cannot
                    // tell the causes apart.
                    callback.onFailure(null);
                }
            }
            @Override public void b(l.d_2<ClientLoginResponse> call, Throwable t) {
                baseUrl = "https://logistics.api-host.example/api/";
                initApi();
                callback.onFailure(null);
            }
        });
    }

    @Override
    public void submitCredentials(final String endpoint, final String routeToken, String credentialsJson, final Callback<UpdateBackendResponse> callback) {
        // This type already declares UTF-8, so the declared charset is used and the type is left
        // as is. The appended "; charset=utf-8" applies only to a type with no charset.
        b0 mediaType = b0.a.b("application/json; charset=utf-8");
        // Encode with the media type's charset, appending UTF-8 when it declares none
        Charset charset = h.q.a.a;
        if (mediaType != null) {
            Charset declared = mediaType.a(null);
            if (declared == null) {
                mediaType = b0.a.b(mediaType + "; charset=utf-8");
            } else {
                charset = declared;
            }
        }
        byte[] bytes = credentialsJson.getBytes(charset);
        j.p0.c_2.c(bytes.length, 0, bytes.length);
        // The body covers the whole encoded array, from offset 0 for bytes.length bytes.
        i0 requestBody = new i0(bytes, mediaType, bytes.length, 0);
        HashMap<String, String> headers = new HashMap<>();
        // Unlike uploadImage, the token header is always set here, even when routeToken is null.
        headers.put("Janis-Api-Route-Token", routeToken);

        api.uploadRawBody(endpoint,
                headers,
                requestBody)
                .Z(new l.f_2<Void>() {
                    @Override
                    public void a(l.d_2<Void> call, a0<Void> response) {
                        Log.d("PendingSender", response.toString());
                        UpdateBackendResponse updateBackendResponse = parseUpdateResponse(JanisApiService.this, response);
                        callback.onSuccess(updateBackendResponse);
                    }

                    @Override
                    public void b(l.d_2<Void> call, Throwable t) {
                        String customErrorMessage = context.getString(R.string.connectivity_error_message);
                        if(t.getMessage()!=null)
                            customErrorMessage += ": "+t.getMessage();
                        callback.onFailure(new Throwable(customErrorMessage));
                    }
                });
    }

    public final void initApi() {

        l.b0.b builder = new l.b0.b();
        builder.a(baseUrl);

        Gson gson = new Gson();
        l.g0.a.a converterFactory = new l.g0.a.a(gson);
        builder.d.add(converterFactory);

        d0.a clientBuilder = new d0.a();
        // This interceptor reads route and clientName from the service on each request, so changes
        // to them take effect without calling initApi again.
        clientBuilder.a(new j.a0() {
            @Override
            public k0 a(j.a0.a chain_) {
                j.p0.h.g_2 chain = (j.p0.h.g_2) chain_;
                f0 orig = chain.f_4;
                f0.a request = new f0.a(orig);
                // The route token is only added to requests that carry no headers of their own
                if (orig.d.toString().isEmpty()) {
                    if (route != null) {
                        // route is null until fetchRoute succeeds, so requests made before that
                        // carry no route token from here.
                        request.b("Janis-Api-Route-Token", route.token);
                    }
                }
                request.b("Janis-Client", clientName);
                return chain.c(request.a());
            }
        });
        j.q0.a loggingInterceptor = new j.q0.a();
        j.q0.a.a_2 logLevel = j.q0.a.a_2.BASIC;
        loggingInterceptor.b_3 = logLevel;
        clientBuilder.a(loggingInterceptor);
        // All three timeouts on the HTTP client are 15 seconds each.
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.r = j.p0.c_2.b("timeout", 15L, timeUnit);
        clientBuilder.s = j.p0.c_2.b("timeout", 15L, timeUnit);
        clientBuilder.t_2 = j.p0.c_2.b("timeout", 15L, timeUnit);
        builder.b = new d0(clientBuilder);
        api = builder.b().b(LogisticApi.class);
    }

    public JanisApiService(String clientName, Context context){
        this.clientName = clientName;
        // Only the application context is kept, so the service holds no reference to an Activity.
        this.context = context.getApplicationContext();
        initApi();
    }

    @Override
    public void startOrder(StartOrderPayload payload, final LatLng latLng, final Callback<UpdateBackendResponse> callback){
        api.postStartOrder(payload, context.getString(R.string.order_started)).Z(new l.f_2<Void>() {
            @Override public void a(l.d_2<Void> call, a0<Void> response) {
                // route must already be set by a successful fetchRoute, since the origin is stored
                // on it.
                route.setOrigin(latLng);
            }
            @Override public void b(l.d_2<Void> call, Throwable t) {
            }
        });
    }

    @Override
    public void sendRouteFinished(RouteStartedOrFinishedPayload payload, final Callback<UpdateBackendResponse> callback){
        api.postRouteStatus(payload, context.getString(R.string.route_finished)).Z(new l.f_2<Void>() {
            @Override
            public void a(l.d_2<Void> call, a0<Void> response) {}
            @Override
            public void b(l.d_2<Void> call, Throwable t) {
            }
        });
    }

    @Override
    public void sendRouteStarted(RouteStartedOrFinishedPayload payload, final Callback<UpdateBackendResponse> callback){
        api.postRouteStatus(payload, context.getString(R.string.route_started)).Z(new l.f_2<Void>() {
            @Override
            public void a(l.d_2<Void> call, a0<Void> response) {}
            @Override
            public void b(l.d_2<Void> call, Throwable t) {
            }
        });
    }

    @Override
    public void fetchRoute(RoutePayload payload, final Callback<Pair<Route, String>> callback){
        api.postRoute(payload, context.getString(R.string.route_get)).Z(new l.f_2<RouteResponse>() {
            @Override
            public void a(l.d_2<RouteResponse> call, a0<RouteResponse> response) {
                RouteResponse responseBody = response.b;

                if (response.a() && responseBody !=null) {
                    if (responseChecker.isEverythingOk(responseBody.code)) {
                        // Only the first route in the response is used, and the list must hold at
                        // least one.
                        Route route = responseBody.routes.get(0);
                        // Orders are sorted before the route is stored or handed on, so every
                        // holder of this route sees them in DeliveryOrderComparator order.
                        Collections.sort(route.orders, DeliveryOrderComparator.INSTANCE);
                        // Storing the route here lets the interceptor add its token to later
                        // requests.
                        JanisApiService.this.route = route;
                        callback.onSuccess(new Pair(route, responseBody.apiKeyGoogle));
                    } else {
                        // For the orders-without-locations code, the code itself is the failure
                        // message, so the caller can match on it instead of on server text.
                        String err = responseChecker.isOrdersWithoutLocations(responseBody.code)
                                ?String.valueOf(responseBody.code)
                                :responseBody.message;
                        callback.onFailure(new Throwable(err));
                    }
                } else {
                    // Not a 2xx status code, or no body
                    Log.d("JanisServiceAPI", response.a.m + " " + response.a.l);
                    callback.onFailure(null);
                }
            }
            @Override public void b(l.d_2<RouteResponse> call, Throwable t) {
                Log.d("JanisServiceAPI", "Error message: " + t.getLocalizedMessage());
                callback.onFailure(null);
            }
        });
    }

    @Override
    public void sendOrderArrived(OrderArrivedPayload payload, final Callback<UpdateBackendResponse> callback){
        api.postOrderArrived(payload, context.getString(R.string.order_arrived)).Z(new l.f_2<Void>() {
            @Override public void a(l.d_2<Void> call, a0<Void> response) {
            }
            @Override public void b(l.d_2<Void> call, Throwable t) {
            }
        });
    }

    @Override
    public void clearPending() {}

    @Override
    public void sendOrderNotDelivered(OrderNotDeliveredPayload payload, final Callback<UpdateBackendResponse> callback){
        api.postOrderNotDelivered(payload, context.getString(R.string.order_not_delivered)).Z(new l.f_2<Void>() {
            @Override public void a(l.d_2<Void> call, a0<Void> response) {
            }
            @Override public void b(l.d_2<Void> call, Throwable t) {
            }
        });
    }

}
