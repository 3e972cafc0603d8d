/* Stand-in for com.akexorcist:google-direction-library 1.2.1 (not served by any registry): only what this app calls. */
package com.akexorcist.googledirection.model;

public class Step {
    private RoutePolyline polyline;

    public RoutePolyline getPolyline() {
        return polyline;
    }
}
