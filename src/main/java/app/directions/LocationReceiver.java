/*
 * Receives broadcasts carrying a Location in the "CURRENT_LOCATION" extra and hands each one to
 * the LocationListener given at construction.
 */
package app.directions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

public class LocationReceiver extends BroadcastReceiver {

    public interface LocationListener {
        void onLocationChanged(Location location);
    }

    public LocationListener listener;

    public LocationReceiver(LocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the extra is missing, getParcelableExtra returns null, and the listener is called
        // with null.
        Location location = intent.getParcelableExtra("CURRENT_LOCATION");
        listener.onLocationChanged(location);
    }

}
