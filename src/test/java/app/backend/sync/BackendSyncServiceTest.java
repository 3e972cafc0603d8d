/*
 * Runs BackendSyncService against StubBackend under Robolectric: each test wires a fresh
 * RouteManager singleton to a new service, then drives login, route loading and every status call
 * through RouteManager, the models or the service directly. Assertions look both at the callback
 * answer and at the requests the stub recorded. The Result, call and await helpers turn each
 * callback API into a value the test thread can wait on, because answers come on OkHttp threads or
 * the main looper. Error-dialog broadcasts are collected so the failure and retry paths can be
 * checked.
 */
package app.backend.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalnetia.janis.logistic.TestApp;
import com.dalnetia.janis.logistic.datamodel.Client;
import com.dalnetia.janis.logistic.datamodel.MotiveType;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.datamodel.Receiver;
import com.dalnetia.janis.logistic.datamodel.Route;
import com.dalnetia.janis.logistic.mvp.model.OrderModel;
import com.dalnetia.janis.logistic.mvp.model.RouteModel;
import com.dalnetia.janis.logistic.service.payload.ClientLoginPayload;
import com.dalnetia.janis.logistic.service.payload.NewAuthorizedReceiverPayload;
import com.dalnetia.janis.logistic.service.payload.OrderArrivedPayload;
import com.dalnetia.janis.logistic.service.payload.OrderDeliveredPayload;
import com.dalnetia.janis.logistic.service.payload.OrderNotDeliveredPayload;
import com.dalnetia.janis.logistic.service.payload.RouteStartedOrFinishedPayload;
import com.dalnetia.janis.logistic.service.payload.StartOrderPayload;
import com.dalnetia.janis.logistic.service.payload.VehicleLocationPayload;
import com.dalnetia.janis.logistic.service.response.UpdateBackendResponse;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.janis.store.SettingsStore;
import app.route.OrdersCallback;
import app.route.PendingOrderCallback;
import app.route.RouteManager;
import app.route.SignatureUploadCallback;
import stubs.backend.StubBackend;

/** BackendSyncService as RouteManager and the models use it, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class BackendSyncServiceTest {

    /**
     * Route token the stub's route for legajo 10234 is expected to carry; every status call must
     * send it in the janis-api-route-token header.
     */
    private static final String TOKEN = "rt-5101-9f2c4e7a";
    /**
     * Driver position passed to the start and finish calls; the remote-service test checks that
     * the route's origin latitude ends up equal to it.
     */
    private static final LatLng HERE = new LatLng(-34.6037, -58.3816);

    private StubBackend stub;
    private Context context;
    private RouteManager manager;
    private BackendSyncService service;
    /**
     * Every show_error_dialog broadcast seen since setUp, in arrival order; the retry tests read
     * the last one for its extras.
     */
    private final List<Intent> dialogs = new ArrayList<>();

    /**
     * Order matters: the stub is started and the app pointed at it before the service is built,
     * and RouteManager.instance is cleared first so getInstance returns a new manager instead of
     * one left over from an earlier test.
     */
    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        stub = StubBackend.start();
        stub.pointAppAt(context);
        RouteManager.instance = null;
        manager = RouteManager.getInstance();
        manager.preferences = new SettingsStore(context);
        manager.orders = new ArrayList<>();
        // One service instance goes into both the manager and this field, so calls through
        // RouteManager and direct calls here share the same pendingUpdate.
        manager.service = service = new BackendSyncService(context);
        // Collects every error dialog the service asks for, so tests can read the throwable and
        // success extras.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                dialogs.add(intent);
            }
        }, new IntentFilter("show_error_dialog"));
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * A good login answers with the client and also keeps it as currentClient; the request must go
     * under the /auth/api/ prefix.
     */
    @Test
    public void clientLoginStoresTheClient() {
        Result<Client> result = await(call(r -> service.login(
                new ClientLoginPayload("logistica@electrosur.com.ar", "Sur2024!"), r)));
        assertEquals("electrosur", result.value.storeName);
        assertEquals("Electro Sur S.A.", service.currentClient().name);
        assertTrue(stub.last("client/login").path.startsWith("/auth/api/"));
    }

    /**
     * A rejected password gives no value, and no client is kept.
     */
    @Test
    public void clientLoginWithWrongPasswordFails() {
        Result<Client> result = await(call(r -> service.login(
                new ClientLoginPayload("logistica@electrosur.com.ar", "otra"), r)));
        assertNull(result.value);
        assertNull(service.currentClient());
    }

    /**
     * Legajo 10234 is the stub's complete route: its orders come back in delivery order 9001,
     * 9002, 9003, the directions key lands on the manager, and both the route and the claim
     * motives are saved in service.repository, where type 212 loads by id.
     */
    @Test
    public void routeOfKnownLegajoArrivesInDeliveryOrderAndIsStoredWithClaimOptions() {
        Route route = loadRoute("10234").value;
        assertEquals(List.of(9001, 9002, 9003), ids(route.orders));
        assertEquals("stub-directions-key", manager.directionsApiKey);
        assertEquals(List.of(9001, 9002, 9003), ids(service.repository.loadRoute().orders));
        assertEquals("Producto golpeado", service.repository.loadMotiveType(212).name);
    }

    /**
     * An unknown legajo fails and leaves manager.route unset.
     */
    @Test
    public void routeOfUnknownLegajoFails() {
        Result<Route> result = loadRoute("99999");
        assertNull(result.value);
        assertNull(manager.route);
    }

    /**
     * Legajo 30877 is the route whose orders lack locations; the failure carries the server's
     * error code as its message.
     */
    @Test
    public void routeWithOrdersWithoutLocationsFailsWithItsCode() {
        assertEquals("13", loadRoute("30877").error.getMessage());
    }

    /**
     * Plays one whole route: start the first order, arrive, add a receiver, deliver with a note,
     * upload the signature, send a location, then fail the second order with motive 11 and end the
     * route. It then checks that all nine endpoints got the route token, and that a refresh shows
     * what the server kept: 9001 delivered to the added receiver, 9002 with motive 11, and route
     * status 3.
     */
    @Test
    public void everyStatusCallReachesTheServerWithTheRouteToken() throws Exception {
        loadRoute("10234");
        RouteModel routeModel = new RouteModel();
        OrderModel first = new OrderModel(context);
        Order order = await(call(first::loadCurrentOrder)).value;
        // The report answers false here, even though route/started is among the requests checked
        // below.
        assertFalse(await(call(routeModel::reportRouteStartIfNeeded)).value);
        await(update(r -> first.startTransit(HERE, r)));
        await(call(first::markArrived));
        await(update(r -> first.addAuthorizedReceiver(new Receiver("Rosa", "Pereyra", "Rosa Pereyra", "DNI", "30111222"), r)));
        await(update(r -> first.finishOrder(HERE, "Dejado en portería", r)));
        // The callback is handed order 9001 directly, as if the order it waits for had arrived, so
        // it uploads the png for that order and then answers r.
        await(update(r -> new SignatureUploadCallback(manager, context, png(), r).onSuccess(order)));
        // This call takes no callback, so the test polls the stub until the request shows up.
        service.sendVehicleLocation(new VehicleLocationPayload(5101, 44, -34.61, -58.40));
        waitFor(() -> stub.last("vehicle/location") != null);
        OrderModel second = new OrderModel(context);
        // A new OrderModel picks the next pending order, 9002, now that 9001 is finished.
        assertEquals(9002, await(call(second::loadCurrentOrder)).value.id);
        second.setMotiveType(new MotiveType(11, "Nadie atiende", 1, null, null, true, false));
        await(update(r -> second.finishOrder(HERE, null, r)));
        await(call(routeModel::endRouteRun));

        for (String path : new String[]{"route/started", "order/started", "order/arrived", "receiver/authorized",
                "order/delivered", "order/9001/signature", "vehicle/location", "order/not-delivered", "route/finished"}) {
            assertEquals(path, TOKEN, stub.last(path).headers.get("janis-api-route-token"));
        }
        // Fetches the route again through RouteManager so the statuses asserted below are the ones
        // the server now reports.
        Result<Route> fetch = new Result<>();
        manager.refreshRoute(true, fetch);
        Route fetched = await(fetch).value;
        assertEquals(Order.Status.DELIVERED, fetched.orders.get(0).getStatus());
        assertEquals("Rosa", fetched.orders.get(0).getSelectedReceiver().firstName);
        assertEquals(11, fetched.orders.get(1).getNotDeliveredMotiveType().id);
        assertEquals(3, fetched.status);
    }

    /**
     * Once the start has been reported, a second route/started is answered with httpCode 200 and
     * nothing is kept pending for retry.
     */
    @Test
    public void invalidRouteStatusOnRouteStartCountsAsDone() {
        loadRoute("10234");
        RouteModel routeModel = new RouteModel();
        await(call(routeModel::reportRouteStartIfNeeded));
        Result<UpdateBackendResponse> again = await(call(r -> service.sendRouteStarted(
                new RouteStartedOrFinishedPayload(5101, 1L), r)));
        assertEquals(200, again.value.httpCode);
        assertNull(service.pendingUpdate);
    }

    /**
     * With the stub stopped, the arrived call fails in transport: the service keeps it as
     * pendingUpdate, broadcasts an error dialog with the throwable and leaves the caller's
     * callback unanswered. Restarting on the same port and calling reset resends it, and only then
     * does the caller get the 200 and a success dialog follows.
     */
    @Test
    public void updateFailedWithServerDownIsKeptAndResentByReset() {
        Route route = loadRoute("10234").value;
        // The port is kept so the restarted stub is at the URL the app already points to.
        int port = stub.port();
        stub.stop();
        Result<UpdateBackendResponse> result = call(r ->
                service.sendOrderArrived(new OrderArrivedPayload(route.id, route.orders.get(0)), r));
        waitFor(() -> !dialogs.isEmpty());
        assertNotNull(service.pendingUpdate);
        assertTrue(dialogs.get(dialogs.size() - 1).hasExtra("extra_throwable"));
        // The callback is held rather than failed, so the caller is still waiting.
        assertFalse(result.done);

        stub = StubBackend.start(port);
        service.reset();
        assertEquals(200, await(result).value.httpCode);
        assertNull(service.pendingUpdate);
        assertTrue(dialogs.get(dialogs.size() - 1).getBooleanExtra("extra_success", false));
        assertNotNull(stub.last("order/arrived"));
    }

    /**
     * An error answer from the server (order 9004 is not on this route) fails the callback with
     * the server's message but is still kept pending; clearPending drops it, so the following
     * reset sends nothing.
     */
    @Test
    public void updateWithErrorAnswerIsKeptThenDroppedByClearPending() {
        Route route = loadRoute("10234").value;
        Order otherRoutesOrder = new Order(9004, 1, 0, 1, null, null, null, null, null, null,
                null, null, null, null, null, null, false, null, null);
        Result<UpdateBackendResponse> result = await(call(r ->
                service.sendOrderArrived(new OrderArrivedPayload(route.id, otherRoutesOrder), r)));
        assertEquals("Error del servidor: unknown order 9004", result.error.getMessage());
        assertNotNull(service.pendingUpdate);

        service.clearPending();
        // Request count taken before reset, so any resend would show as a higher count.
        int sent = stub.received.size();
        service.reset();
        // Runs whatever reset posted to the main looper before the count is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.pendingUpdate);
        assertEquals(sent, stub.received.size());
    }

    /**
     * Calls JanisApiService itself, below BackendSyncService's pending-update handling: every
     * status call answers 200 while a route is set, and none of them throws.
     */
    @Test
    public void theRemoteServiceAnswersEachStatusCall() {
        Route route = loadRoute("10234").value;
        Order order = route.orders.get(0);
        // service.backend must be the remote client here; the cast fails otherwise.
        JanisApiService remote = (JanisApiService) service.backend;
        List<Call<UpdateBackendResponse>> calls = List.of(
                r -> remote.sendRouteStarted(new RouteStartedOrFinishedPayload(route.id, 1L), r),
                r -> remote.startOrder(new StartOrderPayload(route.id, order), HERE, r),
                r -> remote.sendOrderArrived(new OrderArrivedPayload(route.id, order), r),
                r -> remote.sendAuthorizedReceiver(new NewAuthorizedReceiverPayload(order.receivers.get(0), order.customer.id), r),
                r -> remote.sendOrderDelivered(new OrderDeliveredPayload(route.id, order, HERE), r),
                r -> remote.sendOrderNotDelivered(new OrderNotDeliveredPayload(route.id, order, HERE), r),
                r -> remote.sendRouteFinished(new RouteStartedOrFinishedPayload(route.id, 2L), r));
        for (Call<UpdateBackendResponse> c : calls) assertEquals(200, await(call(c)).value.httpCode);
        // The start call carried HERE, which the route now reports as its origin.
        assertEquals(HERE.latitude, route.getOriginLat(), 1e-9);
        remote.route = null; // as before any route was fetched: no token, and no route for the origin
        // Index 1 is startOrder; the missing token comes back as a 401 response through onSuccess,
        // not as a failure.
        assertEquals(401, await(call(calls.get(1))).value.httpCode);
        stub.stop();
        // With the stub stopped, every call ends in onFailure instead.
        for (Call<UpdateBackendResponse> c : calls) assertNotNull(await(call(c)).error);
    }

    /**
     * With no server, the route-start report and a full refresh chain (OrdersCallback into
     * PendingOrderCallback into SignatureUploadCallback) still answer their callers, with null
     * values, rather than leaving them waiting.
     */
    @Test
    public void routeLoadWithTheServerDownAnswersWhoWaitsOnIt() {
        stub.stop();
        assertNull(await(call(new RouteModel()::reportRouteStartIfNeeded)).value);
        assertNull(await(update(r -> manager.refreshRoute(false, new OrdersCallback(manager,
                new PendingOrderCallback(manager, new SignatureUploadCallback(manager, context, png(), r)))))).value);
    }

    // ---------------------------------------------------------------- helpers

    /** Records the one answer a callback gets. */
    static final class Result<T> implements LogisticPresenter.Callback<T> {
        /**
         * Volatile because onSuccess and onFailure may run on an OkHttp thread while the test
         * thread polls; value and error are written before done, so once done reads true they are
         * visible.
         */
        volatile T value;
        volatile Throwable error;
        volatile boolean done;

        @Override
        public void onSuccess(T value) {
            this.value = value;
            done = true;
        }

        @Override
        public void onFailure(Throwable throwable) {
            error = throwable;
            done = true;
        }
    }

    /**
     * A call that takes its Result as the callback, so method references such as
     * first::loadCurrentOrder fit.
     */
    interface Call<T> {
        void run(Result<T> result);
    }

    /**
     * Starts the call and returns at once; the result may still be pending, so pair it with await
     * wherever the answer is read.
     */
    private static <T> Result<T> call(Call<T> call) {
        Result<T> result = new Result<>();
        call.run(result);
        return result;
    }

    /**
     * Same as call, with T fixed to UpdateBackendResponse for lambdas whose body alone does not
     * give the compiler the type.
     */
    private static Result<UpdateBackendResponse> update(Call<UpdateBackendResponse> call) {
        return call(call);
    }

    /**
     * Sets routeKey first, as a logged-in driver's manager would have it, then waits for the load.
     */
    private Result<Route> loadRoute(String legajo) {
        manager.routeKey = legajo;
        return await(call(r -> manager.loadRoute(legajo, r)));
    }

    private <T> Result<T> await(Result<T> result) {
        waitFor(() -> result.done);
        return result;
    }

    /** Callbacks may come on OkHttp's threads or the main looper: idle it until cond holds. */
    private static void waitFor(BooleanSupplier cond) {
        // Fails with AssertionError after ten seconds; the last idle runs anything posted just as
        // the condition turned true.
        TestApp.waitFor(cond, 10_000);
        TestApp.idle();
    }

    private static List<Integer> ids(List<Order> orders) {
        List<Integer> ids = new ArrayList<>();
        for (Order order : orders) ids.add(order.id);
        return ids;
    }

    /**
     * An 8x8 blank ARGB bitmap compressed as PNG, giving real image bytes for signature uploads.
     */
    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
