package com.dalnetia.janis.logistic.mvp.activity;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.ButtonLogin;
import com.dalnetia.janis.logistic.service.payload.ClientLoginPayload;

import app.backend.sync.LogisticPresenter;
import app.route.ClientCallback;
import app.route.RouteManager;

public class LoginActivity extends BaseActivity{

    @BindView(R.id.user_acount)
    public AutoCompleteTextView userAcount;

    @BindView(R.id.password_acount)
    public AutoCompleteTextView passwordAcount;

    @BindView(R.id.button_login)
    public ButtonLogin buttonLogin;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    /**
     * Once permissions are granted, the flow continues in UserLoginActivity and this screen
     * closes.
     */
    @Override public void onPermissionsGranted() {
        UserLoginActivity.launch(this);
        finish();
    }

    public void updateLoginButton() {
        // Login is enabled only when both fields hold at least one character.
        buttonLogin.setEnabled(userAcount.getText().length() > 0 && passwordAcount.getText().length() > 0);
    }

    /**
     * Each field is disabled when setLoading returns true for the given state.
     */
    public void setLoginInProgress(boolean loginInProgress) {
        passwordAcount.setEnabled(!buttonLogin.setLoading(loginInProgress));
        userAcount.setEnabled(!buttonLogin.setLoading(loginInProgress));
    }

    /**
     * Sends user and password to the backend. ClientCallback stores the client on RouteManager and
     * LoginCallback then asks for permissions, or marks both fields on failure.
     */
    public void login() {
        // Like the driver login, a tap while either field is empty sends nothing.
        if (!buttonLogin.isEnabled()) return;
        setLoginInProgress(true);
        RouteManager routeManager = RouteManager.getInstance();
        ClientLoginPayload payload = new ClientLoginPayload(userAcount.getText().toString(), passwordAcount.getText().toString());
        routeManager.service.login(payload, new ClientCallback(routeManager, new LoginCallback(this)));
    }

    // Like the driver login's forgot button, this has no action.
    public void forgotPassword() {
    }

    /**
     * The client login result: success asks for location permissions, failure marks both fields.
     */
    public static class LoginCallback implements LogisticPresenter.Callback {
        public final LoginActivity loginActivity;

        public LoginCallback(LoginActivity loginActivity) {
            this.loginActivity = loginActivity;
        }

        @Override
        public void onSuccess(Object client) {
            onLoginComplete();
        }

        /**
         * Both fields are marked with the error and focus returns to the user field.
         * setLoginInProgress(false) then re-enables the fields according to setLoading's result.
         */
        @Override
        public void onFailure(Throwable throwable) {
            this.loginActivity.userAcount.setError(this.loginActivity.getString(R.string.login_error));
            this.loginActivity.passwordAcount.setError(this.loginActivity.getString(R.string.login_error));
            this.loginActivity.userAcount.requestFocus();
            this.loginActivity.setLoginInProgress(false);
        }

        /**
         * Success only requests location permissions; login continues in onPermissionsGranted.
         */
        public void onLoginComplete() {
            this.loginActivity.requestLocationPermissions();
        }
    }
}
