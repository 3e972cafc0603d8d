/*
 * Declares the route toolbar's presenter and view: the view, typed to this presenter through
 * BaseView, shows the order count, delivered count and route id and enables or disables a
 * back-to-current control, while the presenter handles returning to the current order and menu
 * taps.
 */
package com.dalnetia.janis.logistic.mvp.contract;

import android.content.Context;

import com.dalnetia.janis.logistic.mvp.fragment.BaseView;
import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

public interface RouteToolbarContract {

    interface Presenter extends BasePresenter{
        /**
         * backToCurrentOrder needs a Context, while onMenuClicked takes none.
         */
        void backToCurrentOrder(Context context);
        void onMenuClicked();
    }

    interface View extends BaseView<RouteToolbarContract.Presenter>{
        void setOrderCount(int orderCount);
        void setDeliveredOrders(int deliveredCount);
        void setRouteId(int routeId);
        void setBackToCurrentEnabled(boolean enabled);
    }
}
