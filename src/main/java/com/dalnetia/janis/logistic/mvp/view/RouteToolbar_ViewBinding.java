/*
 * Connects a RouteToolbar to its views and wires the menu and back-to-current buttons to the
 * toolbar's click methods. The binding keeps its own references to the two clickable views, so
 * unbind can remove their listeners. The constructor and unbind each run once, in that order.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;

public class RouteToolbar_ViewBinding implements Unbinder {
  private RouteToolbar target;

  /**
   * Kept apart from target.menuButton so the listener can be removed without going through the
   * target's fields.
   */
  private View viewButtonMenu;

  private View viewButtonBackToCurrent;

  public RouteToolbar_ViewBinding(final RouteToolbar target, View source) {
    this.target = target;

    View view;
    // One lookup fills the field and gets the listener, and its description names both uses.
    view = Utils.findRequiredView(source, R.id.button_menu, "field 'menuButton' and method 'menuClick'");
    target.menuButton = Utils.castView(view, R.id.button_menu, "field 'menuButton'", ImageView.class);
    viewButtonMenu = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches menuClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuClick();
      }
    });
    target.routeIdText = Utils.castView(Utils.findRequiredView(source, R.id.text_driver_id, "field 'routeIdText'"), R.id.text_driver_id, "field 'routeIdText'", TextView.class);
    target.deliveredOrdersText = Utils.castView(Utils.findRequiredView(source, R.id.text_delivered_orders, "field 'deliveredOrdersText'"), R.id.text_delivered_orders, "field 'deliveredOrdersText'", TextView.class);
    target.totalOrdersText = Utils.castView(Utils.findRequiredView(source, R.id.text_total_orders, "field 'totalOrdersText'"), R.id.text_total_orders, "field 'totalOrdersText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_back_to_current, "field 'backToCurrentButton' and method 'backToCurrentClick'");
    target.backToCurrentButton = Utils.castView(view, R.id.button_back_to_current, "field 'backToCurrentButton'", FrameLayout.class);
    viewButtonBackToCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backToCurrentClick();
      }
    });
  }

  @Override
  public void unbind() {
    RouteToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The anonymous listeners capture target, so removing them stops clicks from reaching a
    // toolbar whose fields are about to be nulled.
    viewButtonMenu.setOnClickListener(null);
    viewButtonMenu = null;
    viewButtonBackToCurrent.setOnClickListener(null);
    viewButtonBackToCurrent = null;

    target.menuButton = null;
    target.routeIdText = null;
    target.deliveredOrdersText = null;
    target.totalOrdersText = null;
    target.backToCurrentButton = null;
  }
}
