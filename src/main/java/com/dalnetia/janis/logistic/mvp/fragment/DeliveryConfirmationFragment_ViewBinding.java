/*
 * Binds DeliveryConfirmationFragment's fields to views found by id and attaches click handlers for
 * the delivered and not-delivered buttons, which forward to the fragment's presenter. unbind
 * reverses all of it: it nulls the fields, detaches both listeners and drops its own view
 * references.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.ClientDetails;
import com.dalnetia.janis.logistic.mvp.view.FancyTravelSpan;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliveryConfirmationFragment_ViewBinding
  implements Unbinder
{
  /**
   * Null after unbind, so a second unbind call throws.
   */
  private DeliveryConfirmationFragment target;
  /**
   * Views that carry listeners are kept here so unbind can detach them; the fragment has no field
   * for them.
   */
  private View deliveredButton;
  private View notDeliveredWrapper;

  public DeliveryConfirmationFragment_ViewBinding(final DeliveryConfirmationFragment target, View source)
  {
    this.target = target;

    // Each lookup fails at once if the id is missing, or, through castView, if the view has
    // another type.
    target.travelSpan = Utils.castView(Utils.findRequiredView(source, R.id.travel_span, "field 'travelSpan'"), R.id.travel_span, "field 'travelSpan'", FancyTravelSpan.class);

    target.clientDetails = Utils.castView(Utils.findRequiredView(source, R.id.client_details, "field 'clientDetails'"), R.id.client_details, "field 'clientDetails'", ClientDetails.class);
    target.receiverDetails = Utils.castView(Utils.findRequiredView(source, R.id.receiver_details, "field 'receiverDetails'"), R.id.receiver_details, "field 'receiverDetails'", ClientDetails.class);
    target.address = Utils.castView(Utils.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
    target.notDeliveredButton = Utils.findRequiredView(source, R.id.button_not_delivered, "field 'notDeliveredButton'");
    target.notDeliveredProgress = Utils.castView(Utils.findRequiredView(source, R.id.button_not_delivered_progress, "field 'notDeliveredProgress'"), R.id.button_not_delivered_progress, "field 'notDeliveredProgress'", ProgressBar.class);

    // A delivered tap passes the hosting activity to the presenter's onDelivered.
    deliveredButton = Utils.findRequiredView(source, R.id.button_delivered, "method 'delivered'");
    // DebouncingOnClickListener filters rapid repeat taps before doClick runs.
    deliveredButton.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        // presenter is set in the fragment's onActivityCreated, so this relies on taps arriving
        // only after that.
        target.presenter.onDelivered(target.getActivity());
      }
    });
    // The listener goes on the wrapper and not on notDeliveredButton, so taps still reach it while
    // the button itself is GONE; the visibility check inside then ignores them.
    notDeliveredWrapper = Utils.findRequiredView(source, R.id.button_not_delivered_wrapper, "method 'notDelivered'");
    notDeliveredWrapper.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        // The progress bar's visibility works as a busy flag. While it shows, taps are ignored, so
        // onNotDelivered runs once per attempt. hideProgress brings the button back and
        // re-enables taps.
        if(target.notDeliveredProgress.getVisibility() == View.GONE) {
          target.notDeliveredProgress.setVisibility(View.VISIBLE);
          target.notDeliveredButton.setVisibility(View.GONE);
          target.presenter.onNotDelivered();
        }
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryConfirmationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.travelSpan = null;
    target.clientDetails = null;
    target.receiverDetails = null;
    target.address = null;
    target.notDeliveredButton = null;
    target.notDeliveredProgress = null;

    // Listeners are detached so the views no longer hold references to the fragment.
    deliveredButton.setOnClickListener(null);
    deliveredButton = null;
    notDeliveredWrapper.setOnClickListener(null);
    notDeliveredWrapper = null;
  }
}
