/*
 * Drives a driver's trip through real activities under Robolectric against a local stub backend.
 * The route screen opens the order confirmation, starting an order posts the start events and
 * shows a GPS reminder, and the travel screen then shows its tabs and its FAB marks arrival. A
 * report service turns a location fix into a broadcast and an upload. Every test resets the app,
 * starts a fresh stub, logs a driver in and binds the report service, and stops the stub
 * afterwards. HTTP answers arrive off the main thread, so every check waits through waitFor, and
 * started screens are read from the shadow's queue through started().
 */
package com.dalnetia.janis.logistic.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.TestApp;
import com.dalnetia.janis.logistic.geo.ReportService;
import com.dalnetia.janis.logistic.mvp.dialog.RemindGpsDialog;
import com.dalnetia.janis.logistic.mvp.model.RouteModel;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.directions.LocationReceiver;
import app.janis.store.SettingsStore;
import app.route.RouteManager;
import stubs.backend.StubBackend;

/** Next order, start of the trip, the travel screen and the position reports, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class TravelFlowTest {

    /**
     * Application context of the current Robolectric run, fetched again in every setUp.
     */
    private Context app;
    /**
     * A new backend is started for each test; tests read what it received through last(path) and
     * the received list.
     */
    private StubBackend stub;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestApp.reset((Application) app);
        stub = StubBackend.start();
        // This needs the running stub, so it must come after start().
        stub.pointAppAt(app);
        SettingsStore.getInstance(app).reset();
        // The driver with legajo 10234 has logged in (what UserLoginActivity leaves in RouteManager).
        TestApp.driverLoggedIn((Application) app, "10234");
        // Bound here so that the flows below that report positions find the service already bound.
        TestApp.bindReportService((Application) app);
    }

    @After
    public void tearDown() {
        // Stopping here lets the next test start a new stub with an empty request log.
        stub.stop();
    }

    @Test
    public void routeFabShowsTheNextOrder() {
        RouteActivity route = Robolectric.buildActivity(RouteActivity.class).setup().get();
        // Clicking earlier would do nothing, so the test first waits until the start button is
        // shown.
        waitFor(() -> route.findViewById(R.id.button_start).getVisibility() == View.VISIBLE);
        route.findViewById(R.id.button_start).performClick();
        // The activity is built with the intent the route screen started, so it gets the extras
        // the FAB put in, not an empty intent.
        OrderConfirmationActivity screen = Robolectric.buildActivity(OrderConfirmationActivity.class,
                started(route, OrderConfirmationActivity.class)).setup().get();
        // The fields fill in only after the order answer is handled; a non-empty client name marks
        // the screen as loaded.
        waitFor(() -> text(screen, R.id.client_name).length() > 0);

        assertEquals("María Laura Pereyra", text(screen, R.id.client_name));
        assertEquals("28456789", text(screen, R.id.receiver_doc));
        assertEquals("Av. Corrientes 1234, Piso 5 B, San Nicolás, CABA", text(screen, R.id.address_name));
        assertEquals("1", text(screen, R.id.basket_count));
        assertEquals("Efectivo", text(screen, R.id.paymentName));
        assertEquals("ID v1043521esur-01", text(screen, R.id.text_route_id));
        // The stub's windows are long past: the time to the window is overdue, in red.
        assertEquals(Color.RED, ((TextView) screen.findViewById(R.id.finished_in_time)).getCurrentTextColor());
    }

    @Test
    public void startSendsRouteStartedOnceThenRemindsGpsAndOpensTravel() {
        OrderConfirmationActivity first = startOrder();
        // startOrder has already waited for this tag, so the lookup is not null here.
        RemindGpsDialog dialog = (RemindGpsDialog) first.getSupportFragmentManager().findFragmentByTag("RemindGpsDialog");
        assertNotNull(stub.last("route/started"));
        // The body of the order start must name order 9001, the route's first order.
        assertTrue(stub.last("order/started").body.contains("9001"));
        dialog.getDialog().findViewById(R.id.button_ok).performClick();
        // A condition that is true at once still idles the main looper once, so the work posted by
        // the OK click runs.
        waitFor(() -> true);
        // Fails with an AssertionError unless the travel screen was among the started activities.
        started(first, TravelActivity.class);

        // The route has started now: the next start goes straight to the travel screen.
        OrderConfirmationActivity again = Robolectric.buildActivity(OrderConfirmationActivity.class).setup().get();
        waitFor(() -> text(again, R.id.client_name).length() > 0);
        again.findViewById(R.id.initiateCurrentRouteWrapper).performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        started(again, TravelActivity.class);
        // The count covers every request of this test, so 1 shows that the second start did not
        // post route/started again.
        assertEquals(1, stub.received.stream().filter(r -> r.path.endsWith("route/started")).count());
    }

    @Test
    public void travelTabsShowBasketsRouteAndClient() {
        TravelActivity travel = Robolectric.buildActivity(TravelActivity.class).setup().get();
        RecyclerView packages = travel.findViewById(R.id.packages_list);
        // The stub's route has two packages; the adapter is filled asynchronously, so the test
        // waits for the count.
        waitFor(() -> packages.getAdapter().getItemCount() == 2);
        assertEquals("1", text(travel.findViewById(R.id.baskets_details), R.id.quantity));
        // RecyclerView creates its child views only in a layout pass, so without this
        // getChildAt(0) would be null.
        layout(travel);
        packages.getChildAt(0).performClick();
        // The detail title exists only after the tap has been handled.
        waitFor(() -> travel.findViewById(R.id.title) != null);
        assertEquals("ID B-1043521-1", text(travel.findViewById(R.id.title), R.id.package_label));
        // A second pass lays out the views the tap added before the name is read.
        layout(travel);
        assertEquals("Microondas BGH Quick Chef 20 L", text(travel, R.id.name));

        travel.findViewById(R.id.button_route).performClick();
        // The time field exists only on the route tab, so its presence shows that the tab switch
        // is done.
        waitFor(() -> travel.findViewById(R.id.time) != null);
        assertEquals("Av. Corrientes 1234, Piso 5 B, San Nicolás, CABA",
                text(travel.findViewById(R.id.route_info_container), R.id.address));
        assertEquals("ID v1043521esur-01", text(travel, R.id.text_route_id));

        travel.findViewById(R.id.button_user).performClick();
        waitFor(() -> travel.findViewById(R.id.client_details) != null);
        View client = travel.findViewById(R.id.client_details);
        assertEquals("María Laura Pereyra", text(client, R.id.name));
        assertEquals("28456789", text(travel.findViewById(R.id.person_receiving_details), R.id.ID));
        // getNextStartedActivity returns the oldest intent not yet read, which is the map
        // navigation to the order's coordinates, started before the phone tap.
        assertEquals("google.navigation:q=-34.6037,-58.3816", shadowOf(travel).getNextStartedActivity().getDataString());
        client.findViewById(R.id.phone).performClick();
        waitFor(() -> true); // lets ButterKnife's debounce re-enable clicks for the next test
        // The dial intent is the next one in the queue after the navigation intent read above.
        Intent dial = shadowOf(travel).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+54 11 4567-8901", dial.getData().toString());
    }

    @Test
    public void reportServiceBroadcastsAFixAndReportsItWhileTracking() {
        // The route is loaded first, and the test waits on the callback's flag before the service
        // is created.
        RouteModel routes = new RouteModel();
        // A one-element array lets the anonymous callback set the flag, since locals captured by
        // inner classes must be effectively final.
        boolean[] loaded = {false};
        routes.loadRoutes(false, new app.backend.sync.LogisticPresenter.Callback<com.dalnetia.janis.logistic.datamodel.Route>() {
            @Override public void onSuccess(com.dalnetia.janis.logistic.datamodel.Route route) { loaded[0] = true; }
            @Override public void onFailure(Throwable t) { fail(String.valueOf(t)); }
        });
        waitFor(() -> loaded[0]);
        List<Location> broadcast = new ArrayList<>();
        // Every location broadcast on the CURRENT_LOCATION action is added to the broadcast list.
        LocalBroadcastManager.getInstance(app).registerReceiver(new LocationReceiver(broadcast::add), new IntentFilter("CURRENT_LOCATION"));
        ReportService service = Robolectric.buildService(ReportService.class,
                new Intent(app, ReportService.class).setAction("START_FOREGROUND")).create().startCommand(0, 1).get();
        // Set directly so that the fix below is reported and not only broadcast.
        service.isTracking = true;

        Location fix = new Location("fused");
        fix.setLatitude(-34.61);
        fix.setLongitude(-58.40);
        LocationCallback callback = service.locationCallback;
        // No real location provider runs under Robolectric, so the fix is fed straight into the
        // service's callback.
        callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));

        // Both the upload and the broadcast have to happen before the checks; each comes back
        // asynchronously.
        waitFor(() -> stub.last("vehicle/location") != null && !broadcast.isEmpty());
        assertEquals(-34.61, broadcast.get(0).getLatitude(), 1e-9);
        JsonObject sent = JsonParser.parseString(stub.last("vehicle/location").body).getAsJsonObject();
        // The upload carries truck 44 together with the fix's coordinates.
        assertEquals(44, sent.get("truckId").getAsInt());
        assertEquals(-58.40, sent.get("lng").getAsDouble(), 1e-9);
    }

    @Test
    public void fabMarksTheOrderArrivedAndOpensTheDestinationScreen() {
        TravelActivity travel = Robolectric.buildActivity(TravelActivity.class).setup().get();
        RecyclerView packages = travel.findViewById(R.id.packages_list);
        waitFor(() -> packages.getAdapter().getItemCount() == 2);
        travel.findViewById(R.id.button_next).performClick();
        waitFor(() -> stub.last("order/arrived") != null);
        // Waiting for the progress view to hide makes sure the arrived answer has been handled
        // before the new screen is looked for.
        waitFor(() -> travel.findViewById(R.id.button_next_progress).getVisibility() == View.GONE);
        assertTrue(stub.last("order/arrived").body.contains("9001"));
        // The destination screen's intent is kept so that a result can be delivered for it.
        Intent destination = started(travel, DeliveryConfirmationActivity.class);
        // Back from the destination screen without confirming: the FAB takes taps again.
        shadowOf(travel).receiveResult(destination, Activity.RESULT_CANCELED, null);
        assertFalse(travel.isFinishing());
        assertTrue(travel.findViewById(R.id.button_next).isClickable());
    }

    // ---------------------------------------------------------------- helpers

    /** The order confirmation screen after "start" on the route's first order, with the GPS reminder up. */
    private OrderConfirmationActivity startOrder() {
        OrderConfirmationActivity screen = Robolectric.buildActivity(OrderConfirmationActivity.class).setup().get();
        waitFor(() -> text(screen, R.id.client_name).length() > 0);
        screen.findViewById(R.id.initiateCurrentRouteWrapper).performClick();
        // The reminder is added as a fragment only after the start requests are answered, so its
        // tag marks the end of the start step.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("RemindGpsDialog") != null);
        return screen;
    }

    /** Skips other started activities (map navigation) up to the one of the given class. */
    private static Intent started(Activity from, Class<?> screen) {
        // Each call takes an intent off the queue, so intents skipped here are gone for later
        // calls and later checks.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            // Implicit intents, such as navigation or dialling, have no component and are skipped.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window, including views added by fragments and dialogs.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // The id must name a TextView on screen; otherwise the cast or the lookup throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // An exact 1080 by 1920 size gives lists a non-zero area, so they create their rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Answers come on OkHttp threads and are posted to the main looper: idle it until cond holds. */
    private static void waitFor(BooleanSupplier cond) {
        // Gives the condition up to 10 000 ms to become true.
        TestApp.waitFor(cond, 10_000);
        // Idling after the condition holds runs whatever the last answer posted to the main
        // looper.
        TestApp.idle();
    }
}
