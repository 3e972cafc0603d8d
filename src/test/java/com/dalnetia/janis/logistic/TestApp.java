package com.dalnetia.janis.logistic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.akexorcist.googledirection.network.DirectionConnection;
import com.dalnetia.janis.logistic.geo.ReportService;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;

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
        setStatic(SettingsStore.class, "instance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Binding ReportService hands back a created service, as Android would. */
    public static ReportService bindReportService(Application app) {
        ReportService service = Robolectric.setupService(ReportService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ReportService.class), service.binder);
        return service;
    }

    /** RouteManager as BaseActivity builds it, once the driver has entered the legajo. */
    public static RouteManager driverLoggedIn(Application app, String legajo) {
        RouteManager manager = RouteManager.getInstance();
        manager.preferences = SettingsStore.getInstance(app);
        manager.orders = new ArrayList<>();
        manager.service = new BackendSyncService(app);
        manager.routeKey = legajo;
        return manager;
    }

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
