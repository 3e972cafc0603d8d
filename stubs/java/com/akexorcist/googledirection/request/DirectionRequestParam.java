/* Stand-in for com.akexorcist:google-direction-library 1.2.1 (not served by any registry): only what this app calls. */
package com.akexorcist.googledirection.request;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class DirectionRequestParam {
    public LatLng origin;
    public LatLng destination;
    public String transportMode;
    public String departureTime;
    public String language;
    public String unit;
    public String avoid;
    public String transitMode;
    public String trafficModel;
    public String transitRoutingPreference;
    public boolean alternatives;
    public String apiKey;
    public List<LatLng> waypoints;
    public boolean optimizeWaypoints;
}
