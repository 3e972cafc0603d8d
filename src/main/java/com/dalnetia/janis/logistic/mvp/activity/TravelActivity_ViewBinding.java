/*
 * Connects TravelActivity's @BindView fields to views found under a root view, and clears them
 * again. The constructor looks up each id and fails if the view is absent or of the wrong type.
 * unbind is allowed once and nulls every field the constructor set.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.BottomNavigation;
import com.dalnetia.janis.logistic.mvp.view.JanisFAB;
import com.dalnetia.janis.logistic.mvp.view.TravelToolbar;

public class TravelActivity_ViewBinding implements Unbinder {
  private TravelActivity target;

  /**
   * findRequiredView throws when an id is missing from the layout, and castView throws when the
   * view is not of the field's class, so a layout mismatch fails here at bind time.
   */
  public TravelActivity_ViewBinding(TravelActivity target, View source) {
    this.target = target;

    target.bottomNavigation = Utils.castView(Utils.findRequiredView(source, R.id.bottom_navigation, "field 'bottomNavigation'"), R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigation.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", TravelToolbar.class);
    target.janisFAB = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'janisFAB'"), R.id.button_next, "field 'janisFAB'", JanisFAB.class);
    target.janisFABProgress = Utils.castView(Utils.findRequiredView(source, R.id.button_next_progress, "field 'janisFABProgress'"), R.id.button_next_progress, "field 'janisFABProgress'", ProgressBar.class);
    target.routeInfoContainer = Utils.findRequiredView(source, R.id.route_info_container, "field 'routeInfoContainer'");
    target.buttonNextWrapper = Utils.findRequiredView(source, R.id.button_next_wrapper, "field 'buttonNextWrapper'");
  }

  @Override
  public void unbind() {
    TravelActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigation = null;
    target.toolbar = null;
    target.janisFAB = null;
    target.janisFABProgress = null;
    target.routeInfoContainer = null;
    target.buttonNextWrapper = null;
  }
}
