package com.dalnetia.janis.logistic.mvp.model;

import android.content.Context;

import com.dalnetia.janis.logistic.datamodel.Motive;

import java.util.List;

import app.backend.sync.LogisticPresenter;
import app.route.MotiveFilterCallback;
import app.route.RouteManager;

public class MotiveModel {

    private Context context;

    public MotiveModel(Context context) {
        // The application context is kept so that no Activity is retained.
        this.context = context.getApplicationContext();
    }

    /** The motives, with their type trees cut down to the types that apply to whole orders. */
    public void getMotives(LogisticPresenter.Callback<List<Motive>> callback) {
        RouteManager routeManager = RouteManager.getInstance();
        routeManager.service.fetchClaimOptions(new MotiveFilterCallback(routeManager, callback, true));
    }

    /** The motives, with their type trees cut down to the types that apply to single items. */
    public void loadMotiveList(LogisticPresenter.Callback<List<Motive>> callback) {
        RouteManager routeManager = RouteManager.getInstance();
        routeManager.service.fetchClaimOptions(new MotiveFilterCallback(routeManager, callback, false));
    }

}
