/*
 * Checks the route screen against the stub backend: list rows, toolbar counters, the drawer,
 * opening the travel screen, broadcast notices, the error dialog and retry, the finished route,
 * and the order the map receives. `setUp` resets the app, starts the stub and gives the report
 * service a fixed location. `openRoute` then logs driver 10234 in, loads the route and only after
 * that builds `RouteActivity`. Status changes are made with `post`, straight to the stub over
 * HTTP, so the app sees them only when it loads or refreshes the route. The config gives every
 * test a 1400dp-tall screen, on which the list checks expect all three rows as children.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.TestApp;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.datamodel.Route;
import com.dalnetia.janis.logistic.geo.ReportService;
import com.dalnetia.janis.logistic.mvp.contract.MapContract;
import com.dalnetia.janis.logistic.mvp.dialog.NoticeDialog;
import com.dalnetia.janis.logistic.mvp.fragment.FinishedRouteFragment;
import com.dalnetia.janis.logistic.mvp.presenter.RoutePresenter;
import com.dalnetia.janis.logistic.service.payload.OrderArrivedPayload;
import com.dalnetia.janis.logistic.service.response.UpdateBackendResponse;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.backend.sync.LogisticPresenter;
import app.route.RouteManager;
import app.backend.sync.BackendSyncService;
import stubs.backend.StubBackend;

/** The route screen against the stub backend, legajo 10234: route 5101, orders 9003, 9001, 9002. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class RouteScreenTest {

    /**
     * Sent as the route-token header on the direct `post` calls to the stub.
     */
    private static final String TOKEN = "rt-5101-9f2c4e7a";
    private Application app;
    private StubBackend stub;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestApp.reset(app);
        stub = StubBackend.start();
        stub.pointAppAt(app);

        ReportService service = TestApp.bindReportService(app);
        Location here = new Location("test");
        here.setLatitude(-34.6083);
        here.setLongitude(-58.3712);
        // Fixed last location for the report service; the route is loaded with this location
        // available.
        service.lastLocation = here;
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void listShowsEachOrderWithItsDataAndTravelTime() {
        RecyclerView list = openRoute().findViewById(R.id.list);
        // Time text is filled in after the rows appear, so the wait lasts until the third row's
        // time is non-empty.
        waitFor(() -> list.getChildCount() == 3 && !text(list.getChildAt(2), R.id.time).isEmpty());
        Order first = RouteManager.getInstance().route.orders.get(0);
        View row = list.getChildAt(0);
        assertTrue(text(row, R.id.text_route_id).contains(first.ecomIdAlt));
        assertEquals(first.address.fullAddress, text(row, R.id.address_name));
        assertEquals(first.customer.getFullName(), text(row, R.id.client_name));
        assertEquals("Pendiente", text(row, R.id.text_status));
        for (int i = 0; i < 3; i++) {
            // Time looks like "1 h 5 min" or "12 min"; distance looks like "850 m" or "3.2 km".
            assertTrue(text(list.getChildAt(i), R.id.time).matches("(\\d+ h )?\\d+ min"));
            assertTrue(text(list.getChildAt(i), R.id.distance).matches("[\\d.]+ k?m"));
        }
    }

    @Test
    public void toolbarCountsDeliveredAndTotalOrders() throws Exception {
        // Posted before the screen opens, so the loaded route already has 9002 delivered: 1 of 3.
        // No order is in transit, so the back-to-current button is gone and start is shown.
        post("order/delivered", "{\"routeId\":5101,\"orderId\":9002,\"finishedTime\":1,\"deliveredState\":0,\"lat\":-34.6,\"lng\":-58.4}");
        RouteActivity activity = openRoute();
        assertEquals("Ruta #5101", text(activity, R.id.text_driver_id));
        assertEquals("1", text(activity, R.id.text_delivered_orders));
        assertEquals("3", text(activity, R.id.text_total_orders));
        assertEquals(View.GONE, activity.findViewById(R.id.button_back_to_current).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_start).getVisibility());

        // This second delivery reaches the screen only after the pull-down refresh. The row is
        // found at 9001's position in the route's order list.
        post("order/delivered", "{\"routeId\":5101,\"orderId\":9001,\"finishedTime\":1,\"deliveredState\":0,\"lat\":-34.6,\"lng\":-58.4}");
        swipeDown(activity.findViewById(R.id.swipe_refresh));
        waitFor(() -> "2".equals(text(activity, R.id.text_delivered_orders)));
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals("Entregado", text(list.getChildAt(RouteManager.getInstance().route.orders.indexOf(order(9001))), R.id.text_status));
    }

    @Test
    public void drawerShowsTripDataAndLogsOut() {
        RouteActivity activity = openRoute();
        activity.findViewById(R.id.button_menu).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Each poll calls `computeScroll` to step the drawer's open animation, since no frames are
        // drawn.
        waitFor(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(GravityCompat.START); });
        assertEquals("Viaje #5101", text(activity, R.id.id_trip));
        assertEquals("Camión #44", text(activity, R.id.vehicle));
        assertEquals("Martín Gómez", text(activity, R.id.driver));
        assertEquals("Lucas Fernández", text(activity, R.id.assistant));
        assertEquals("3", text(activity, R.id.pending));
        activity.findViewById(R.id.logout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        // Logout opens the driver login with `FLAG_ACTIVITY_CLEAR_TASK`, clearing the task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void orderTapAndBackToCurrentOpenTheTravelScreen() throws Exception {
        // Marks 9001 started, so it is the in-transit order.
        post("order/started", "{\"routeId\":5101,\"orderId\":9001,\"startedTime\":1000}");
        RouteActivity activity = openRoute();
        RecyclerView list = activity.findViewById(R.id.list);
        waitFor(() -> list.getChildCount() == 3);
        int inTransit = RouteManager.getInstance().route.orders.indexOf(order(9001));
        // Taps a row that is not in transit, and no activity starts. Tapping the in-transit row
        // and the back-to-current button each start `TravelActivity`; each check consumes its
        // intent.
        list.getChildAt(inTransit == 0 ? 1 : 0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.getChildAt(inTransit).performClick();
        idle();
        assertEquals(TravelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.button_back_to_current).performClick();
        idle();
        assertEquals(TravelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void postponedNoticeShowsItsDialog() throws Exception {
        // With 9001 arrived, a postponed broadcast shows no dialog while the map tab is shown. On
        // the list tab it shows the postponed notice.
        post("order/arrived", "{\"routeId\":5101,\"orderId\":9001,\"arrivedTime\":1000}");
        RouteActivity activity = openRoute();
        activity.findViewById(R.id.button_orders_map).performClick();
        idle();
        sendPostponed(9001);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.findViewById(R.id.button_orders_list).performClick();
        idle();
        sendPostponed(9001);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("El pedido fue Postergado", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void failedUpdateShowsErrorDialogAndTryAgainSendsIt() throws Exception {
        RouteActivity activity = openRoute();
        // The port is kept so the stub can come back on the address the app already points at.
        int port = stub.port();
        stub.stop();
        Route route = RouteManager.getInstance().route;
        // With the stub down the send fails and the screen shows `NoticeDialog`. Try again resends
        // once the stub is back up, and a success clears `pendingUpdate` and the dialog.
        RouteManager.getInstance().service.sendOrderArrived(new OrderArrivedPayload(route.id, order(9001)), NO_CALLBACK);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("NoticeDialog") != null);
        NoticeDialog dialog = (NoticeDialog) activity.getSupportFragmentManager().findFragmentByTag("NoticeDialog");
        stub = StubBackend.start(port);
        dialog.button_try_again.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("NoticeDialog") == null);
        assertNotNull(stub.last("order/arrived"));
        assertNull(((BackendSyncService) RouteManager.getInstance().service).pendingUpdate);
        // A success that reaches the screen with no dialog open leaves it as it is.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("show_error_dialog").putExtra("extra_success", true));
        // Lets the broadcast reach the activity before checking it did not finish.
        idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void finishedRouteShowsFinishedScreenThenDriverLogin() throws Exception {
        // All three orders delivered: the screen opens on `FinishedRouteFragment` with the bottom
        // navigation gone, and after six seconds of looper time it starts the driver login.
        for (int id : new int[]{9001, 9002, 9003}) {
            post("order/delivered", "{\"routeId\":5101,\"orderId\":" + id + ",\"finishedTime\":1,\"deliveredState\":0,\"lat\":-34.6,\"lng\":-58.4}");
        }
        RouteActivity activity = openRoute();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof FinishedRouteFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_navigation).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mapKeepsUnfinishedOrdersBehindTheLastFinishedOne() throws Exception {
        // With 9002 delivered and the route listing 9003, 9001, 9002, the map is expected to
        // receive 9002, 9001, 9003.
        post("order/delivered", "{\"routeId\":5101,\"orderId\":9002,\"finishedTime\":1,\"deliveredState\":0,\"lat\":-34.6,\"lng\":-58.4}");
        RoutePresenter presenter = (RoutePresenter) openRoute().getPresenter();
        List<Integer> drawn = new ArrayList<>();
        // Replaces the map view with a recorder of the order ids passed to `showOrders`.
        presenter.setMapView(new MapContract.View() {
            @Override public void showOrders(List<Order> orders, boolean fromUser) { for (Order o : orders) drawn.add(o.id); }
            @Override public void showOrderMarker(Order order) { }
        });
        presenter.loadRoute();
        assertEquals(Arrays.asList(9002, 9001, 9003), drawn);

        // With the route to fetch again and the server down, the map is left as it was.
        RouteManager.getInstance().route = null;
        // Clearing the route forces `loadRoute` to fetch, and stopping the stub makes that fetch
        // fail. Logs are cleared first so only a new error ends the wait, and the size staying 3
        // shows `showOrders` was not called again.
        stub.stop();
        ShadowLog.clear();
        presenter.loadRoute();
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.ERROR));
        assertEquals(3, drawn.size());
    }

    // ---------------------------------------------------------------- helpers

    private static final LogisticPresenter.Callback<UpdateBackendResponse> NO_CALLBACK = new LogisticPresenter.Callback<UpdateBackendResponse>() {
        // Both outcomes are ignored; the failed-update test reads the result from the dialog and
        // the stub.
        @Override public void onSuccess(UpdateBackendResponse value) { }
        @Override public void onFailure(Throwable throwable) { }
    };

    /** Logs the driver's route in as the login screen does, then opens the route screen on it. */
    private RouteActivity openRoute() {
        RouteManager rm = TestApp.driverLoggedIn(app, "10234");
        boolean[] loaded = {false};
        // A load failure throws inside the callback, which runs while `waitFor` idles the looper,
        // so the test fails there.
        rm.loadRoute("10234", new LogisticPresenter.Callback<Route>() {
            @Override public void onSuccess(Route value) { loaded[0] = true; }
            @Override public void onFailure(Throwable throwable) { throw new AssertionError(throwable); }
        });
        waitFor(() -> loaded[0]);
        // `setup` runs the activity up to resumed; idling afterwards runs the work it posted.
        ActivityController<RouteActivity> controller = Robolectric.buildActivity(RouteActivity.class).setup();
        idle();
        return controller.get();
    }

    /**
     * A finished pull-down calls the listener the list registered; Robolectric draws no frame to end
     * the spinner's settle animation, so the test calls it as that animation's end would.
     */
    private static void swipeDown(SwipeRefreshLayout view) throws Exception {
        // Reads the library's private listener field by name; if that field is missing,
        // `getDeclaredField` throws and the test errors.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }

    private Order order(int id) {
        for (Order o : RouteManager.getInstance().route.orders) if (o.id == id) return o;
        throw new AssertionError("no order " + id);
    }

    private void sendPostponed(int orderId) {
        Intent intent = new Intent(BaseActivity.ORDER_POSTPONED_ACTION).putExtra(BaseActivity.ORDER_ID_BROADCAST_KEY, orderId);
        // `LocalBroadcastManager` delivers on the main looper, so the idle that follows lets
        // receivers run before the test checks for dialogs.
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        idle();
    }

    /** A status change made on the backend (as the office or another device would). */
    private void post(String endpoint, String json) throws Exception {
        // A plain `HttpURLConnection` to the stub's API URL, bypassing the app's client; anything
        // but a 200 answer fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(stub.apiUrl() + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Janis-Api-Route-Token", TOKEN);
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(RouteActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void idle() {
        // Each idle step advances the main looper 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Network answers arrive on OkHttp threads and are posted to the main looper. */
    private static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline of 8 s, with a 20 ms sleep per round so OkHttp threads can post
        // their answers.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
