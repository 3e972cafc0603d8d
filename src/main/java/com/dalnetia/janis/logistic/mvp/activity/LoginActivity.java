package com.dalnetia.janis.logistic.mvp.activity;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.ButtonLogin;

public class LoginActivity extends BaseActivity{

    @BindView
    public AutoCompleteTextView userAcount;

    @BindView
    public AutoCompleteTextView passwordAcount;

    @BindView
    public ButtonLogin buttonLogin;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.a(this, getWindow().getDecorView());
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
    public void setLoginEnabled(boolean loginInProgress) {
        passwordAcount.setEnabled(!buttonLogin.setLoading(loginInProgress));
        userAcount.setEnabled(!buttonLogin.setLoading(loginInProgress));
    }

}
