/*
 * Adapts LocationReceiver's callback to a GoogleMapFragment by passing each Location on to the
 * fragment's presenter.
 */
package app.ui.listeners;

import android.location.Location;

import com.dalnetia.janis.logistic.mvp.fragment.GoogleMapFragment;

import app.directions.LocationReceiver;

public final class MapLocationListener implements LocationReceiver.LocationListener {
    public final GoogleMapFragment fragment;

    public MapLocationListener(GoogleMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // presenter is read when the call happens, so it must be set before the first location
        // arrives. A null location is passed on unchanged.
        fragment.presenter.onLocationChanged(location);
    }
}
