/*
 * Declares a view that takes delivered, pending, postponed and total counts with their route; the
 * presenter declares no methods.
 */
package com.dalnetia.janis.logistic.mvp.contract;

import com.dalnetia.janis.logistic.datamodel.Route;

public interface OrderStatusCount {

    interface View{
        void showStatusCounts(int delivered, int pending, int postponed, int total, Route route);
    }

    interface Presenter{

    }
}
