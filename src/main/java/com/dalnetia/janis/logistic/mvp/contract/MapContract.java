package com.dalnetia.janis.logistic.mvp.contract;

import android.location.Location;

import com.akexorcist.googledirection.model.Info;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

import java.util.List;

public interface MapContract {

    interface View {
        /**
         * showRoute tells the view whether to draw the route along with the orders.
         */
        void showOrders(List<Order> orders, boolean showRoute);
        void showOrderMarker(Order order);
    }

    interface Presenter extends BasePresenter {
        void setView6(MapContract.View view);
        void loadRoute();
        /**
         * Receives separate Info objects for the route and for the last order.
         */
        void showRoute(Info routeInfo, Info routeInfoLastOrder);
        void onLocationChanged(Location location);
    }
}
