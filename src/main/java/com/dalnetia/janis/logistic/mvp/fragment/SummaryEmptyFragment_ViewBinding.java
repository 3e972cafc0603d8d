/*
 * Binds the reload button and progress bar onto SummaryEmptyFragment. A reload tap first puts the
 * button into its loading state. It then has a new RouteModel load routes with the flag true,
 * reporting to the hosting SummaryActivity's routeCallback. Any exception on that path, including
 * a host that is not a SummaryActivity, is only logged.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.activity.SummaryActivity;
import com.dalnetia.janis.logistic.mvp.model.RouteModel;
import com.dalnetia.janis.logistic.mvp.view.ButtonLogin;

public class SummaryEmptyFragment_ViewBinding implements Unbinder {
  private SummaryEmptyFragment target;

  private View view7f080091;

  public SummaryEmptyFragment_ViewBinding(final SummaryEmptyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_reload, "field 'buttonReload' and method 'onReload'");
    target.buttonReload = Utils.castView(view, R.id.button_reload, "field 'buttonReload'", ButtonLogin.class);
    view7f080091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        SummaryEmptyFragment fragment = target;
        try {
          // Loading is switched on before the request starts. Because the catch only logs, the
          // button stays in its loading state when the request throws.
          fragment.buttonReload.setLoading(true);
          // The cast throws ClassCastException if the host is not a SummaryActivity. The catch
          // below turns that into a log entry.
          SummaryActivity activity = (SummaryActivity) fragment.getActivity();
          new RouteModel().loadRoutes(true, activity.routeCallback);
        } catch (Exception e) {
          Log.e("summaryEmptyFragment", e.getLocalizedMessage());
        }
      }
    });
    target.progressBarButton = Utils.castView(Utils.findRequiredView(source, R.id.progressbar_button, "field 'progressBarButton'"), R.id.progressbar_button, "field 'progressBarButton'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SummaryEmptyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonReload = null;
    target.progressBarButton = null;

    view7f080091.setOnClickListener(null);
    view7f080091 = null;
  }
}
