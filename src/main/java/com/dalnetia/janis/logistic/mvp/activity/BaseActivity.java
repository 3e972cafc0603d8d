/*
 * Gives every screen shared start-up, service and navigation behaviour. On create it fills the
 * RouteManager singleton once per process, restores the route key and directions key after a state
 * restore and reloads the route, then binds to ReportService and rebroadcasts the last fix once
 * connected. Between onStart and onStop it receives local order-postponed and order-deleted
 * broadcasts and passes them to onOrderChanged. Fragment replacements are held until the activity
 * is resumed. Logout from the drawer stops tracking, unbinds and opens the login screen in a
 * cleared task. Subclasses override onOrderChanged, onPermissionsGranted and onReportServiceBound.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.route.RouteManager;
import app.janis.store.SettingsStore;
import app.backend.sync.BackendSyncService;

import com.dalnetia.janis.logistic.geo.ReportService;
import com.dalnetia.janis.logistic.mvp.NavigationDrawer;

import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity implements NavigationDrawer.NavigationDrawerListener {

    /**
     * Matched in onRequestPermissionsResult to recognise this class's own request.
     */
    private static final int LOCATION_REQUEST_CODE = 1;

    private static final String EXTRA_EMPLOYEE_ID = "EMPLOYEE_ID";
    private static final String EXTRA_DIRECTIONS_API_KEY = "DIRECTIONS_API_KEY";

    public static final String ORDER_ID_BROADCAST_KEY = "ORDER_ID";
    public static final String ORDER_POSTPONED_ACTION = "ORDER_POSTPONED";
    public static final String ORDER_DELETED_ACTION = "ORDER_DELETED";

    public NavigationDrawer navigationDrawer = new NavigationDrawer();
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives -1. Only the deleted action passes true, so a postponed order
            // reports false.
            int orderId = intent.getIntExtra(ORDER_ID_BROADCAST_KEY, -1);
            BaseActivity.this.onOrderChanged(orderId, ORDER_DELETED_ACTION.equals(intent.getAction()));
        }
    };

    public boolean boundToService = false;
    public ReportService reportService;

    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    private final ServiceConnection reportServiceCon = new ServiceConnection() {

        // The binder belongs to the same process, so the cast yields the live service instance.
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // We've bound to ReportService, cast the IBinder and get the ReportService instance
            ReportService.LocalBinder binder = (ReportService.LocalBinder) service;
            reportService = binder.getService();
            boundToService = true;
            // Runs after reportService and boundToService are set, so overrides can use the
            // service.
            onReportServiceBound();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Called only when the service's process dies unexpectedly, not on a normal unbind;
            // reportService keeps its old reference.
            boundToService = false;
        }
    };

    @NonNull
    @SuppressLint("CommitTransaction")
    public final FragmentTransaction newFragmentTransaction() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Uses the same fade for enter, exit, pop-enter and pop-exit.
        fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                android.R.animator.fade_in, android.R.animator.fade_out);
        return fragmentTransaction;
    }

    public void navigateToLogin() {
        // Needs a connected service, since reportService is only set in onServiceConnected.
        // Clearing boundToService afterwards stops onDestroy from unbinding a second time.
        reportService.isTracking = false;
        unbindService(reportServiceCon);
        boundToService = false;

        final Intent intent = new Intent(this, UserLoginActivity.class);
        // Clears the task so the login screen becomes its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Commits the transaction right away if the activity is resumed, otherwise
     * waits until the activity reaches the resumed state and commits it then.
     */
    public final void commitWhenResumed(@NonNull final FragmentTransaction fragmentTransaction) {
        final Lifecycle lifecycle = getLifecycle();
        // Committing only when resumed keeps the commit clear of the state-loss error after
        // onSaveInstanceState.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            fragmentTransaction.commit();
        } else {
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    final Lifecycle sourceLifecycle = source.getLifecycle();
                    if (sourceLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        // The observer removes itself before committing, so a later resume does
                        // not commit the same transaction again.
                        lifecycle.removeObserver(this);
                        fragmentTransaction.commit();
                    }
                }
            });
        }
    }

    /**
     * Replaces a fragment with a suitable animation.
     */
    public void replaceFragment(@NonNull final Fragment f, @IdRes final int containerViewId) {
        final FragmentTransaction fragmentTransaction = newFragmentTransaction();

        // Checked before anything is added, so a zero id throws and the transaction is never
        // committed.
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        fragmentTransaction.replace(containerViewId, f);

        commitWhenResumed(fragmentTransaction);
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null instance means a fresh process; getInstance creates it, and it is then given the
        // settings store, an empty order list, the sync service and that service's client.
        if (RouteManager.instance == null) {
            final RouteManager routeManager = RouteManager.getInstance();
            routeManager.preferences = new SettingsStore(this);
            routeManager.orders = new ArrayList<>();
            final BackendSyncService syncService = new BackendSyncService(getApplicationContext());
            routeManager.service = syncService;
            routeManager.client = syncService.currentClient();
        }

        if (savedInstanceState != null) {
            final RouteManager routeManager = RouteManager.getInstance();
            final String employeeId = savedInstanceState.getString(EXTRA_EMPLOYEE_ID);
            final String directionsApiKey = savedInstanceState.getString(EXTRA_DIRECTIONS_API_KEY);
            // An empty id, which onSaveInstanceState writes when routeKey was null, skips the
            // restore. A null or empty directions key becomes "".
            if (employeeId != null && !employeeId.isEmpty()) {
                routeManager.routeKey = employeeId;
                routeManager.directionsApiKey = util.text.Strings.isNullOrEmpty(directionsApiKey) ? "" : directionsApiKey;
                final BackendSyncService syncService = (BackendSyncService) routeManager.service;
                // The route loaded from the sync repository is shared by the sync service and
                // RouteManager.
                routeManager.route = syncService.route = syncService.repository.loadRoute();
            }
        }

        // BIND_AUTO_CREATE creates the service if needed, but binding alone does not run
        // onStartCommand, so location updates begin only after a START_FOREGROUND start command.
        bindService(new Intent(this, ReportService.class), reportServiceCon, Context.BIND_AUTO_CREATE);

        // Makes drawer logout taps arrive at onLogout.
        navigationDrawer.setListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        String employeeId = RouteManager.getInstance().routeKey;
        String directionsAPI = RouteManager.getInstance().directionsApiKey;
        // Nulls are stored as "" so that onCreate's empty checks treat them as absent.
        bundle.putString(EXTRA_EMPLOYEE_ID, employeeId != null ? employeeId : "");
        bundle.putString(EXTRA_DIRECTIONS_API_KEY, directionsAPI != null ? directionsAPI : "");
        super.onSaveInstanceState(bundle);
    }

    /**
     * By default pushes the service's current fix to local receivers right after binding.
     */
    public void onReportServiceBound() {
        reportService.broadcastLocation();
    }

    public void onOrderChanged(int orderId, boolean orderDeleted) {

    }

    @TargetApi(23)
    public void requestLocationPermissions() {
        // Below API 23 permissions are granted at install, so the grant hook runs at once.
        if (Build.VERSION.SDK_INT < 23) {
            onPermissionsGranted();
        } else {
            // Asks for all three permissions in one request under LOCATION_REQUEST_CODE.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    LOCATION_REQUEST_CODE);
        }
    }

    public void onPermissionsGranted() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            // Only the first result, fine location, decides the outcome; the camera and storage
            // results are ignored. A denial asks again at once, unless the user chose never to be
            // asked again.
            case LOCATION_REQUEST_CODE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.onPermissionsGranted();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    requestLocationPermissions();
                }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // set up a specific filter
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ORDER_POSTPONED_ACTION);
        intentFilter.addAction(ORDER_DELETED_ACTION);
        // Registered in onStart and removed in onStop, so order changes reach the screen only
        // while it is started.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Skips unbinding when navigateToLogin or a disconnect has already cleared the flag.
        if (boundToService) {
            unbindService(reportServiceCon);
            boundToService = false;
        }
        super.onDestroy();
    }

    @Override
    public void onLogout() {
        navigateToLogin();
    }
}
