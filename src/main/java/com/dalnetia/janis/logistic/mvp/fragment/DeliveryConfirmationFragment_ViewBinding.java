package com.dalnetia.janis.logistic.mvp.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.ClientDetails;
import com.dalnetia.janis.logistic.mvp.view.FancyTravelSpan;

import e.b.b;
import e.b.c_2;

public class DeliveryConfirmationFragment_ViewBinding
  implements Unbinder
{
  private DeliveryConfirmationFragment target;
  private View deliveredButton;
  private View notDeliveredWrapper;

  public DeliveryConfirmationFragment_ViewBinding(final DeliveryConfirmationFragment target, View source)
  {
    this.target = target;

    target.travelSpan = c_2.a(c_2.b(source, R.id.travel_span, "field 'travelSpan'"), R.id.travel_span, "field 'travelSpan'", FancyTravelSpan.class);

    target.clientDetails = c_2.a(c_2.b(source, R.id.client_details, "field 'clientDetails'"), R.id.client_details, "field 'clientDetails'", ClientDetails.class);
    target.receiverDetails = c_2.a(c_2.b(source, R.id.receiver_details, "field 'receiverDetails'"), R.id.receiver_details, "field 'receiverDetails'", ClientDetails.class);
    target.address = c_2.a(c_2.b(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
    // Kept as a plain View, with no type check.
    target.notDeliveredButton = c_2.b(source, R.id.button_not_delivered, "field 'notDeliveredButton'");
    target.notDeliveredProgress = c_2.a(c_2.b(source, R.id.button_not_delivered_progress, "field 'notDeliveredProgress'"), R.id.button_not_delivered_progress, "field 'notDeliveredProgress'", ProgressBar.class);

    // A delivered tap passes the hosting activity to the presenter's loadData.
    deliveredButton = c_2.b(source, R.id.button_delivered, "method 'delivered'");
    deliveredButton.setOnClickListener(new b()
    {
      @Override
      public void a(View v)
      {
        target.presenter.loadData(target.getActivity());
      }
    });
    notDeliveredWrapper = c_2.b(source, R.id.button_not_delivered_wrapper, "method 'notDelivered'");
    notDeliveredWrapper.setOnClickListener(new b()
    {
      @Override
      public void a(View v)
      {
        // The progress bar's visibility works as a busy flag. While it shows, taps are ignored, so
        // confirmDelivery runs once per attempt. hideProgress brings the button back and
        // re-enables taps.
        if(target.notDeliveredProgress.getVisibility() == View.GONE) {
          target.notDeliveredProgress.setVisibility(View.VISIBLE);
          target.notDeliveredButton.setVisibility(View.GONE);
          target.presenter.confirmDelivery();
        }
      }
    });
  }
}
