/*
 * Declares the packages list screen, where the view shows baskets with the items selected in them
 * and the presenter opens one package.
 */
package com.dalnetia.janis.logistic.mvp.contract;

import com.dalnetia.janis.logistic.datamodel.Basket;
import com.dalnetia.janis.logistic.datamodel.Item;
import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

import java.util.List;

public interface PackagesListContract {

    interface View {
        void showBaskets(List<Basket> baskets, List<Item> basketSelectedItems);
    }

    interface Presenter extends BasePresenter {
        void setPackagesListView(PackagesListContract.View view);
        /**
         * The full name is needed because a plain Package here would resolve to java.lang.Package.
         */
        void openPackage(com.dalnetia.janis.logistic.datamodel.Package pack);
    }
}
