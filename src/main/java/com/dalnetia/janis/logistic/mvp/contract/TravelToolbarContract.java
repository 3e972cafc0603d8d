/*
 * Declares the travel toolbar: the presenter is given its view and handles back taps, while the
 * view, typed to it through BaseView, shows order id, status, semaphore, elapsed and finished-in
 * time with its color, and toggles back and elapsed-time visibility.
 */
package com.dalnetia.janis.logistic.mvp.contract;

import com.dalnetia.janis.logistic.mvp.fragment.BaseView;
import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;
import com.dalnetia.janis.logistic.mvp.view.OrderStatus;

public interface TravelToolbarContract {

    public interface Presenter extends BasePresenter {
        void setTravelToolbarView(TravelToolbarContract.View view);
        void onBackClicked();
    }

    public interface View extends BaseView<Presenter> {

        void setOrderId(String orderId);
        void setElapsedTimeVisible(boolean visible);
        void setFinishedInTime(String finishedInTime);
        void setFinishedInTimeColor(int finishedInTimeColor);
        void setStatus(OrderStatus.Delivery orderStatus);
        void setBackVisible(boolean visible);
        void setSemaphore(OrderStatus.Semaphore semaphore);
        void showElapsedTime(long startInMs);
        /**
         * Unlike the setters here, this returns a value to its caller.
         */
        int compareTimes(String window, String travelTime);
    }
}
