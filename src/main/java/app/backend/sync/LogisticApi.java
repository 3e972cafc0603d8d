/*
 * Declares the Retrofit HTTP calls to the logistic backend. Each method returns a Call that does
 * nothing until the caller executes or enqueues it. Every method takes the full address through
 * @Url, so each call chooses its own endpoint instead of relying on one fixed path. Calls typed
 * Call<Void> discard any response body, so callers learn only success or failure.
 */
package app.backend.sync;

import com.dalnetia.janis.logistic.service.payload.ClientLoginPayload;
import com.dalnetia.janis.logistic.service.payload.NewAuthorizedReceiverPayload;
import com.dalnetia.janis.logistic.service.payload.OrderArrivedPayload;
import com.dalnetia.janis.logistic.service.payload.OrderDeliveredPayload;
import com.dalnetia.janis.logistic.service.payload.OrderNotDeliveredPayload;
import com.dalnetia.janis.logistic.service.payload.RoutePayload;
import com.dalnetia.janis.logistic.service.payload.RouteStartedOrFinishedPayload;
import com.dalnetia.janis.logistic.service.payload.StartOrderPayload;
import com.dalnetia.janis.logistic.service.payload.VehicleLocationPayload;
import com.dalnetia.janis.logistic.service.response.ClaimOptionsResponse;
import com.dalnetia.janis.logistic.service.response.ClientLoginResponse;
import com.dalnetia.janis.logistic.service.response.RouteResponse;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

public interface LogisticApi {

    @POST
    Call<RouteResponse> postRoute(@Body RoutePayload body, @Url String url);

    @POST
    Call<Void> postOrderNotDelivered(@Body OrderNotDeliveredPayload body, @Url String url);

    @Multipart
    @POST
    Call<Void> uploadPhoto(@Url String url , @HeaderMap Map<String,String> headers, @Part("image\"; filename=\"pp.png\" ") RequestBody image);

    @POST
    Call<Void> postRouteStatus(@Body RouteStartedOrFinishedPayload body, @Url String url);

    @POST
    Call<Void> postStartOrder(@Body StartOrderPayload body, @Url String url);

    @POST
    Call<ClientLoginResponse> postLogin(@Body ClientLoginPayload body, @Url String url);

    @POST
    Call<Void> postOrderDelivered(@Body OrderDeliveredPayload body, @Url String url);

    @POST
    Call<Void> postVehicleLocation(@Body VehicleLocationPayload body, @Url String url);

    @POST
    Call<Void> postAuthorizedReceiver(@Body NewAuthorizedReceiverPayload body, @Url String url);

    /**
     * The only GET, and it sends no body.
     */
    @GET
    Call<ClaimOptionsResponse> fetchClaimOptions(@Url String url);

    /**
     * Sends the RequestBody as given, with caller-supplied headers, without converting a payload
     * object.
     */
    @POST
    Call<Void> uploadRawBody(@Url String url , @HeaderMap Map<String,String> headers, @Body RequestBody body);

    @POST
    Call<Void> postOrderArrived(@Body OrderArrivedPayload body, @Url String url);

}
