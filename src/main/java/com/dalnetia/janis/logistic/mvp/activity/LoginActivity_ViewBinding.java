/*
 * Wires the login screen's views to LoginActivity. It looks up the account field, password field,
 * login button and forgot-password button under the given root view, stores the first three on the
 * activity, and attaches listeners that call back into it. Typing in either field calls
 * updateLoginButton, and clicks call login or forgotPassword. The View and watcher fields keep the
 * exact views and listeners so unbind can detach them again, and unbind may run only once.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.ButtonLogin;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View userAcountView;

  private TextWatcher userAcountTextWatcher;

  private View passwordAcountView;

  private TextWatcher passwordAcountTextWatcher;

  private View buttonLoginView;

  private View forgotPasswordView;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description string, when the id is absent from the
    // layout; castView throws the same way when the view is not an AutoCompleteTextView.
    view = Utils.findRequiredView(source, R.id.user_acount, "field 'userAcount' and method 'textChangeUser'");
    target.userAcount = Utils.castView(view, R.id.user_acount, "field 'userAcount'", AutoCompleteTextView.class);
    userAcountView = view;
    userAcountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Every keystroke, paste or clear in the account field reruns updateLoginButton, and the
        // password field gets an identical watcher below.
        target.updateLoginButton();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) userAcountView).addTextChangedListener(userAcountTextWatcher);
    view = Utils.findRequiredView(source, R.id.password_acount, "field 'passwordAcount' and method 'textChangePass'");
    target.passwordAcount = Utils.castView(view, R.id.password_acount, "field 'passwordAcount'", AutoCompleteTextView.class);
    passwordAcountView = view;
    passwordAcountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updateLoginButton();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) passwordAcountView).addTextChangedListener(passwordAcountTextWatcher);
    view = Utils.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'login'");
    target.buttonLogin = Utils.castView(view, R.id.button_login, "field 'buttonLogin'", ButtonLogin.class);
    buttonLoginView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its queued
    // re-enable, so a burst of taps calls login once.
    buttonLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_forgot_password, "method 'forgotPassword'");
    forgotPasswordView = view;
    forgotPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared before anything else, so any later call to unbind trips this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAcount = null;
    target.passwordAcount = null;
    target.buttonLogin = null;

    ((TextView) userAcountView).removeTextChangedListener(userAcountTextWatcher);
    userAcountTextWatcher = null;
    userAcountView = null;
    ((TextView) passwordAcountView).removeTextChangedListener(passwordAcountTextWatcher);
    passwordAcountTextWatcher = null;
    passwordAcountView = null;
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
