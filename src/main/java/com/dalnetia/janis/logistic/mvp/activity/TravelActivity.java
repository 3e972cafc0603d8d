/*
 * Hosts the in-transit delivery screen: a bottom navigation swaps fragments in a main container,
 * and a single TravelPresenter drives the toolbar and next button and calls back into this
 * activity through TravelListener. Creating the activity starts ReportService in foreground mode.
 * Location tracking is switched on once the service is bound, and switched off when the trip moves
 * on to delivery confirmation. The progress bar's visibility doubles as the busy state read by
 * isUpdating. A flag remembers whether a package detail is showing, so that back returns to the
 * package list instead of closing the screen, and an OK result from DeliveryConfirmationActivity
 * closes this activity.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.geo.ReportService;
import com.dalnetia.janis.logistic.mvp.fragment.ClientDetailsFragment;
import com.dalnetia.janis.logistic.mvp.fragment.GoogleMapFragment;
import com.dalnetia.janis.logistic.mvp.fragment.OrderRouteFragment;
import com.dalnetia.janis.logistic.mvp.fragment.PackageDetailsFragment;
import com.dalnetia.janis.logistic.mvp.fragment.PackagesListFragment;
import com.dalnetia.janis.logistic.mvp.model.OrderModel;
import com.dalnetia.janis.logistic.mvp.presenter.PackageDetailsPresenter;
import com.dalnetia.janis.logistic.mvp.presenter.TravelPresenter;
import com.dalnetia.janis.logistic.mvp.view.BottomNavigation;
import com.dalnetia.janis.logistic.mvp.view.JanisFAB;
import com.dalnetia.janis.logistic.mvp.view.TravelToolbar;

public class TravelActivity extends ErrorReceiverActivity implements BottomNavigation.OnBottomNavigationItemSelectedListener,
        TravelPresenter.TravelListener, PresenterProvider {
    /**
     * Request code matched in onActivityResult to recognise the return from
     * DeliveryConfirmationActivity.
     */
    private static final int DELIVERY_CONFIRMATION_REQUEST = 1;

    private TravelPresenter presenter;
    private GoogleMapFragment googleMapFragment;
    private OrderRouteFragment orderRouteFragment;
    private PackagesListFragment packagesListFragment;
    private ClientDetailsFragment clientDetailsFragment;
    /**
     * True only while a PackageDetailsFragment has replaced the list; onBack reads it to choose
     * between going back to the list and finishing.
     */
    private boolean showingPackageDetail = false;

    @BindView(R.id.route_info_container)
    public View routeInfoContainer;

    @BindView(R.id.bottom_navigation)
    public BottomNavigation bottomNavigation;

    @BindView(R.id.button_next)
    public JanisFAB janisFAB;

    @BindView(R.id.button_next_progress)
    public ProgressBar janisFABProgress;

    @BindView(R.id.toolbar)
    public TravelToolbar toolbar;

    @BindView(R.id.button_next_wrapper)
    public View buttonNextWrapper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks ReportService to run in the foreground for the trip; tracking itself is switched on
        // only in onReportServiceBound.
        startService(new Intent(this, ReportService.class).setAction("START_FOREGROUND"));

        setContentView(R.layout.activity_travel);

        // Binding must happen before the lines below use the fields, otherwise bottomNavigation,
        // toolbar and the FAB views are still null.
        ButterKnife.bind(this, getWindow().getDecorView());
        bottomNavigation.setListener(this);

        // One presenter is shared by this activity, the toolbar and the FAB, so their actions all
        // go through the same state.
        presenter = new TravelPresenter(new OrderModel(getApplicationContext()));
        presenter.setNavigationListener(this);
        toolbar.setPresenter(presenter);
        janisFAB.setPresenter(presenter);
        // Tints the spinner white; SRC_IN keeps the drawable's shape and replaces only its colour.
        janisFABProgress.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public Object getPresenter() {
        return this.presenter;
    }

    @Override
    public void onItemSelected(int id) {
        // Any tab change leaves package detail mode, so a later back press finishes the activity
        // rather than returning to the list.
        showingPackageDetail = false;
        // Each fragment is created on first use and the same instance is reused afterwards; an id
        // not listed here changes no fragment.
        switch (id){
            case R.id.button_baskets:
                routeInfoContainer.setVisibility(View.GONE);
                if (packagesListFragment == null){
                    packagesListFragment = new PackagesListFragment();
                }
                replaceFragment(packagesListFragment, R.id.fragment_container);
                break;
            // The route tab is the only one that fills two containers: the map goes in the main
            // area and route info goes in the panel that the other tabs hide.
            case R.id.button_route:
                routeInfoContainer.setVisibility(View.VISIBLE);
                if (googleMapFragment == null){
                    googleMapFragment = new GoogleMapFragment();
                }
                replaceFragment(googleMapFragment, R.id.fragment_container);
                if (orderRouteFragment == null){
                    orderRouteFragment = new OrderRouteFragment();
                }
                replaceFragment(orderRouteFragment, R.id.route_info_container);
                break;
            case R.id.button_user:
                routeInfoContainer.setVisibility(View.GONE);
                if (clientDetailsFragment == null){
                    clientDetailsFragment = new ClientDetailsFragment();
                }
                replaceFragment(clientDetailsFragment, R.id.fragment_container);
                break;
        }
    }

    @Override
    public void onPackageSelected(com.dalnetia.janis.logistic.datamodel.Package p) {
        // A fresh presenter and fragment are built for every selected package, so nothing is
        // cached between packages.
        showingPackageDetail = true;
        PackageDetailsPresenter packageDetailsPresenter = new PackageDetailsPresenter(p);
        PackageDetailsFragment packageDetailsFragment = new PackageDetailsFragment();
        packageDetailsFragment.setPresenter(packageDetailsPresenter);
        replaceFragment(packageDetailsFragment, R.id.fragment_container);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK from the confirmation screen closes this activity; a cancelled or other
        // result keeps the trip screen open.
        if (requestCode == DELIVERY_CONFIRMATION_REQUEST && resultCode == Activity.RESULT_OK){
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through onBack instead of super, so the default back handling never runs
        // here.
        onBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from the confirmation screen.
        presenter.startDriverMode(this);
    }

    @Override
    public void onAlternative() {

    }

    @Override
    public void showProgress() {
        // The FAB stays disabled while the spinner shows, so repeated taps cannot start the step
        // twice; onNext turns it back on.
        janisFAB.setFocusable(false);
        janisFAB.setClickable(false);
        janisFABProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBack() {
        // From a package detail, back shows the package list again; otherwise it closes the
        // screen.
        if (showingPackageDetail){
            showingPackageDetail = false;
            onItemSelected(R.id.button_baskets);
        }
        else{
            finish();
        }
    }

    @Override
    public boolean isUpdating() {
        // The spinner's visibility is the only record of an update in progress, so showProgress
        // and onNext must keep it in step.
        return janisFABProgress.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onNext() {
        // Tracking is switched off only when the service connection exists; otherwise
        // reportService is not touched.
        if (boundToService){
            reportService.isTracking = false;
        }
        janisFABProgress.setVisibility(View.GONE);
        // The FAB takes taps again for when the destination screen comes back cancelled.
        janisFAB.setFocusable(true);
        janisFAB.setClickable(true);
        // The result comes back in onActivityResult under DELIVERY_CONFIRMATION_REQUEST.
        startActivityForResult(new Intent(this, DeliveryConfirmationActivity.class), DELIVERY_CONFIRMATION_REQUEST);
    }

    @Override
    public void onOrderConfirmed() {
        finish();
    }

    @Override
    public void onOrderChanged(int orderId, boolean orderDeleted) {
        // The orderDeleted flag is ignored; only the id is passed on to the presenter.
        presenter.onOrderMatched(orderId);
    }

    @Override
    public void onReportServiceBound() {
        // Sends a location first, then marks the service as tracking; onNext clears the same flag
        // when the trip moves on to confirmation.
        reportService.broadcastLocation();
        reportService.isTracking = true;
    }
}
