/*
 * Assigns DataDetails' icon, label and value from the inflated view, failing construction if any
 * id is missing or of the wrong type; unbind nulls them and throws IllegalStateException on a
 * second call.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.Utils;

public class DataDetails_ViewBinding implements Unbinder {
    private DataDetails target;

    public DataDetails_ViewBinding(DataDetails target, View source) {
        this.target = target;

        target.icon = Utils.castView(Utils.findRequiredView(source, R.id.data_icn, "field 'icon'"), R.id.data_icn, "field 'icon'", ImageView.class);
        target.label = Utils.castView(Utils.findRequiredView(source, R.id.data_label, "field 'label'"), R.id.data_label, "field 'label'", TextView.class);
        target.value = Utils.castView(Utils.findRequiredView(source, R.id.data_value, "field 'value'"), R.id.data_value, "field 'value'", TextView.class);
    }

    @Override
    public void unbind() {
        DataDetails target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.label = null;
        target.value = null;
    }
}
