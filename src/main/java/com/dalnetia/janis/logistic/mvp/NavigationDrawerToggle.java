/*
 * Provides a drawer toggle that keeps a reference to its owning NavigationDrawer; its open and
 * close callbacks only forward to the base class, which updates the toggle state.
 */
package com.dalnetia.janis.logistic.mvp;

import android.app.Activity;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class NavigationDrawerToggle extends ActionBarDrawerToggle {

    private final NavigationDrawer drawer;

    public NavigationDrawerToggle(NavigationDrawer navigationDrawer, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, @StringRes int openDrawerContentDescRes, @StringRes int closeDrawerContentDescRes) {
        // The toolbar argument is not passed on; a null toolbar makes the toggle work with the
        // activity's action bar.
        super(activity, drawerLayout, null, openDrawerContentDescRes, closeDrawerContentDescRes);
        drawer = navigationDrawer;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
    }
}
