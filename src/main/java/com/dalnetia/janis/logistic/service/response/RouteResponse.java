/*
 * Route answer fields, filled from JSON. routes may be null or empty when the driver has no route.
 */
package com.dalnetia.janis.logistic.service.response;

import com.dalnetia.janis.logistic.datamodel.Route;

import java.util.List;

/** The route answer: the driver's routes and the Google Directions key. */
public class RouteResponse {

    public int code;
    public String message;
    public List<Route> routes;
    public String apiKeyGoogle;
}
