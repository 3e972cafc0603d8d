/*
 * Binds FinalizeRouteDialog's fields to views found under a source view and wires the accept
 * button's click, then clears all of it on unbind. The constructor fills title, button, header and
 * list and fails if any view is missing, and unbind may run only once.
 */
package com.dalnetia.janis.logistic.mvp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinalizeRouteDialog_ViewBinding implements Unbinder {

    private FinalizeRouteDialog target;

    private View buttonView;

    public FinalizeRouteDialog_ViewBinding(FinalizeRouteDialog target, View source) {
        this.target = target;

        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);

        View buttonView = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onAcceptClicked'");

        target.button = Utils.castView(buttonView, R.id.button, "field 'button'", Button.class);

        this.buttonView = buttonView;

        // Forwards a click to onAcceptClicked, dropping clicks that follow each other too closely.
        this.buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAcceptClicked();
            }
        });

        target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");

        target.list = Utils.castView(Utils.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FinalizeRouteDialog target = this.target;
        // A second call throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.button = null;
        target.header = null;
        target.list = null;

        // Removing the listener stops the button from holding the dialog.
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
