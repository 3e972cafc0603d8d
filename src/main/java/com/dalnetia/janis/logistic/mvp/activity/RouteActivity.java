/*
 * Hosts a delivery route. It binds the bottom tabs, toolbar, start button, drawer and rights text,
 * builds a RoutePresenter over a RouteModel, and registers itself as that presenter's navigation,
 * menu and dialog listener. The presenter decides which screen comes next: order confirmation,
 * travel or delivery confirmation. Once all orders are delivered, it swaps in the finished-route
 * fragment instead. Bottom tabs switch between the map and the order list inside one container,
 * and the drawer shows trip and crew info with status counts, loaded on creation and again
 * whenever the menu opens.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import common.util.AppUtils;
import com.dalnetia.janis.logistic.datamodel.Route;
import com.dalnetia.janis.logistic.geo.ReportService;
import com.dalnetia.janis.logistic.mvp.contract.OrderStatusCount;
import com.dalnetia.janis.logistic.mvp.fragment.BaseFragment;
import com.dalnetia.janis.logistic.mvp.fragment.FinishedRouteFragment;
import com.dalnetia.janis.logistic.mvp.fragment.GoogleMapFragment;
import com.dalnetia.janis.logistic.mvp.fragment.OrderListFragment;
import com.dalnetia.janis.logistic.mvp.model.RouteModel;
import com.dalnetia.janis.logistic.mvp.presenter.RoutePresenter;
import com.dalnetia.janis.logistic.mvp.view.BottomNavigation;
import com.dalnetia.janis.logistic.mvp.view.JanisFAB;
import com.dalnetia.janis.logistic.mvp.view.RouteToolbar;
import com.google.android.material.navigation.NavigationView;

public class RouteActivity extends ErrorReceiverActivity
        implements BottomNavigation.OnBottomNavigationItemSelectedListener,
        RoutePresenter.NavigationListener, RoutePresenter.MenuClickedListener,
        OrderStatusCount.View, RoutePresenter.DialogListener, PresenterProvider {

    private RoutePresenter presenter;
    /**
     * Each tab's fragment is created on its first selection and reused afterwards, so switching
     * tabs keeps one instance per tab.
     */
    private GoogleMapFragment mapFragment;
    private OrderListFragment orderListFragment;
    private FinishedRouteFragment finishedRouteFragment;
    /**
     * Set to R.id.fragment_container in onCreate, before the tab listener is attached in onResume.
     */
    private int fragmentContainer;
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.bottom_navigation)
    public BottomNavigation bottomNavigation;
    @BindView(R.id.button_start)
    public JanisFAB janisFAB;
    @BindView(R.id.toolbar)
    public RouteToolbar toolbar;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;
    @BindView(R.id.rights)
    public TextView rights;

    @Override
    public void onItemSelected(int itemId) {

        BaseFragment baseFragment;

        switch (itemId){

            case R.id.button_orders_map:
                if(mapFragment == null){
                    mapFragment = new GoogleMapFragment();

                }
                baseFragment = mapFragment;

                break;
            case R.id.button_orders_list:
                if (orderListFragment == null) {
                    orderListFragment = new OrderListFragment();
                }
                baseFragment = orderListFragment;
                break;
            // Any other item id leaves the current fragment in place.
            default:
                return;
        }

        replaceFragment(baseFragment,fragmentContainer);
    }

    @Override
    public void onStartNextOrder() {
        startActivity(new Intent(this, OrderConfirmationActivity.class));
    }

    @Override
    public void onOrderInTransit() {
        startActivity(new Intent(this, TravelActivity.class));
    }


    @Override
    public void onAllDelivered(){
        // Hiding the tabs, toolbar and start button and locking the drawer closed leaves only the
        // finished-route fragment reachable on screen.
        bottomNavigation.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        janisFAB.setVisibility(View.GONE);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        if (finishedRouteFragment == null) {
            finishedRouteFragment = new FinishedRouteFragment();
        }
        replaceFragment(finishedRouteFragment, R.id.fragment_container);
    }

    @Override
    public void onOrderArrived() {

        // Here and in the other navigation callbacks, this activity is not finished, so back
        // returns to the route screen.
        startActivity(new Intent(this, DeliveryConfirmationActivity.class));

    }

    @Override
    public void showStatusCounts(int delivered, int pending, int postponed, int total, Route route){
        String tripIdTxt = getString(R.string.navigatiton_drawer_trip_id, route.id);
        String truckIdTxt = getString(R.string.navigation_drawer_truck_id, route.truck.id);
        navigationDrawer.setTripInfo(tripIdTxt, truckIdTxt, route.driver.getFullName(),
                route.deliveryMan.getFullName(), delivered, pending, postponed);
    }

    @Override
    public void onOrderChanged(int orderId, boolean orderDeleted) {
        // An order update can arrive while the list tab is not showing; the list then picks up
        // the change on its next load.
        if (orderListFragment == null || !orderListFragment.isResumed()) {
            return;
        }
        orderListFragment.onOrderUpdated(orderId, orderDeleted);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The report service is started in foreground mode each time this activity is created,
        // before the layout is set.
        Intent intent = new Intent(this, ReportService.class);
        intent.setAction("START_FOREGROUND");
        startService(intent);

        setContentView(R.layout.activity_main_route);
        ButterKnife.bind(this, getWindow().getDecorView());

        rights.setText(AppUtils.getRightsText(this));

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

        // The navigationDrawer object supplies the toggle and also handles drawer item selection.
        ActionBarDrawerToggle drawerToggle = navigationDrawer.instantiateDrawerToggle(this, drawer);
        drawer.addDrawerListener(drawerToggle);

        navigationView.setNavigationItemSelectedListener(navigationDrawer);

        NavigationView navView = (NavigationView) findViewById(R.id.nav_view);
        // The drawer header at index 0 holds the views that navigationDrawer fills when
        // showStatusCounts passes in trip data.
        View headerView = navView.getHeaderView(0);
        navigationDrawer.initializeViews(headerView);

        fragmentContainer = R.id.fragment_container;

        // The presenter is wired to this activity, the toolbar and the start button before the
        // first status count request, so its callbacks already have their targets.
        presenter = new RoutePresenter(new RouteModel());
        presenter.setNavigateNextListener(this);
        presenter.setRouteToolbarView(toolbar);
        presenter.setMenuClickedListener(this);

        toolbar.setPresenter(presenter);
        janisFAB.setPresenter(presenter);
        presenter.setDialogListener(this);

        // Loads the drawer's status counts on creation; onMenuClicked repeats this.
        presenter.attachOrderStatusCount(this);


    }


    @Override
    public Object getPresenter() {
        return presenter;
    }

    @Override
    public void onMenuClicked() {
        // Counts are reloaded before the drawer opens.
        presenter.attachOrderStatusCount(this);
        drawer.openDrawer(GravityCompat.START);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tab selections reach onItemSelected only between onResume and onPause; while the
        // activity is paused the bottom bar has no listener, so no fragment swap starts.
        bottomNavigation.setListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        bottomNavigation.setListener(this);
    }
}
