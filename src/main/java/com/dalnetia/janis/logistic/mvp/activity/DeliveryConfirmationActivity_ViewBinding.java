package com.dalnetia.janis.logistic.mvp.activity;

import android.view.View;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.TravelToolbar;

import e.b.c_2;

public class DeliveryConfirmationActivity_ViewBinding implements Unbinder {
    private DeliveryConfirmationActivity target;

    /**
     * The toolbar must be bound here before onCreate calls toolbar.setPresenter.
     */
    public DeliveryConfirmationActivity_ViewBinding(DeliveryConfirmationActivity target, View source) {
        this.target = target;

        target.toolbar = c_2.a(c_2.b(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", TravelToolbar.class);
    }
}
