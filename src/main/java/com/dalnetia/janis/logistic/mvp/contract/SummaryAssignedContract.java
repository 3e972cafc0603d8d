package com.dalnetia.janis.logistic.mvp.contract;

import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

public interface SummaryAssignedContract {

    interface Presenter extends BasePresenter {
        void setView(SummaryAssignedContract.View view);
        void loadSummary();
    }

    interface View {
        /**
         * All figures arrive as display strings except the package quantity, which is an int.
         */
        void showSummary(String assignedOrders, String routesOrders, String netTotal, int quantityPackages, String date);
    }
}
