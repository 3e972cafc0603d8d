/*
 * Declares the client details screen's view and presenter; the phone-call method sits in its own
 * presenter interface so that another presenter, such as the delivery confirmation one, can extend
 * it too.
 */
package com.dalnetia.janis.logistic.mvp.contract;

import android.content.Context;

import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

public interface ClientDetailsContract {

    interface Presenter extends ClientDetailsContract.ClientPhonePresenter{
        void setView(ClientDetailsContract.View view);
    }

    interface View{

        void showClient(String name, String docNumber, String phone);
        void setLoading(boolean active);
        void showReceiver(String name, String docNumber);
    }

    interface ClientPhonePresenter extends BasePresenter{
        void callClientPhone(Context context, String phone);
    }
}
