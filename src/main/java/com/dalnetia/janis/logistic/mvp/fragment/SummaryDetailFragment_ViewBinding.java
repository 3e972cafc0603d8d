/*
 * Finds the SummaryDetail view by its id and casts it into the fragment's summary field. unbind
 * nulls that field and throws if called twice; no click listeners are attached here.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.SummaryDetail;

public class SummaryDetailFragment_ViewBinding implements Unbinder {
  private SummaryDetailFragment target;

  public SummaryDetailFragment_ViewBinding(SummaryDetailFragment target, View source) {
    this.target = target;

    target.summary = Utils.castView(Utils.findRequiredView(source, R.id.summary, "field 'summary'"), R.id.summary, "field 'summary'", SummaryDetail.class);
  }

  @Override
  public void unbind() {
    SummaryDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summary = null;
  }
}
