/*
 * Keeps a delivery route in step with a remote logistics service while mirroring it into a local
 * Room database. Login, claim options and route fetches pass through to the wrapped backend, and
 * their results are stored locally. Each route or order event is turned into JSON and wrapped in a
 * PendingRequest by enqueue, then sent by sendPending. Its UpdateCallback or UploadCallback hands
 * the reply to handleUpdateResponse or handleUpdateFailure. A failure that needs the user is kept
 * in pendingUpdate and announced by a show_error_dialog local broadcast, and reset resends it. The
 * route field is set by fetchRoute and must be set before any event method runs.
 */
package app.backend.sync;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import androidx.room.Room;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Client;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.datamodel.Route;
import com.dalnetia.janis.logistic.persistance.database.JanisDatabase;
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
import com.google.gson.Gson;

import app.janis.store.RouteStore;
import app.logistic.dto.ClientEntity;
import app.logistic.dto.PendingRequest;
import common.util.AppUtils;
import util.text.Strings;

import java.net.HttpURLConnection;

public class BackendSyncService implements LogisticPresenter {
    /**
     * Route currently being driven; it is replaced by each successful fetchRoute and read by
     * enqueue for the id and token stamped on every request.
     */
    public Route route;
    public Context context;
    /**
     * Remote service that makes the actual calls; the constructor builds it with the store name of
     * the saved client.
     */
    public LogisticPresenter backend;
    public RouteStore repository;
    public JanisDatabase database;
    /**
     * Last request whose failure was shown to the user; reset resends it, and a later success of
     * an equal request clears it.
     */
    public PendingRequest pendingUpdate;

    public BackendSyncService(Context context) {
        this.context = context;

        // allowMainThreadQueries lets the DAO calls in this class run on the caller's thread, and
        // fallbackToDestructiveMigration drops the stored data on a schema change that has no
        // migration instead of failing.
        database = Room.databaseBuilder(context, JanisDatabase.class, "janis-logistics")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
        repository = new RouteStore(database);
        // The store name comes from the client saved by an earlier login; with none saved, the
        // backend gets an empty store name.
        Client client = currentClient();
        backend = new JanisApiService(
                client == null ? "" : client.storeName,
                context
        );
    }

    @Override
    public void login(ClientLoginPayload payload, Callback<Client> callback) {
        // The client is stored locally before the caller hears of success, so currentClient finds
        // it at once.
        backend.login(payload, new Callback<Client>() {
            @Override
            public void onSuccess(Client response) {
                repository.database.clientDao().insert(
                        new ClientEntity(
                                response.name,
                                response.storeName,
                                response.imageUrl,
                                response.fallbackImageUrl
                        )
                );
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    @Override
    public void sendUpdate(String url, String routeToken,
                           String json, Callback<UpdateBackendResponse> callback) {
    }

    /**
     * Retries the held failed request, if there is one; it stays in pendingUpdate until a matching
     * success clears it.
     */
    @Override
    public void reset() {
        if (pendingUpdate != null) {
            sendPending(pendingUpdate);
        }
    }

    @Override
    public void clearPending() {
        // This drops the held request, the stored queue and the orders.
        pendingUpdate = null;
        database.pendingDao().deleteAll();
        database.orderDao().deleteAll();
        database.orderDao().deleteUnused();
    }

    @Override
    public void fetchClaimOptions(Callback<ClaimOptionsResponse> callback) {
        backend.fetchClaimOptions(new Callback<ClaimOptionsResponse>() {
            @Override
            public void onSuccess(ClaimOptionsResponse response) {
                try {
                    // A response that fails validation, or any exception while saving the motives,
                    // is reported as one localized motives error, and the original exception is
                    // dropped.
                    response.validate();
                    repository.saveMotives(response.getMotives());
                    callback.onSuccess(response);
                } catch (Exception exception) {
                    callback.onFailure(new Throwable(context.getString(R.string.motives_error_message)));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    @Override
    public void fetchRoute(RoutePayload payload, Callback<Pair<Route, String>> callback) {
        // Cargamos la ruta guardada localmente para conservar los cambios locales
        Route stored = repository.loadRoute();

        backend.fetchRoute(payload, new Callback<Pair<Route, String>>() {
            @Override
            public void onSuccess(Pair<Route, String> pair) {
                Route response = pair.first;
                // Counts the queued requests stored for the fetched route; this count decides
                // whether local state wins.
                int pendingCount = repository.database.pendingDao().countRequests(response.id);

                if (response.equals(stored)) {
                    // Si es la misma ruta, se combinan los pedidos del backend con los locales
                    if (pendingCount > 0) {
                        // Hay registros de la ruta: devolvemos la guardada
                        route = stored;
                        // In this branch the saved tables are left untouched and the server's
                        // orders are discarded.
                        callback.onSuccess(new Pair<>(route, pair.second));
                        return;
                    } else {
                        // Cada pedido del backend toma los datos del pedido local con el mismo ID
                        for (Order o : stored.orders) {
                            // Copied to a local variable so the lambda below can capture it.
                            int oId = o.id;
                            Order r = response.orders.stream()
                                    .filter(x -> x.id == oId)
                                    .findFirst().orElse(null);
                            // Backend orders with no local twin keep the server data, and local
                            // orders missing from the response are lost once the response is
                            // saved.
                            if (r != null) r.mergeFrom(o);
                        }
                    }
                }
                // Reached for a different route, or for the same route with no queued requests;
                // clearing first means the saved route replaces whatever was stored.
                route = response;
                repository.clearTables();
                repository.saveRoute(route);
                // The pair is passed on as received, and its orders may have been merged in place
                // above.
                callback.onSuccess(pair);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    @Override
    public void sendRouteFinished(RouteStartedOrFinishedPayload payload, Callback<UpdateBackendResponse> callback) {
        // Despite its name, the variable holds the JSON body; the route token is added by enqueue
        // from route.token.
        String token = AppUtils.toJson(payload);
        // false marks a plain update rather than an image upload, and the URL comes from a string
        // resource.
        enqueue(context.getString(R.string.route_finished), false, token, callback);
        repository.clearTables(); // Limpiamos las tablas por ruta finalizada
    }

    @Override
    public void sendRouteStarted(RouteStartedOrFinishedPayload payload, Callback<UpdateBackendResponse> callback) {
        String token = AppUtils.toJson(payload);
        enqueue(context.getString(R.string.route_started), false, token, callback);
    }

    @Override
    public void sendVehicleLocation(VehicleLocationPayload payload) {
        // Locations go straight to the backend and are neither queued nor retried.
        backend.sendVehicleLocation(payload);
    }

    @Override
    public void startOrder(StartOrderPayload payload, LatLng nonRouteStartLocation,
                           Callback<UpdateBackendResponse> callback) {
        String token = AppUtils.toJson(payload);
        enqueue(context.getString(R.string.order_started), false, token, callback);

        // Runs after the request is handed off; route must already be set by fetchRoute, or
        // enqueue fails first.
        route.setOrigin(nonRouteStartLocation);
        repository.saveRoute(route);
    }

    @Override
    public void sendOrderArrived(OrderArrivedPayload payload, Callback<UpdateBackendResponse> callback) {
        String token = AppUtils.toJson(payload);
        enqueue(context.getString(R.string.order_arrived), false, token, callback);
        // Saves the current in-memory route; nothing from the payload is written locally.
        repository.saveRoute(route);
    }

    @Override
    public void sendOrderDelivered(OrderDeliveredPayload payload, Callback<UpdateBackendResponse> callback) {
        String token = AppUtils.toJson(payload);
        enqueue(context.getString(R.string.order_delivered), false, token, callback);
        repository.saveRoute(route);
    }

    @Override
    public void uploadImage(UploadImagePayload payload, String routeToken, Callback<UpdateBackendResponse> callback) {
        String token = AppUtils.toJson(payload);
        // Image uploads use the endpoint carried in the payload and the true flag, so sendPending
        // parses the JSON back and calls uploadImage; the routeToken argument is not used, and
        // route.token is sent instead.
        enqueue(payload.endpoint, true, token, callback);
        repository.saveRoute(route);
    }

    @Override
    public void saveRoute(Route route) {
        // Saves only to the local store; nothing is sent to the backend.
        repository.saveRoute(route);
    }

    @Override
    public void sendOrderNotDelivered(OrderNotDeliveredPayload payload, Callback<UpdateBackendResponse> callback) {
        String token = AppUtils.toJson(payload);
        enqueue(context.getString(R.string.order_not_delivered), false, token, callback);
        repository.saveRoute(route);
    }

    @Override
    public void sendAuthorizedReceiver(NewAuthorizedReceiverPayload payload, Callback<UpdateBackendResponse> callback) {
        String token = AppUtils.toJson(payload);
        enqueue(context.getString(R.string.add_new_authorized_receiver), false, token, callback);
        repository.saveRoute(route);
    }

    public Client currentClient() {
        // Returns null when the DAO finds no saved client, for example before any login.
        ClientEntity dto = repository.database.clientDao().getClient();
        return dto == null ? null :
                new Client(dto.name, dto.storeName, dto.imageUrl, dto.fallbackImageUrl);
    }

    public final void enqueue(String url, boolean imageUpload, String json, Callback<UpdateBackendResponse> callback) {
        // Captures route.id and route.token now, so a later retry still targets the route the
        // event belonged to.
        sendPending(new PendingRequest(route.id, url, route.token, imageUpload, json, callback));
    }

    public final void sendPending(PendingRequest update) {
        // Las subidas de imagen llevan el UploadImagePayload serializado en json
        if (!update.imageUpload) {
            backend.sendUpdate(update.url, update.routeToken, update.json,
                    new UpdateCallback(this, update));
        } else {
            // Rebuilds the payload from the queued JSON, so that JSON must be readable by Gson
            // into UploadImagePayload.
            UploadImagePayload payload = new Gson().fromJson(update.json, UploadImagePayload.class);
            backend.uploadImage(payload, update.routeToken,
                    new UploadCallback(this, update));
        }
    }

    /**
     * Static, so that both callback classes can call it with the service passed in.
     */
    public static void handleUpdateResponse(BackendSyncService self, PendingRequest update, UpdateBackendResponse response) {
        // Un error de estado de ruta inválido al iniciar la ruta se trata como éxito
        if (update.url.equals(self.context.getString(R.string.route_started))
                && response.error.startsWith("FK:error invalid route status")) {
            // A fresh 200 response replaces the server one, so the rest of the method and the
            // caller see plain success.
            response = new UpdateBackendResponse(HttpURLConnection.HTTP_OK);
        }
        if (response.httpCode >= 200 && response.httpCode < 300) {
            Log.d("JanisServiceDB", "Updateé el backend: " + update.url);
            // Requests are matched by their toString text, so a retry from reset clears
            // pendingUpdate; the extra_success broadcast tells listeners that the held failure
            // went through.
            if (self.pendingUpdate != null &&
                    self.pendingUpdate.toString().equals(update.toString())) {
                self.pendingUpdate = null;
                Intent dialogIntent = new Intent("show_error_dialog");
                dialogIntent.putExtra("extra_success", true);
                LocalBroadcastManager.getInstance(self.context).sendBroadcast(dialogIntent);
            }

            // The request's callback is optional, so each use is guarded.
            if (update.callback != null) update.callback.onSuccess(response);
        } else {
            Log.d("JanisServiceDB", "Failed to update backend: " + update.url);
            // Solo se avisa del error si es de la ruta actual y no es el fin de ruta
            boolean needsIntervention = update.routeId == self.route.id
                    && !self.context.getString(R.string.route_finished).equals(update.url);

            if (!needsIntervention) {
                response = new UpdateBackendResponse(HttpURLConnection.HTTP_OK);
                if (update.callback != null) update.callback.onSuccess(response);
                return;
            }

            Intent dialogIntent = new Intent("show_error_dialog");
            String message;
            // When both fields are empty, a 401 gets the token message and anything else gets
            // the unexpected one. Otherwise error is shown, unless it is empty, in which case
            // message is shown.
            if (Strings.isNullOrEmpty(response.message) && Strings.isNullOrEmpty(response.error)) {
                message = self.context.getString(response.httpCode == HttpURLConnection.HTTP_UNAUTHORIZED ?
                        R.string.token_error_message : R.string.unexpected_error_message);
            } else {
                String info = Strings.isNullOrEmpty(response.error) ? response.message : response.error;
                message = self.context.getString(R.string.server_error_message, info);
            }
            // Holding the request lets reset resend it; a later failure replaces it, so only one
            // is kept.
            self.pendingUpdate = update;
            Throwable throwable = new Throwable(message);
            dialogIntent.putExtra("extra_throwable", new Throwable(message));
            LocalBroadcastManager.getInstance(self.context).sendBroadcast(dialogIntent);

            // The caller gets the same message as the dialog.
            if (update.callback != null) update.callback.onFailure(throwable);
        }
    }

    /**
     * Failures delivered through onFailure always hold the request and show the dialog, with no
     * route or URL check, and unlike handleUpdateResponse they never call the request's own
     * callback.
     */
    public static void handleUpdateFailure(BackendSyncService self, PendingRequest update, Throwable throwable) {
        Log.d("JanisServiceDB", "Failed to update backend: " + throwable.getLocalizedMessage());

        self.pendingUpdate = update;
        Intent dialogIntent = new Intent("show_error_dialog");
        dialogIntent.putExtra("extra_throwable", throwable);
        LocalBroadcastManager.getInstance(self.context).sendBroadcast(dialogIntent);
    }
}
