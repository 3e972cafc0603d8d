/*
 * Declares the partial package counter: the presenter is switched in or out of selection mode, and
 * the view, typed to it through BaseView, receives open baskets with their basket items.
 */
package com.dalnetia.janis.logistic.mvp.contract;

import com.dalnetia.janis.logistic.datamodel.Basket;
import com.dalnetia.janis.logistic.datamodel.Item;
import com.dalnetia.janis.logistic.mvp.fragment.BaseView;
import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

import java.util.List;

public interface PackagePartialCounterContract {

    interface Presenter extends BasePresenter {
        void setSelectionMode(boolean selectionMode);
    }

    interface View extends BaseView<Presenter> {
        void showItems(List<Basket> openBaskets, List<Item> basketItems);
    }
}
