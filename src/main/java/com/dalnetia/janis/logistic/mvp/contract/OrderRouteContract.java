package com.dalnetia.janis.logistic.mvp.contract;

import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

public interface OrderRouteContract {

    /**
     * Start, end and route info are all passed as text for display.
     */
    interface View {
        void showStartAddress(String startAddress);
        void showEndAddress(String endAddress);
        void showRouteInfo(String info);
    }

    interface Presenter extends BasePresenter {
        void setView(View view);
    }
}
