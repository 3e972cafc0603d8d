package com.dalnetia.janis.logistic.mvp.contract;

import com.dalnetia.janis.logistic.datamodel.Basket;
import com.dalnetia.janis.logistic.datamodel.Item;
import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

import java.util.List;

public interface PackagesPartialListContract {

    /**
     * A selector tap reaches selectPackage and a chevron tap openPackageDetails.
     */
    interface Presenter extends BasePresenter {
        void setView(PackagesPartialListContract.View view);
        /**
         * Package is fully qualified to avoid java.lang.Package.
         */
        void selectPackage(com.dalnetia.janis.logistic.datamodel.Package pack);
        void openPackageDetails(com.dalnetia.janis.logistic.datamodel.Package pack);
        void onFabClicked();
    }

    interface View {
        /**
         * The next button's visibility is set separately from showBaskets.
         */
        void setNextVisible(boolean visible);

        void showBaskets(List<Basket> baskets, List<Item> basketItems);
    }
}
