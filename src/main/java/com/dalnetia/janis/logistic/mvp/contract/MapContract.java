/*
 * Declares the map screen's view and presenter: the presenter loads the route, takes its duration
 * and distance and handles location updates, while the view draws a list of orders, with or
 * without the route, and single order markers.
 */
package com.dalnetia.janis.logistic.mvp.contract;

import android.location.Location;

import com.akexorcist.googledirection.model.Info;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

import java.util.List;

public interface MapContract {

    interface View {
        void showOrders(List<Order> orders, boolean showRoute);
        void showOrderMarker(Order order);
    }

    interface Presenter extends BasePresenter {
        void setMapView(MapContract.View view);
        void loadRoute();
        /**
         * Receives the route's duration and distance.
         */
        void showRoute(Info duration, Info distance);
        void onLocationChanged(Location location);
    }
}
