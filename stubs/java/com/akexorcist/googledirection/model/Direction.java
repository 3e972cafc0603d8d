/* Stand-in for com.akexorcist:google-direction-library 1.2.1 (not served by any registry): only what this app calls. */
package com.akexorcist.googledirection.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Direction {
    @SerializedName("routes")
    private List<Route> routeList;
    private String status;
    @SerializedName("error_message")
    private String errorMessage;

    public List<Route> getRouteList() {
        return routeList;
    }

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isOK() {
        return "OK".equals(status);
    }
}
