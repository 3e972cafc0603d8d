/*
 * Shows the order confirmation screen. It binds the toolbar, builds a presenter from new route,
 * order and client models, and acts as that presenter's navigation listener. Next opens the travel
 * screen and closes this one, back only closes it, and the alternative action does nothing.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.NavigationListener;
import com.dalnetia.janis.logistic.mvp.model.ClientModel;
import com.dalnetia.janis.logistic.mvp.model.OrderModel;
import com.dalnetia.janis.logistic.mvp.model.RouteModel;
import com.dalnetia.janis.logistic.mvp.presenter.OrderConfirmationPresenter;
import com.dalnetia.janis.logistic.mvp.view.TravelToolbar;

public class OrderConfirmationActivity extends ErrorReceiverActivity implements NavigationListener.BackNext, PresenterProvider  {

    @BindView(R.id.toolbar)
    public TravelToolbar toolbar;

    private OrderConfirmationPresenter presenter;

    @Override
    public void onNext() {
        // Opening the travel screen and then finishing keeps this confirmation screen out of the
        // back stack.
        startActivity( new Intent(this, TravelActivity.class));
        finish();
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onAlternative(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_confirmation);
        // Binding has to follow setContentView, because the toolbar is looked up in the decor
        // view.
        ButterKnife.bind(this, getWindow().getDecorView());

        presenter = new OrderConfirmationPresenter(new RouteModel(), new OrderModel(getApplicationContext()), new ClientModel());

        presenter.setNavigationListener(this);
        // The toolbar receives the same presenter that navigates through this activity.
        toolbar.setPresenter(presenter);
    }


    @Override
    public Object getPresenter() {
        return presenter;
    }

    @Override
    public void onOrderChanged(int orderId, boolean orderDeleted) {
        // Every order change, deleted or postponed, asks the presenter whether that order is the
        // current one.
        presenter.checkOrderFinished(orderId);
    }
}
