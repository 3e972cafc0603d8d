/*
 * Binds the pager, the page indicator and the go-to-route button onto SummaryAssignedFragment. A
 * tap on the button starts RouteActivity and finishes the hosting activity, so the summary screen
 * leaves the back stack. unbind nulls the three fields and detaches the button's listener.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.activity.RouteActivity;
import com.dalnetia.janis.logistic.mvp.view.ButtonLogin;

import me.relex.circleindicator.CircleIndicator;

public class SummaryAssignedFragment_ViewBinding implements Unbinder {
  private SummaryAssignedFragment target;

  /**
   * Kept only so unbind can remove the go-to-route click listener.
   */
  private View view7f080084;

  public SummaryAssignedFragment_ViewBinding(final SummaryAssignedFragment target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.castView(Utils.findRequiredView(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.button_go_to_route, "field 'buttonGoToRoute' and method 'onGoToRoute'");
    target.buttonGoToRoute = Utils.castView(view, R.id.button_go_to_route, "field 'buttonGoToRoute'", ButtonLogin.class);
    view7f080084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Fragment fragment = target;
        Context activity = fragment.getActivity();
        // The route screen is started first and the current activity is finished after it.
        // Pressing Back on the route screen therefore does not return to this summary.
        activity.startActivity(new Intent(activity, RouteActivity.class));
        fragment.getActivity().finish();
      }
    });
  }

  @Override
  public void unbind() {
    SummaryAssignedFragment target = this.target;
    // Calling unbind a second time throws instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.indicator = null;
    target.buttonGoToRoute = null;

    view7f080084.setOnClickListener(null);
    view7f080084 = null;
  }
}
