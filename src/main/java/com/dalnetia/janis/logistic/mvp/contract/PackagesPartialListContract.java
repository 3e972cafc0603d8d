package com.dalnetia.janis.logistic.mvp.contract;

import com.dalnetia.janis.logistic.datamodel.Basket;
import com.dalnetia.janis.logistic.datamodel.Item;
import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

import java.util.List;

public interface PackagesPartialListContract {

    /**
     * Selection changes one package at a time through selectPackage and deselectPackage.
     */
    interface Presenter extends BasePresenter {
        void setView(PackagesPartialListContract.View view);
        /**
         * Package is fully qualified to avoid java.lang.Package.
         */
        void selectPackage(com.dalnetia.janis.logistic.datamodel.Package pack);
        void deselectPackage(com.dalnetia.janis.logistic.datamodel.Package pack);
        void refreshList();
    }

    interface View {
        /**
         * Empty state visibility is set separately from showBaskets.
         */
        void setEmptyVisible(boolean visible);

        void showBaskets(List<Basket> baskets, List<Item> basketItems);
    }
}
