/*
 * Looks up the route screen's bottom navigation, toolbar, start button, drawer layout and rights
 * text under the given root view and assigns each to the matching RouteActivity field; unbind
 * nulls those fields again. No listeners are attached here, so unbinding only drops references.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.BottomNavigation;
import com.dalnetia.janis.logistic.mvp.view.JanisFAB;
import com.dalnetia.janis.logistic.mvp.view.RouteToolbar;

public class RouteActivity_ViewBinding implements Unbinder {
  private RouteActivity target;

  public RouteActivity_ViewBinding(RouteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, when the id is missing or the view has
    // another type, so a layout mismatch surfaces at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.bottom_navigation, "field 'bottomNavigation'");
    target.bottomNavigation = Utils.castView(view, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigation.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", RouteToolbar.class);
    view = Utils.findRequiredView(source, R.id.button_start, "field 'janisFAB'");
    target.janisFAB = Utils.castView(view, R.id.button_start, "field 'janisFAB'", JanisFAB.class);
    view = Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawer'");
    target.drawer = Utils.castView(view, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.rights, "field 'rights'");
    target.rights = Utils.castView(view, R.id.rights, "field 'rights'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigation = null;
    target.toolbar = null;
    target.janisFAB = null;
    target.drawer = null;
    target.rights = null;
  }
}
