/*
 * Static helpers the Robolectric screen tests share. reset clears app-wide statics,
 * bindReportService and driverLoggedIn set up what Android and BaseActivity would, waitFor and
 * idle bridge OkHttp threads and the paused main looper, and clickRow taps a RecyclerView row by
 * its text. Call reset before driverLoggedIn, as DeliveryFlowTest does, so
 * RouteManager.getInstance builds a fresh manager.
 */
package com.dalnetia.janis.logistic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.googledirection.network.DirectionConnection;
import com.dalnetia.janis.logistic.geo.ReportService;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.backend.sync.BackendSyncService;
import app.directions.DirectionsCache;
import app.janis.store.SettingsStore;
import app.route.RouteManager;
import butterknife.internal.DebouncingOnClickListener;

/** What the screen tests set up before the app runs, as a fresh process and Android would. */
public final class TestApp {

    private TestApp() {
    }

    /**
     * Clears the singletons the app keeps across Robolectric tests and ButterKnife's static click
     * debounce, which a test ending right after a click leaves off. gms reads its version once, on
     * the main thread, before any gms client starts a thread of its own.
     */
    public static void reset(Application app) {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app);
        RouteManager.instance = null;
        DirectionsCache.instance = null;
        DirectionConnection.connection = null;
        // Set by reflection, unlike the fields above; the next SettingsStore.getInstance then
        // builds a store for the current application.
        setStatic(SettingsStore.class, "instance", null);
        // Setting enabled back to true re-arms clicks that a previous test's last tap left
        // disabled.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Binding ReportService hands back a created service, as Android would. */
    public static ReportService bindReportService(Application app) {
        ReportService service = Robolectric.setupService(ReportService.class);
        // Any bindService for this component now receives service.binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ReportService.class), service.binder);
        return service;
    }

    /** RouteManager as BaseActivity builds it, once the driver has entered the legajo. */
    public static RouteManager driverLoggedIn(Application app, String legajo) {
        RouteManager manager = RouteManager.getInstance();
        // Uses the SettingsStore singleton that reset clears, rather than a private store of its
        // own.
        manager.preferences = SettingsStore.getInstance(app);
        manager.orders = new ArrayList<>();
        manager.service = new BackendSyncService(app);
        manager.routeKey = legajo;
        return manager;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Network answers arrive on OkHttp threads and are posted to the main looper. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Lays the list out and taps the row whose name shows text. */
    public static void clickRow(RecyclerView list, String text) {
        idle();
        // An exact 480 by 1600 size makes the RecyclerView lay out its rows so getChildAt can see
        // them; only rows that fit in that height are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The row's name text must match exactly.
            if (text.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                row.performClick();
                idle();
                return;
            }
        }
        // No laid-out row matched, so the test fails here rather than tapping nothing.
        throw new AssertionError("no row " + text);
    }

    /**
     * Wraps any reflection failure in AssertionError, so a renamed field fails the test at once.
     */
    private static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
