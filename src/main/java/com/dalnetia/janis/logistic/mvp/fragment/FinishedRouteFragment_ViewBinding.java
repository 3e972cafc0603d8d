package com.dalnetia.janis.logistic.mvp.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import e.b.c_2;

public class FinishedRouteFragment_ViewBinding
  implements Unbinder
{
  private FinishedRouteFragment target;
  
  /**
   * Binds progressBar by id to the ProgressBar in the fragment's inflated layout.
   */
  public FinishedRouteFragment_ViewBinding(FinishedRouteFragment target, View source)
  {
    this.target = target;
    
    target.progressBar = c_2.a(c_2.b(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }
}
