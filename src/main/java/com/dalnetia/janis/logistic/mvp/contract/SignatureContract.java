/*
 * Declares a presenter that saves a signature passed as raw bytes together with a Context; its
 * view declares no methods.
 */
package com.dalnetia.janis.logistic.mvp.contract;

import android.content.Context;

import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

public interface SignatureContract {

    interface Presenter extends BasePresenter {
        void saveSignature(Context context, byte[] signatureBytes);
    }

    interface View {

    }
}
