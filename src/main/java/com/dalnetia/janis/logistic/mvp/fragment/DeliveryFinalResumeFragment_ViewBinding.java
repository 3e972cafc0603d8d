/*
 * Binds DeliveryFinalResumeFragment's summary view, finalize button, wrapper and spinner by id. A
 * tap on the wrapper submits the order result through the presenter, with the current position and
 * the observation typed in the summary view. unbind clears the fields and detaches the listener.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.DeliveryFinalResumeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliveryFinalResumeFragment_ViewBinding
  implements Unbinder
{
  private DeliveryFinalResumeFragment target;
  /**
   * Kept apart from the fragment's own field so unbind can still detach the listener after
   * clearing that field.
   */
  private View finalizeButtonWrapperView;
  
  public DeliveryFinalResumeFragment_ViewBinding(final DeliveryFinalResumeFragment target, View source)
  {
    this.target = target;
    
    target.deliveryFinalResumeView = Utils.castView(Utils.findRequiredView(source, R.id.final_resumen_component, "field 'deliveryFinalResumeView'"), R.id.final_resumen_component, "field 'deliveryFinalResumeView'", DeliveryFinalResumeView.class);    
    target.finalizeButton = Utils.findRequiredView(source, R.id.finalize_button, "field 'finalizeButton'");
    // The same view fills the fragment field and also holds the click handler.
    finalizeButtonWrapperView = 
      Utils.findRequiredView(source, R.id.finalize_button_wrapper, "field 'finalizeButtonWrapper' and method 'onFinalizeButton'");
    target.finalizeButtonWrapper = finalizeButtonWrapperView;
    // The listener reads finalizeButtonProgress, which is bound only at the end of this
    // constructor, so it relies on no tap arriving before then.
    finalizeButtonWrapperView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        // Progress visibility works as a busy flag, so repeated taps send submitOrderResult only
        // once. The location passed may be null when no fix is available.
        if(target.finalizeButtonProgress.getVisibility() == View.GONE) {
          target.finalizeButton.setVisibility(View.GONE);
          target.finalizeButtonProgress.setVisibility(View.VISIBLE);

          target.presenter.submitOrderResult(target.getCurrentLatLng(), target.deliveryFinalResumeView.getDeliveryObservation());
        }
      }
    });
    target.finalizeButtonProgress = Utils.castView(Utils.findRequiredView(source, R.id.finalize_button_progress, "field 'finalizeButtonProgress'"), R.id.finalize_button_progress, "field 'finalizeButtonProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DeliveryFinalResumeFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryFinalResumeView = null;
    target.finalizeButton = null;
    target.finalizeButtonWrapper = null;
    target.finalizeButtonProgress = null;

    // Detaching the listener drops its reference to the fragment.
    finalizeButtonWrapperView.setOnClickListener(null);
    finalizeButtonWrapperView = null;
  }
}
