/* Stand-in for com.akexorcist:google-direction-library 1.2.1 (not served by any registry): only what this app calls. */
package com.akexorcist.googledirection.model;

import com.akexorcist.googledirection.util.DirectionConverter;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/** An encoded polyline (Google's polyline algorithm). */
public class RoutePolyline {
    private String points;

    public ArrayList<LatLng> getPointList() {
        return DirectionConverter.decodePoly(points);
    }
}
