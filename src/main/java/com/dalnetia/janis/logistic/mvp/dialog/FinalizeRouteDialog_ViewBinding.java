package com.dalnetia.janis.logistic.mvp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import e.b.b;
import e.b.c_2;

public class FinalizeRouteDialog_ViewBinding implements Unbinder {

    private FinalizeRouteDialog target;

    private View buttonView;

    public FinalizeRouteDialog_ViewBinding(FinalizeRouteDialog target, View source) {
        this.target = target;

        target.title = c_2.a(c_2.b(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);

        View buttonView = c_2.b(source, R.id.button, "field 'button' and method 'onAcceptClicked'");

        target.button = c_2.a(buttonView, R.id.button, "field 'button'", Button.class);

        this.buttonView = buttonView;

        // Each click goes straight to onAcceptClicked, so the button's enabled state is the only
        // guard on selectedOption.
        this.buttonView.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.onAcceptClicked();
            }
        });

        target.header = c_2.b(source, R.id.header, "field 'header'");

        target.list = c_2.a(c_2.b(source, R.id.list, "field 'list'"), R.id.list, "field 'list'", RecyclerView.class);
    }
}
