/*
 * Declares the delivery confirmation screen's view and presenter; the presenter reuses the client
 * phone call from the client details contract and adds delivered and not-delivered actions, while
 * the view shows client, receiver, address and elapsed time.
 */
package com.dalnetia.janis.logistic.mvp.contract;

import android.content.Context;

public interface DeliveryConfirmationContract {

    public interface Presenter extends ClientDetailsContract.ClientPhonePresenter {
        void setView(View view);
        void onDelivered(Context context);
        void onNotDelivered();
    }

    public interface View{
        void showClientPhone(String string);
        void showReceiverName(String string);
        void showAddress(String string);

        void hideProgress();
        void showClientDocNumber(String string);

        void showClientName(String string);

        void showReceiverDocNumber(String string);

        void showElapsedTime(long startInMs);
    }
}
