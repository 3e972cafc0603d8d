package com.dalnetia.janis.logistic.mvp.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.DeliveryFinalResumeView;

import e.b.b;
import e.b.c_2;

public class DeliveryFinalResumeFragment_ViewBinding
  implements Unbinder
{
  private DeliveryFinalResumeFragment target;
  private View finalizeButtonWrapperView;
  
  public DeliveryFinalResumeFragment_ViewBinding(final DeliveryFinalResumeFragment target, View source)
  {
    this.target = target;
    
    target.deliveryFinalResumeView = c_2.a(c_2.b(source, R.id.final_resumen_component, "field 'deliveryFinalResumeView'"), R.id.final_resumen_component, "field 'deliveryFinalResumeView'", DeliveryFinalResumeView.class);    
    target.finalizeButton = c_2.b(source, R.id.finalize_button, "field 'finalizeButton'");
    finalizeButtonWrapperView = 
      c_2.b(source, R.id.finalize_button_wrapper, "field 'finalizeButtonWrapper' and method 'onFinalizeButton'");
    target.finalizeButtonWrapper = finalizeButtonWrapperView;
    // The listener reads finalizeButtonProgress, which is bound only at the end of this
    // constructor. No click can arrive before the constructor returns.
    finalizeButtonWrapperView.setOnClickListener(new b()
    {
      @Override
      public void a(View v)
      {
        // Progress visibility works as a busy flag, so repeated taps send updateLocation only
        // once. The location passed may be null when no fix is available.
        if(target.finalizeButtonProgress.getVisibility() == View.GONE) {
          target.finalizeButton.setVisibility(View.GONE);
          target.finalizeButtonProgress.setVisibility(View.VISIBLE);

          target.presenter.updateLocation(target.getCurrentLatLng(), target.deliveryFinalResumeView.getDeliveryObservation());
        }
      }
    });
    target.finalizeButtonProgress = c_2.a(c_2.b(source, R.id.finalize_button_progress, "field 'finalizeButtonProgress'"), R.id.finalize_button_progress, "field 'finalizeButtonProgress'", ProgressBar.class);
  }
}
