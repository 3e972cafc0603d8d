/*
 * Holds summary figures and the related entities for one route as public, mutable fields. The
 * constructor copies its arguments in, but several parameter names differ from the fields they
 * fill. totalDistance and totalDuration are boxed and may be null.
 */
package app.logistic.dto;

import app.logistic.domain.TruckEntity;
import app.logistic.domain.DeliveryManEntity;

public class RouteRecord {

    public String driverName;
    public int stopTotal;
    public int completed;
    public int pending;
    public int failed;
    public int total;
    public int sequence;
    public String note;
    public TruckEntity address;
    public DeliveryManEntity origin;
    public DeliveryManEntity destination;
    public Double totalDistance;
    public Double totalDuration;
    public int routeNumber;

    public RouteRecord(int number, String driverName, int stopTotal, int completed, int pending, int failed,
                       int totalItems, int sequence, String note, TruckEntity address, DeliveryManEntity origin,
                       DeliveryManEntity destination, Double totalDistance, Double totalDuration) {
        // The parameter number fills routeNumber, and totalItems fills total.
        this.routeNumber = number;
        this.driverName = driverName;
        this.stopTotal = stopTotal;
        this.completed = completed;
        this.pending = pending;
        this.failed = failed;
        this.total = totalItems;
        this.sequence = sequence;
        this.note = note;
        this.address = address;
        this.origin = origin;
        this.destination = destination;
        this.totalDistance= totalDistance;
        this.totalDuration= totalDuration;
    }
}
