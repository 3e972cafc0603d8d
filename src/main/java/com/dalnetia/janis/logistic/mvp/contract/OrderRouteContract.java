package com.dalnetia.janis.logistic.mvp.contract;

import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

public interface OrderRouteContract {

    /**
     * Address, travel time and distance are all passed as text for display.
     */
    interface View {
        void showAddress(String address);
        void showTravelTime(String time);
        void showDistance(String distance);
    }

    interface Presenter extends BasePresenter {
        void setView(View view);
    }
}
