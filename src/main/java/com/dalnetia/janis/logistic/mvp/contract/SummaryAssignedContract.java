package com.dalnetia.janis.logistic.mvp.contract;

import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

public interface SummaryAssignedContract {

    interface Presenter extends BasePresenter {
        void setView(SummaryAssignedContract.View view);
        void loadSummary();
    }

    interface View {
        /**
         * All arrive as display strings except the truck id, which is an int.
         */
        void showSummary(String driverName, String deliveryManName, String deliveryManEmployeeId, int truckId, String truckPlate);
    }
}
