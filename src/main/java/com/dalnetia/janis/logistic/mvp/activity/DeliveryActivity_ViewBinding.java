/*
 * Assigns the three view fields of a DeliveryActivity by finding each required id under the source
 * view and casting it to the declared type, then clears them again in unbind. The lookup throws an
 * exception naming the field if an id is missing or the view has another type.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import android.view.View;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.BottomNavigation;
import com.dalnetia.janis.logistic.mvp.view.PackagesPartialCounter;
import com.dalnetia.janis.logistic.mvp.view.TravelToolbar;

import butterknife.internal.Utils;

public class DeliveryActivity_ViewBinding implements Unbinder {
    private DeliveryActivity target;

    public DeliveryActivity_ViewBinding(DeliveryActivity target, View source) {
        this.target = target;

        target.bottomNavigation = Utils.castView(Utils.findRequiredView(source, R.id.bottom_navigation, "field 'bottomNavigation'"), R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigation.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", TravelToolbar.class);
        target.partialCounter = Utils.castView(Utils.findRequiredView(source, R.id.partial_counter, "field 'partialCounter'"), R.id.partial_counter, "field 'partialCounter'", PackagesPartialCounter.class);
    }

    @Override
    public void unbind() {
        DeliveryActivity target = this.target;
        // A second unbind throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomNavigation = null;
        target.toolbar = null;
        target.partialCounter = null;
    }
}
