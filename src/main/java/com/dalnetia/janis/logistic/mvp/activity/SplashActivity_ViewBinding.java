/*
 * Assigns SplashActivity's animation view and rights text from the given root view, throwing with
 * the quoted field name if either id is missing or of the wrong type, and nulls both fields on
 * unbind.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnetia.janis.logistic.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.animation, "field 'animation'");
    target.animation = Utils.castView(view, R.id.animation, "field 'animation'", LottieAnimationView.class);
    // The rights field binds to R.id.rights_text, not R.id.rights as on the route screen.
    view = Utils.findRequiredView(source, R.id.rights_text, "field 'rights'");
    target.rights = Utils.castView(view, R.id.rights_text, "field 'rights'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animation = null;
    target.rights = null;
  }
}
