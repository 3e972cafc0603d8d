package com.dalnetia.janis.logistic.mvp.activity;

import com.dalnetia.janis.logistic.R;

import app.backend.sync.LogisticPresenter;

public class LoginActivity$1 implements LogisticPresenter.Callback {
    public final LoginActivity loginActivity;

    public LoginActivity$1(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onSuccess(Object client) {
        onLoginComplete();
    }

    /**
     * Both fields are marked with the error and focus returns to the user field.
     * setLoginEnabled(false) then re-enables the fields according to setLoading's result.
     */
    @Override
    public void onFailure(Throwable throwable) {
        this.loginActivity.userAcount.setError(this.loginActivity.getString(R.string.login_error));
        this.loginActivity.passwordAcount.setError(this.loginActivity.getString(R.string.login_error));
        this.loginActivity.userAcount.requestFocus();
        this.loginActivity.setLoginEnabled(false);
    }

    /**
     * Success only requests location permissions; login continues in onPermissionsGranted.
     */
    public void onLoginComplete() {
        this.loginActivity.requestLocationPermissions();
    }
}
