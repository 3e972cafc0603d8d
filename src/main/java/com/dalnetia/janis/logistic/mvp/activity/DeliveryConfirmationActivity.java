/*
 * Confirms a delivery before the delivery steps begin, with DeliveryConfirmationPresenter driving
 * the screen through the toolbar and the listener interfaces implemented here. Next opens
 * DeliveryActivity at recipient selection and alternative opens it at the camera step; both set
 * RESULT_OK and finish this screen. Loaded motives appear in a dialog whose chosen type goes back
 * to the presenter, and order changes are passed on for the presenter to check.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Motive;
import com.dalnetia.janis.logistic.datamodel.MotiveType;
import com.dalnetia.janis.logistic.mvp.NavigationListener;
import com.dalnetia.janis.logistic.mvp.dialog.MotivesDialog;
import com.dalnetia.janis.logistic.mvp.model.MotiveModel;
import com.dalnetia.janis.logistic.mvp.model.OrderModel;
import com.dalnetia.janis.logistic.mvp.presenter.DeliveryConfirmationPresenter;
import com.dalnetia.janis.logistic.mvp.view.TravelToolbar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class DeliveryConfirmationActivity extends ErrorReceiverActivity
    implements NavigationListener.BackNext, DeliveryConfirmationPresenter.DialogListener, PresenterProvider {

    @BindView(R.id.toolbar)
    public TravelToolbar toolbar;

    /**
     * Set in onCreate and null before that; the motive listener and getPresenter both read it.
     */
    public DeliveryConfirmationPresenter presenter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_confirmation);
        ButterKnife.bind(this, getWindow().getDecorView());

        presenter = new DeliveryConfirmationPresenter(new OrderModel(this), new MotiveModel(this));
        presenter.setNavigationListener(this);
        presenter.setDialogListener(this);
        toolbar.setPresenter(presenter);
    }

    @Override public Object getPresenter() {
        return presenter;
    }

    @Override public void onBack() {
        finish();
    }

    @Override public void onNext() {
        setResult(Activity.RESULT_OK);
        startActivity(new Intent(this, DeliveryActivity.class));
        finish();
    }

    @Override public void onAlternative() {
        setResult(Activity.RESULT_OK);
        // The extra key and value match what DeliveryActivity reads in onCreate; any other value
        // would start at recipient selection.
        startActivity(new Intent(this, DeliveryActivity.class)
                .putExtra("fragment_tag", "takePictureFragment"));
        finish();
    }

    /**
     * Each load builds a new dialog, and the presenter applies the picked motive type, not this
     * activity.
     */
    @Override public void onMotivesLoaded(List<Motive> motives) {
        MotivesDialog motivesDialog = new MotivesDialog();
        motivesDialog.setMotiveTypeListener(new MotivesDialog.MotiveTypeListener() {
            @Override public void onMotiveTypeSelected(MotiveType motiveType) {
                presenter.applyMotive(motiveType);
            }
        });
        motivesDialog.setMotives(motives);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(motivesDialog, MotivesDialog.TAG);
        transaction.commit();
    }

    /**
     * The deleted flag is not used here.
     */
    @Override public void onOrderChanged(int orderId, boolean orderDeleted) {
        this.presenter.navigateIfOrderMatches(orderId);
    }
}
