/*
 * Attaches PackagesPartialListFragment's list, title and FAB, and routes FAB taps to the
 * fragment's presenter through a debouncing listener. unbind clears the fields and removes that
 * listener, so taps after unbinding no longer reach the presenter.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.JanisFAB;

public class PackagesPartialListFragment_ViewBinding implements Unbinder {
  private PackagesPartialListFragment target;

  private View fabView;

  @UiThread
  public PackagesPartialListFragment_ViewBinding(final PackagesPartialListFragment target,
      View source) {
    this.target = target;

    View view;
    target.list = Utils.castView(Utils.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'", RecyclerView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'fabClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", JanisFAB.class);
    // The FAB view is kept separately so that unbind can still remove the listener after
    // target.fab has been nulled.
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // presenter is read at tap time, not at bind time, so a presenter assigned after binding
        // is still reached. DebouncingOnClickListener drops any tap that arrives before the main
        // thread has re-enabled clicks after the previous one.
        target.presenter.onFabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PackagesPartialListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.title = null;
    target.fab = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
