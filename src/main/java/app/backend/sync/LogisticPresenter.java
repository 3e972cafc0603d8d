/*
 * Defines the operations the app uses to talk to the logistic backend. Most take a payload and a
 * Callback, which later receives either the decoded value or the error. The signatures pass route
 * tokens and URLs in explicitly, so callers must carry them between calls. Some operations keep
 * state, such as a saved route or pending requests, that reset and clearPending act on.
 */
package app.backend.sync;

import android.util.Pair;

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
import com.dalnetia.janis.logistic.service.response.UpdateBackendResponse;
import com.google.android.gms.maps.model.LatLng;

public interface LogisticPresenter {

    /**
     * Receives the outcome of one operation, through onSuccess with the value or through onFailure
     * with the error.
     */
    interface Callback<T> {

        void onSuccess(T value);

        void onFailure(Throwable throwable);
    }

    /**
     * Succeeds with a Pair holding the Route and a String.
     */
    void fetchRoute(RoutePayload payload, Callback<Pair<Route,String>> callback);

    void sendOrderDelivered(OrderDeliveredPayload payload, Callback<UpdateBackendResponse> callback);

    void reset();

    void saveRoute(Route route);

    /**
     * Posts json to url with the route token header.
     */
    void sendUpdate(String url, String routeToken, String json, Callback<UpdateBackendResponse> callback);

    /**
     * The route token is passed separately from the image payload.
     */
    void uploadImage(UploadImagePayload body ,String routeToken, Callback<UpdateBackendResponse> callback);

    void sendRouteStarted(RouteStartedOrFinishedPayload body, Callback<UpdateBackendResponse> callback);

    void sendRouteFinished(RouteStartedOrFinishedPayload body, Callback<UpdateBackendResponse> callback);

    void sendOrderNotDelivered(OrderNotDeliveredPayload body, Callback<UpdateBackendResponse> callback);

    /**
     * Has no callback, so the caller gets no result or error.
     */
    void sendVehicleLocation(VehicleLocationPayload body);

    void sendOrderArrived(OrderArrivedPayload body, Callback<UpdateBackendResponse> callback);

    void sendAuthorizedReceiver(NewAuthorizedReceiverPayload payload, Callback<UpdateBackendResponse> callback);

    /**
     * Takes the location where the attempt happened in addition to the payload.
     */
    void startOrder(StartOrderPayload payload, LatLng attemptedLocation, Callback<UpdateBackendResponse> callback);

    void fetchClaimOptions(Callback<ClaimOptionsResponse> callback);

    /**
     * LogisticApi.postLogin yields a ClientLoginResponse, but this callback receives a Client.
     */
    void login(ClientLoginPayload payload, Callback<Client> callback);

    void clearPending();
}
