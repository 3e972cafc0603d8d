/*
 * Assigns the toolbar field of a DeliveryConfirmationActivity from the required toolbar view under
 * the source view, and clears it in unbind, which throws if called a second time.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import android.view.View;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.TravelToolbar;

import butterknife.internal.Utils;

public class DeliveryConfirmationActivity_ViewBinding implements Unbinder {
    private DeliveryConfirmationActivity target;

    public DeliveryConfirmationActivity_ViewBinding(DeliveryConfirmationActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", TravelToolbar.class);
    }

    @Override
    public void unbind() {
        DeliveryConfirmationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
