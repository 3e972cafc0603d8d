/*
 * Connects a SummaryDetail to its ten child views and sends clicks on the problem button to the
 * target's ButtonProblemCallback field. The field is read on each click, not once at bind time, so
 * a callback set after binding still works. unbind clears the fields, then detaches the listener,
 * and may run only once.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;

public class SummaryDetail_ViewBinding implements Unbinder {
  private SummaryDetail target;

  /**
   * Kept apart from target.buttonRoutProblem so unbind can still reach the button after that field
   * is nulled.
   */
  private View viewButtonRoutProblem;

  public SummaryDetail_ViewBinding(final SummaryDetail target, View source) {
    this.target = target;

    View view;
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.layoutRoutDetail = Utils.castView(Utils.findRequiredView(source, R.id.layout_rout_detail, "field 'layoutRoutDetail'"), R.id.layout_rout_detail, "field 'layoutRoutDetail'", LinearLayout.class);
    target.label = Utils.castView(Utils.findRequiredView(source, R.id.label, "field 'label'"), R.id.label, "field 'label'", TextView.class);
    target.routText1 = Utils.castView(Utils.findRequiredView(source, R.id.rout_text1, "field 'routText1'"), R.id.rout_text1, "field 'routText1'", TextView.class);
    target.routText2 = Utils.castView(Utils.findRequiredView(source, R.id.rout_text2, "field 'routText2'"), R.id.rout_text2, "field 'routText2'", TextView.class);
    target.routText3 = Utils.castView(Utils.findRequiredView(source, R.id.rout_text3, "field 'routText3'"), R.id.rout_text3, "field 'routText3'", TextView.class);
    target.routText4 = Utils.castView(Utils.findRequiredView(source, R.id.rout_text4, "field 'routText4'"), R.id.rout_text4, "field 'routText4'", TextView.class);
    // One lookup both fills buttonRoutProblem and gets the click listener.
    view = Utils.findRequiredView(source, R.id.button_rout_problem, "field 'buttonRoutProblem' and method 'onCLick'");
    target.buttonRoutProblem = Utils.castView(view, R.id.button_rout_problem, "field 'buttonRoutProblem'", Button.class);
    viewButtonRoutProblem = view;
    // Rapid repeat taps are ignored. Each accepted tap goes to whatever callback the field holds
    // at that moment, with the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter, so the listener keeps calling into this
        // SummaryDetail even after unbind nulls this.target. Removing the listener below is what
        // stops that.
        target.ButtonProblemCallback.onClick(v);
      }
    });
    target.subtitle1 = Utils.castView(Utils.findRequiredView(source, R.id.subtitle1, "field 'subtitle1'"), R.id.subtitle1, "field 'subtitle1'", TextView.class);
    target.subtitle2 = Utils.castView(Utils.findRequiredView(source, R.id.subtitle2, "field 'subtitle2'"), R.id.subtitle2, "field 'subtitle2'", TextView.class);
  }

  @Override
  public void unbind() {
    SummaryDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.layoutRoutDetail = null;
    target.label = null;
    target.routText1 = null;
    target.routText2 = null;
    target.routText3 = null;
    target.routText4 = null;
    target.buttonRoutProblem = null;
    target.subtitle1 = null;
    target.subtitle2 = null;

    // Uses the separately kept reference, because target.buttonRoutProblem is already null at this
    // point.
    viewButtonRoutProblem.setOnClickListener(null);
    viewButtonRoutProblem = null;
  }

}
