/*
 * Wires UserLoginActivity's fields and handlers to its layout and removes them again in unbind.
 * Typing in the employee id enables the login button only while the text is non-empty, and a click
 * on the button calls login. The forgot button gets a listener that does nothing. The views
 * carrying listeners are kept in fields so that unbind can detach the watcher and click listeners
 * after nulling the activity's fields.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.ButtonLogin;

public class UserLoginActivity_ViewBinding implements Unbinder {
  private UserLoginActivity target;

  private View employeeIdView;

  private TextWatcher employeeIdTextWatcher;

  private View buttonLoginView;

  private View forgotButtonView;

  public UserLoginActivity_ViewBinding(UserLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.employee_id, "field 'employeeId' and method 'textChangeFile'");
    target.employeeId = Utils.castView(view, R.id.employee_id, "field 'employeeId'", AutoCompleteTextView.class);
    employeeIdView = view;
    // Reads the field's current text rather than the callback arguments; for example, deleting the
    // last character gives a length of 0 and disables the button, so login's isEnabled check also
    // rejects an empty id.
    employeeIdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p_text, int p_start, int p_before, int p_count) {
        UserLoginActivity activity = target;
        int length = activity.employeeId.getText().length();
        activity.buttonLogin.setEnabled(length > 0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(employeeIdTextWatcher);
    view = Utils.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'login'");
    target.buttonLogin = Utils.castView(view, R.id.button_login, "field 'buttonLogin'", ButtonLogin.class);
    buttonLoginView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its re-enable
    // step, so a burst of taps gives one login call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.login();
      }
    });
    target.logoAnimation = Utils.castView(Utils.findRequiredView(source, R.id.animation_logo, "field 'logoAnimation'"), R.id.animation_logo, "field 'logoAnimation'", LottieAnimationView.class);
    target.truckAnimation = Utils.castView(Utils.findRequiredView(source, R.id.animation_truck, "field 'truckAnimation'"), R.id.animation_truck, "field 'truckAnimation'", LottieAnimationView.class);
    target.loginView = Utils.castView(Utils.findRequiredView(source, R.id.login_view, "field 'loginView'"), R.id.login_view, "field 'loginView'", LinearLayout.class);
    target.rights = Utils.castView(Utils.findRequiredView(source, R.id.rights, "field 'rights'"), R.id.rights, "field 'rights'", LinearLayout.class);
    target.rightsText = Utils.castView(Utils.findRequiredView(source, R.id.rights_text, "field 'rightsText'"), R.id.rights_text, "field 'rightsText'", TextView.class);
    // The forgot button is looked up as required, so the layout must contain it even though its
    // click does nothing.
    view = Utils.findRequiredView(source, R.id.button_forgot, "method 'forgotFile'");
    forgotButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        // the forgot button has no action
      }
    });
  }

  @Override
  public void unbind() {
    UserLoginActivity target = this.target;
    // A second unbind throws, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.employeeId = null;
    target.buttonLogin = null;
    target.logoAnimation = null;
    target.truckAnimation = null;
    target.loginView = null;
    target.rights = null;
    target.rightsText = null;

    ((TextView) employeeIdView).removeTextChangedListener(employeeIdTextWatcher);
    employeeIdTextWatcher = null;
    employeeIdView = null;
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
    forgotButtonView.setOnClickListener(null);
    forgotButtonView = null;
  }
}
