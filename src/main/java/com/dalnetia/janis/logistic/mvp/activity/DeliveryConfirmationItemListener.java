/*
 * Adapts the dialog's single-choice callback to the delivery confirmation flow.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import com.dalnetia.janis.logistic.mvp.dialog.SingleChoiceDialog;

/**
 * Any selected item advances the presenter; the item itself is ignored.
 */
public class DeliveryConfirmationItemListener implements SingleChoiceDialog.OnItemSelected {
    /**
     * Must be set before the dialog reports a selection; if it is null, onItemSelected throws
     * NullPointerException.
     */
    public DeliveryConfirmationActivity activity;

    @Override
    public void onItemSelected(Object item) {
        activity.presenter.goNext();
    }
}
