/*
 * Runs a foreground location service that asks the fused location provider for high-accuracy fixes
 * about once a minute and keeps the newest one in lastLocation. Each result is broadcast locally,
 * and while isTracking is set it is also uploaded as the vehicle position of the current route's
 * truck. A "START_FOREGROUND" start command registers the location request and puts the service in
 * the foreground with a low-importance notification. Clients bind through LocalBinder to reach
 * this instance and its public fields. Unbinding while not tracking stops the service, removing
 * the task clears isTracking, and destroying it removes the location callback.
 */
package com.dalnetia.janis.logistic.geo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.route.RouteManager;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Entity;
import com.dalnetia.janis.logistic.datamodel.Route;
import com.dalnetia.janis.logistic.service.payload.VehicleLocationPayload;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

public class ReportService extends Service {
    /**
     * Returns this very instance, so bound clients in the same process read and set lastLocation
     * and isTracking directly.
     */
    public final IBinder binder = new LocalBinder();
    public Location lastLocation;
    public boolean isTracking = false;

    public FusedLocationProviderClient fusedLocationClient;
    public LocationUpdateCallback locationCallback;

    /**
     * Nothing is sent while lastLocation is null. The local broadcast always goes out before any
     * upload. The upload needs isTracking and a non-null route and truck in the RouteManager
     * singleton; otherwise only a debug line is logged.
     */
    public void broadcastLocation() {
        if (lastLocation != null) {
            Intent intent = new Intent("CURRENT_LOCATION");
            intent.putExtra("CURRENT_LOCATION", lastLocation);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

            if (isTracking) {
                RouteManager routeManager = RouteManager.getInstance();
                double latitude = lastLocation.getLatitude();
                double longitude = lastLocation.getLongitude();
                Route route = routeManager.route;
                if (route != null) {
                    Entity truck = route.truck;
                    if (truck != null) {
                        // Ties the fix to both the route id and the truck id, so the backend gets
                        // the vehicle and the trip together.
                        VehicleLocationPayload payload = new VehicleLocationPayload(route.id, truck.id, latitude,
                                longitude);
                        routeManager.service.sendVehicleLocation(payload);
                        return;
                    }
                }
                Log.d("Janis-Vehicle-Location",
                        "Not updating vehicle location because either route is null or truck is null.");
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as the system can deliver when it recreates a sticky service, neither
        // requests updates nor enters the foreground.
        if (intent != null && ("START_FOREGROUND").equals(intent.getAction())) {
            // Keeps repeated start commands from registering a second callback; the catch below
            // resets the client to null so a later start can retry.
            if (fusedLocationClient == null) {
                fusedLocationClient = new FusedLocationProviderClient(this);
                try {
                    LocationRequest locationRequest = new LocationRequest();
                    // 60 * 1000 = 60000 ms; interval, fastest interval and max wait all being one
                    // minute means fixes arrive no more often than once a minute and are not held
                    // back longer than that.
                    locationRequest.setInterval(60 * 1000);
                    locationRequest.setFastestInterval(60 * 1000);
                    locationRequest.setMaxWaitTime(60 * 1000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    locationCallback = new LocationUpdateCallback();
                    // Callbacks are delivered on the calling thread's looper, here the main thread
                    // that runs onStartCommand.
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                } catch (SecurityException e) {
                    Log.e("ReportService", "Permissions error", e);
                    // No updates were requested, so the next start command tries again.
                    fusedLocationClient = null;
                }
            }

            // Notification channels exist only from API 26; re-creating a channel with the same id
            // each time adds no second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final String primaryChannelId = "PRIMARY_CHANNEL_ID";
                final String primaryName = "PRIMARY";

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel serviceChannel = new NotificationChannel(
                        primaryChannelId,
                        primaryName,
                        NotificationManager.IMPORTANCE_LOW);

                serviceChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);

                notificationManager.createNotificationChannel(serviceChannel);
            }

            // The channel id must match the one created above; below API 26 it is ignored.
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "PRIMARY_CHANNEL_ID")
                    .setContentTitle(getString(R.string.report_service_content_title))
                    .setContentText(getString(R.string.report_service_content_text))
                    .setSmallIcon(R.drawable.icn_location_dark)
                    .setContentIntent(null)
                    .setTicker("ticker");

            Notification safeNotification = builder.build();
            // The service must call startForeground after a foreground start; 101 is the id of the
            // ongoing notification.
            startForeground(101, safeNotification);
        }

        // Asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Called by system when service is no longer in use.
     */
    @Override
    public void onDestroy() {
        // The client is null when no start command succeeded, in which case no callback was ever
        // registered.
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // The service keeps running, but later fixes are only broadcast, not uploaded, and the
        // next unbind stops it.
        isTracking = false;
    }

    public class LocalBinder extends Binder {
        public ReportService getService() {
            return ReportService.this;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // While tracking, the service outlives its clients and stays in the foreground; otherwise
        // the notification is removed and the service stops.
        if (!this.isTracking) {
            stopForeground(true);
            stopSelf();
        }

        return super.onUnbind(intent);
    }

    private class LocationUpdateCallback extends LocationCallback {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Takes the last entry of the result list, the most recent fix. An empty list sets
            // lastLocation to null, so the broadcast below sends nothing.
            lastLocation = locationResult.getLocations().isEmpty() ? null : locationResult.getLocations().get(locationResult.getLocations().size() - 1);
            broadcastLocation();
        }

        /**
         * Availability changes are ignored; lastLocation keeps its last value.
         */
        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
        }
    }
}
