/*
 * Binds FinishedRouteFragment's progress bar by id and clears it on unbind.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.Utils;

public class FinishedRouteFragment_ViewBinding
  implements Unbinder
{
  private FinishedRouteFragment target;
  
  public FinishedRouteFragment_ViewBinding(FinishedRouteFragment target, View source)
  {
    this.target = target;
    
    // Fails at once if the id is missing or the view is not a ProgressBar.
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FinishedRouteFragment target = this.target;
    // Guards against a second unbind, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
