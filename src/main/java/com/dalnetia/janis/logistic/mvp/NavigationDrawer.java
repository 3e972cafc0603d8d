/*
 * Holds the route screen's drawer views and opens or closes the drawer in response to the menu
 * button, item taps and back presses. BaseActivity creates it with new and uses it as a holder.
 * initializeViews must run before setTripInfo, and instantiateDrawerToggle before onMenuClicked or
 * onNavigationItemSelected, because those dereference the fields that these methods set. Logout
 * taps are passed to the listener given to setListener.
 */
package com.dalnetia.janis.logistic.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.presenter.RoutePresenter;
import com.google.android.material.navigation.NavigationView;

public class NavigationDrawer extends Activity implements NavigationView.OnNavigationItemSelectedListener, RoutePresenter.MenuClickedListener {
    private static final String TAG = "NavigationDrawer";

    private NavigationDrawerListener listener;

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    private boolean mFromSavedInstanceState;

    public TextView driver;
    public TextView vehicle;
    public TextView id_trip;
    public TextView assistant;

    public TextView delivered;
    public TextView postponed;
    public TextView total;
    public TextView pending;

    private int mCurrentSelectedPosition = 0;

    /**
     * The route screen's drawer, kept from instantiateDrawerToggle for the menu button and items.
     */
    private DrawerLayout drawerLayout;

    /**
     * Keeps the layout so that later menu and item events can open and close it, and returns a
     * toggle linked back to this drawer.
     */
    public ActionBarDrawerToggle instantiateDrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        return new NavigationDrawerToggle(this, activity, drawerLayout, null,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }

    @Override
    public void onMenuClicked() {
        // START is the left edge in left-to-right layouts and the right edge in right-to-left
        // ones.
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every item only closes the drawer; returning true marks the item as handled and
        // selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Back first closes an open drawer and otherwise falls through to the default back behaviour.
     * The drawer is looked up by R.id.drawer_layout in this activity's own content, not taken from
     * the stored field.
     */
    public void onBackMenuClicked() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer != null) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the selected index from a saved bundle; without one it stays 0.
        if (savedInstanceState != null) {
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            mFromSavedInstanceState = true;
        }
        // Select either the default item (0) or the last selected item.
        mCurrentSelectedPosition = mCurrentSelectedPosition;
    }

    /**
     * Counts go through String.valueOf because setText(int) would treat the number as a string
     * resource id. The total is the sum of the three: 5 delivered, 3 pending and 2 postponed show
     * 10.
     */
    public void setTripInfo(String idTrip, String vehicle, String driver, String assistant, int delivered, int pending, int postponed) {
        this.id_trip.setText(idTrip);
        this.vehicle.setText(vehicle);
        this.driver.setText(driver);
        this.assistant.setText(assistant);
        this.delivered.setText(String.valueOf(delivered));
        this.postponed.setText(String.valueOf(postponed));
        this.pending.setText(String.valueOf(pending));
        this.total.setText(String.valueOf(delivered + pending + postponed));
    }

    public void setListener(NavigationDrawerListener listener) {
        this.listener = listener;
    }

    /**
     * Looks the views up in the supplied root, not in this activity, and wires the logout view.
     */
    public void initializeViews(View root) {
        total = (TextView) root.findViewById(R.id.total);
        delivered = (TextView) root.findViewById(R.id.delivered);
        pending = (TextView) root.findViewById(R.id.pending);
        postponed = (TextView) root.findViewById(R.id.postponed);
        id_trip = (TextView) root.findViewById(R.id.id_trip);
        vehicle = (TextView) root.findViewById(R.id.vehicle);
        driver = (TextView) root.findViewById(R.id.driver);
        assistant = (TextView) root.findViewById(R.id.assistant);

        View logoutView = root.findViewById(R.id.logout);
        logoutView.setOnClickListener(view -> {
            // setListener must have been called before the first tap, or the call fails on a null
            // listener.
            listener.onLogout();
        });
    }

    public interface NavigationDrawerListener {
        void onLogout();
    }
}
