/*
 * Binds ClientDetails' text views and wires taps on the phone view to onPhoneClicked through a
 * debouncing listener, which drops further clicks until the current one has been handled. unbind
 * clears the fields and the click listener; calling it twice throws IllegalStateException.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClientDetails_ViewBinding implements Unbinder {
    private ClientDetails target;

    /**
     * Kept so unbind can detach the click listener after target.phone has been nulled.
     */
    private View phoneView;

    public ClientDetails_ViewBinding(ClientDetails target, View source) {
        this.target = target;

        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.ID = Utils.castView(Utils.findRequiredView(source, R.id.ID, "field 'ID'"), R.id.ID, "field 'ID'", TextView.class);
        target.phoneTitle = Utils.castView(Utils.findRequiredView(source, R.id.phone_title, "field 'phoneTitle'"), R.id.phone_title, "field 'phoneTitle'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, hence the combined description
        // used in the error message.
        view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onPhoneClicked'");
        target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPhoneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ClientDetails target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.name = null;
        target.ID = null;
        target.phoneTitle = null;
        target.phone = null;

        phoneView.setOnClickListener(null);
        phoneView = null;
    }
}
