/*
 * Drives an arrived order through the delivery screens (partial delivery, the final summary,
 * finalizing) and through the end of the route, with the app pointed at a stub backend. `setUp`
 * resets the app, starts the stub, gives the report service a fixed last location and logs the
 * driver in. It then waits until the shared `RouteManager` holds the route and marks order 9001
 * arrived with fixed start and arrival times. Each test builds `DeliveryActivity`, moves between
 * its fragments through `step`, and checks what was sent by reading the requests the stub recorded
 * with `stub.last`. `tearDown` stops the stub so the next test can start a fresh one.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dalnetia.janis.logistic.TestApp.clickRow;
import static com.dalnetia.janis.logistic.TestApp.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.TestApp;
import com.dalnetia.janis.logistic.datamodel.MotiveType;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.geo.ReportService;
import com.dalnetia.janis.logistic.mvp.dialog.FinalizeRouteDialog;
import com.dalnetia.janis.logistic.mvp.dialog.MotivesDialog;
import com.dalnetia.janis.logistic.mvp.fragment.DeliveryFinalResumeFragment;
import com.dalnetia.janis.logistic.mvp.fragment.FinishedRouteFragment;
import com.dalnetia.janis.logistic.mvp.fragment.PackagesPartialDetailsFragment;
import com.dalnetia.janis.logistic.mvp.fragment.PackagesPartialListFragment;
import com.dalnetia.janis.logistic.mvp.fragment.TakePictureFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.backend.sync.LogisticPresenter;
import app.route.RouteManager;
import common.util.AppUtils;
import stubs.backend.StubBackend;

/**
 * Partial delivery, final summary, finalize and end of route against the stub server. Legajo
 * 10234: route 5101 with orders 9003, 9001, 9002; order 9001 (basket of items 1202 and 1203, loose
 * item 1201) has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class FinalizeFlowTest {

    /**
     * Start time in epoch milliseconds. Arrival is set at `STARTED + 25 * 60_000`, that is
     * 1_500_000 ms later, so the summary test can derive its expected duration from the same two
     * numbers.
     */
    private static final long STARTED = 1_716_200_000_000L;
    private StubBackend stub;
    private Order order;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestApp.reset(app);
        stub = StubBackend.start();
        stub.pointAppAt(app);
        ReportService service = TestApp.bindReportService(app);
        // This location becomes the service's last known location, so reports sent on finalize
        // carry these coordinates; the not-delivered test looks for "-34.6037" in the body.
        Location here = new Location("test");
        here.setLatitude(-34.6037);
        here.setLongitude(-58.3816);
        service.lastLocation = here;
        RouteManager rm = TestApp.driverLoggedIn(app, "10234");
        // The callback does nothing; completion is detected by polling `rm.route` below instead.
        rm.refreshRoute(true, new LogisticPresenter.Callback() {
            @Override public void onSuccess(Object result) { }
            @Override public void onFailure(Throwable throwable) { }
        });
        // `refreshRoute` answers asynchronously, and `order(9001)` reads `route.orders`, so the
        // route must be present before that lookup.
        waitFor(() -> rm.route != null);
        order = order(9001);
        // Status and times are set on the local `Order` object only, not on the stub; the delivery
        // screens read them from this object.
        order.setStatus(Order.Status.ARRIVED);
        order.setStartedTime(STARTED);
        order.setArrivedTime(STARTED + 25 * 60_000);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void partialDeliveryChangesTheCounterAndIsSentWithTheOrder() {
        DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class).setup().get();
        delivery.showPackagesPartialList();
        RecyclerView list = ((PackagesPartialListFragment) step(delivery)).list;
        // Product counter before any selection: 0 selected of 1 loose product.
        assertEquals("0/1", text(delivery, R.id.products_counter));

        // The selector of row 1 selects the loose product, which moves the counter from 0/1 to
        // 1/1.
        row(list, 1).findViewById(R.id.selector).performClick();
        idle();
        assertEquals("1/1", text(delivery, R.id.products_counter));

        // The chevron of row 0 opens the basket's detail list. Tapping an item there opens
        // `MotivesDialog` asynchronously, hence the wait before looking it up by tag.
        row(list, 0).findViewById(R.id.chevron).performClick();
        PackagesPartialDetailsFragment details = (PackagesPartialDetailsFragment) step(delivery);
        row(details.list, 0).findViewById(R.id.selector).performClick();
        waitFor(() -> delivery.getSupportFragmentManager().findFragmentByTag("MotivesDialog") != null);
        MotivesDialog dialog = (MotivesDialog) delivery.getSupportFragmentManager().findFragmentByTag("MotivesDialog");
        // The motive is picked by its label; the body check below expects it to be sent as
        // `motiveTypeId` 22 on item 1202.
        clickRow(dialog.list, "No es lo que compró");
        dialog.button.performClick();
        idle();
        // The fab returns to the partial list, where the partial-baskets counter now reads "1".
        details.fab.performClick();
        assertTrue(step(delivery) instanceof PackagesPartialListFragment);
        assertEquals("1", text(delivery, R.id.baskets_partial_counter));

        // Finalizing from the summary posts the order to `order/delivered`.
        delivery.showSummaryStep();
        step(delivery).getView().findViewById(R.id.finalize_button_wrapper).performClick();
        waitFor(() -> stub.last("order/delivered") != null);
        // Spaces are stripped so the substring checks hold however the JSON is spaced.
        String body = stub.last("order/delivered").body.replace(" ", "");
        // Item 1202 travels with its motive, 1201 as delivered, and 1203 not at all.
        // `deliveredState` is 1 here, while the full delivery in the last-order test expects 0.
        assertTrue(body, body.contains("{\"itemId\":1202,\"motiveTypeId\":22}") && body.contains("\"itemId\":1201"));
        assertFalse(body, body.contains("1203"));
        assertTrue(body, body.contains("\"deliveredState\":1"));
    }

    @Test
    public void summaryShowsTimesAndCounts() {
        // The `fragment_tag` extra opens the activity on the take-picture step; its next button
        // leads to the summary, which appears only after the looper runs, hence the wait.
        DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeliveryActivity.class)
                        .putExtra("fragment_tag", "takePictureFragment")).setup().get();
        ((TakePictureFragment) step(delivery)).nextButton.performClick();
        waitFor(() -> step(delivery) instanceof DeliveryFinalResumeFragment);
        View summary = step(delivery).getView();

        // Start record: the primary time is the start, and the secondary time is the 25-minute
        // span from start to arrival, formatted by the same `AppUtils` calls the screen is
        // expected to use.
        assertEquals(AppUtils.formatTime(STARTED), text(summary.findViewById(R.id.start_record), R.id.primary_time));
        assertEquals(AppUtils.formatDuration(STARTED, STARTED + 25 * 60_000), text(summary.findViewById(R.id.start_record), R.id.secondary_time));
        assertEquals(AppUtils.formatTime(order.getArrivedTime()), text(summary.findViewById(R.id.end_record), R.id.primary_time));
        // The expectation reads `finishedTime` back from the same `Order` object, so it matches
        // whatever time the flow stored there on reaching the summary.
        assertEquals(AppUtils.formatTime(order.getFinishedTime()), text(summary.findViewById(R.id.finalization_record), R.id.primary_time));
        // Nothing was deselected, so baskets read 1/1, partial baskets 0 and products 1/1.
        assertEquals("1/1", text(summary.findViewById(R.id.baskets), R.id.quantity));
        assertEquals("0", text(summary.findViewById(R.id.baskets_partial), R.id.quantity));
        assertEquals("1/1", text(summary.findViewById(R.id.products), R.id.quantity));
    }

    @Test
    public void finalizeSendsNotDeliveredWithTheMotiveAndReturnsToTheRoute() {
        // With a not-delivered motive set (id 12), finalizing goes to `order/not-delivered`; the
        // body is checked for that id, the observation text and the latitude.
        order.setNotDeliveredMotiveType(new MotiveType(12, "Domicilio cerrado", 1, null, new ArrayList<>(), true, false));
        DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class).setup().get();
        delivery.showSummaryStep();
        View summary = step(delivery).getView();
        ((TextView) summary.findViewById(R.id.observation)).setText("Portón cerrado");
        summary.findViewById(R.id.finalize_button_wrapper).performClick();

        // The activity finishes after the report. Orders 9002 and 9003 are still pending, so no
        // `route/finished` request is made.
        waitFor(delivery::isFinishing);
        String body = stub.last("order/not-delivered").body;
        assertTrue(body, body.contains("12") && body.contains("Portón cerrado") && body.contains("-34.6037"));
        assertNull(stub.last("route/finished"));
    }

    @Test
    public void lastOrderEndsTheRouteAndGoesBackToTheDriverLogin() {
        // With the other two orders delivered, 9001 is the last open order, so finalizing it has
        // to end the route.
        order(9002).setStatus(Order.Status.DELIVERED);
        order(9003).setStatus(Order.Status.DELIVERED);
        // This origin is what "Volver al origen" navigates to; the started intent's data is
        // checked for "-34.61,-58.42".
        RouteManager.getInstance().route.setOrigin(new LatLng(-34.61, -58.42));
        // `commit` writes synchronously, so the flag is stored before the activity runs; the check
        // further down expects ending the route to have removed the key.
        RouteManager.getInstance().preferences.preferences.edit().putBoolean("driver_mode", true).commit();
        DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class).setup().get();
        delivery.showSummaryStep();
        step(delivery).getView().findViewById(R.id.finalize_button_wrapper).performClick();

        waitFor(() -> delivery.getSupportFragmentManager().findFragmentByTag("FinalizeRouteDialog") != null);
        assertTrue(stub.last("route/finished") != null);
        assertTrue(stub.last("order/delivered").body.replace(" ", "").contains("\"deliveredState\":0"));
        assertFalse(RouteManager.getInstance().preferences.preferences.contains("driver_mode"));
        FinalizeRouteDialog dialog = (FinalizeRouteDialog) delivery.getSupportFragmentManager().findFragmentByTag("FinalizeRouteDialog");
        // Row 2 of the route-end dialog is disabled.
        assertFalse(row(dialog.list, 2).isEnabled()); // "Ir a otro destino" is never offered
        clickRow(dialog.list, "Volver al origen");
        dialog.button.performClick();
        waitFor(delivery::isFinishing);
        assertTrue(shadowOf(delivery).getNextStartedActivity().getDataString().contains("-34.61,-58.42"));

        // A fresh `RouteActivity` sees the finished route and shows `FinishedRouteFragment`.
        // Advancing the main looper six seconds lets its delayed step start `UserLoginActivity`.
        RouteActivity route = Robolectric.buildActivity(RouteActivity.class).setup().get();
        idle();
        assertTrue(route.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FinishedRouteFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(UserLoginActivity.class.getName(), shadowOf(route).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Linear search by id; an id not in the route fails the test instead of returning null.
     */
    private Order order(int id) {
        for (Order o : RouteManager.getInstance().route.orders) if (o.id == id) return o;
        throw new AssertionError("no order " + id);
    }

    /**
     * Idling first commits pending fragment transactions, so the container holds the current step.
     */
    private static Fragment step(DeliveryActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Accepts a `View` or a `DeliveryActivity`; for the activity the whole decor view is searched.
     * Any other type throws `ClassCastException`.
     */
    private static String text(Object root, int id) {
        View view = root instanceof View ? (View) root : ((DeliveryActivity) root).getWindow().getDecorView();
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Lays the list out and returns the row at position. */
    private static View row(RecyclerView list, int position) {
        // A `RecyclerView` creates its child rows only once it is measured and laid out, so it is
        // forced to 480×1600 px here. `getChildAt(position)` equals the adapter position only
        // while the list is not scrolled.
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(position);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Delegates to `TestApp.waitFor` with a 15 s limit.
        TestApp.waitFor(condition, 15000);
    }
}
