package com.dalnetia.janis.logistic.mvp.model;

import android.content.Context;

public class MotiveModel {

    private Context context;

    public MotiveModel(Context context) {
        // The application context is kept so that no Activity is retained.
        this.context = context.getApplicationContext();
    }

}
