/*
 * Declares the recipient selector: init hands the presenter a Context and the view in one call,
 * and the other methods add an unauthorized recipient or select a receiver through an
 * unauthorized-recipient dialog, while the view lists receivers.
 */
package com.dalnetia.janis.logistic.mvp.contract;

import android.content.Context;

import com.dalnetia.janis.logistic.datamodel.Receiver;
import com.dalnetia.janis.logistic.mvp.dialog.UnauthorizedRecipientDialog;
import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

import java.util.List;

public interface RecipientSelectorContract {

    interface Presenter extends BasePresenter {
        void init(Context context, RecipientSelectorContract.View view);
        void addUnauthorizedRecipient();
        void selectRecipient(Receiver receiver, UnauthorizedRecipientDialog dialog);
    }

    interface View {
        void showRecipients(List<Receiver> receivers);
    }
}
