/*
 * Declares the final resume screen: the view shows one order, and the presenter loads that order
 * and later submits the delivery result with a map position.
 */
package com.dalnetia.janis.logistic.mvp.contract;

import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;
import com.google.android.gms.maps.model.LatLng;

public interface DeliveryFinalResumeContract {

    interface View {
        void showOrder(Order order);
    }

    interface Presenter extends BasePresenter {
        void setFinalResumeView(View view);
        void loadOrder();
        /**
         * Takes the position together with the delivery observation.
         */
        void submitOrderResult(LatLng position, String deliveryObservation);
    }
}
