package com.dalnetia.janis.logistic.mvp.contract;

import android.content.Context;

/**
 * Contract for the delivery confirmation screen.
 */
public interface DeliveryConfirmationContract {

    /**
     * Extends ClientPhonePresenter so the client can also be called from this screen.
     */
    public interface Presenter extends ClientDetailsContract.ClientPhonePresenter {
        void setView(View view);
        void loadData(Context context);
        void confirmDelivery();
    }

    public interface View{
        void showTitle(String string);
        void showDeliveryNote(String string);
        void showReceiverName(String string);

        void hideProgress();
        void showMessage(String string);

        void showReceiverId(String string);

        void showDeliveryDate(String string);

        void showElapsedTime(long delay);
    }
}
