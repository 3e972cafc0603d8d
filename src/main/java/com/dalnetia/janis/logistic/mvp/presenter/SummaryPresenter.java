/*
 * Loads the route without forcing a refresh and shows its assignment summary: the driver's and
 * delivery man's names, the delivery man's employee id, and the truck's id and plate. The view
 * must be set before the load completes, and a failed load leaves the view as it was.
 */
package com.dalnetia.janis.logistic.mvp.presenter;

import com.dalnetia.janis.logistic.datamodel.Route;
import com.dalnetia.janis.logistic.mvp.contract.SummaryAssignedContract;
import com.dalnetia.janis.logistic.mvp.model.RouteModel;

import app.backend.sync.LogisticPresenter;

public class SummaryPresenter implements SummaryAssignedContract.Presenter {

    private RouteModel routeModel;
    private SummaryAssignedContract.View summaryAssignedView;

    public SummaryPresenter(RouteModel routeModel) {
        this.routeModel = routeModel;
    }

    @Override
    public void setView(SummaryAssignedContract.View summaryAssignedView) {
        this.summaryAssignedView = summaryAssignedView;
    }

    @Override
    public void loadSummary() {
        // Passes false for the refresh flag, unlike loadOrders, which takes it from its caller.
        routeModel.loadRoutes(false, new LogisticPresenter.Callback<Route>() {
            @Override
            public void onSuccess(Route route) {
                summaryAssignedView.showSummary(
                        route.driver.getFullName(),
                        route.deliveryMan.getFullName(),
                        route.deliveryMan.employeeId,
                        route.truck.id,
                        route.truck.plate
                );
            }

            @Override
            public void onFailure(Throwable exception) {

            }
        });
    }
}
