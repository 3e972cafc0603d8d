/*
 * Finds the required map view by id in the source view, casts it to MapView and stores it on the
 * fragment; unbind clears that field and throws if it is called a second time.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;
import com.google.android.gms.maps.MapView;

public class GoogleMapFragment_ViewBinding implements Unbinder {
  private GoogleMapFragment target;

  public GoogleMapFragment_ViewBinding(GoogleMapFragment target, View source) {
    this.target = target;

    target.mapView = Utils.castView(Utils.findRequiredView(source, R.id.map, "field 'mapView'"), R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    GoogleMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
