/*
 * Runs the login screen: a logo animation plays first, then the employee id form slides in, and
 * submitting the id asks RouteManager to load that employee's route. A loaded route with orders,
 * or a failure whose message matches ORDERS_WITHOUT_LOCATIONS, opens SummaryActivity and closes
 * this screen. Other outcomes re-enable the input and, on failure, show an error on the field.
 * Login is started either by the button, wired through the view binding, or by the keyboard's send
 * action, and it runs only while the button is enabled.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Route;
import com.dalnetia.janis.logistic.mvp.view.ButtonLogin;

import app.route.RouteManager;
import app.backend.sync.LogisticPresenter;
import app.backend.sync.ResponseChecker;
import common.util.AppUtils;

public class UserLoginActivity extends BaseActivity {

    @BindView(R.id.animation_logo)
    public LottieAnimationView logoAnimation;

    @BindView(R.id.animation_truck)
    public LottieAnimationView truckAnimation;

    @BindView(R.id.login_view)
    public LinearLayout loginView;

    @BindView(R.id.rights)
    public LinearLayout rights;

    @BindView(R.id.employee_id)
    public AutoCompleteTextView employeeId;

    @BindView(R.id.button_login)
    public ButtonLogin buttonLogin;

    @BindView(R.id.rights_text)
    public TextView rightsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        ButterKnife.bind(this, getWindow().getDecorView());
        rightsText.setText(AppUtils.getRightsText(this));
        logoAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                logoAnimation.setVisibility(View.GONE);
                // The listener is registered before the view becomes visible, so it catches the
                // first layout, when getHeight has its real value; it removes itself so the slide
                // happens once.
                loginView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBt) {
                        loginView.removeOnLayoutChangeListener(this);
                        // Moves the truck up by exactly the form's height; for example, a 400
                        // pixel form gives a translationY of -400.
                        truckAnimation.animate()
                                .translationY(-1 * loginView.getHeight());
                        rights.setVisibility(View.GONE);
                    }
                });
                loginView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        employeeId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                boolean handled = false;

                // Only the send action logs in; returning false for other actions leaves them to
                // the default handling.
                if (id == EditorInfo.IME_ACTION_SEND) {
                    login();
                    handled = true;
                }

                return handled;
            }
        });
    }

    @OnClick
    public void login() {
        // The enabled check stops a second request while one is loading, and also stops an empty
        // id, because the binding's text watcher disables the button when the field is empty.
        if(buttonLogin.isEnabled()) {

            // The id field is enabled exactly when setLoading returns false, and the same pattern
            // is repeated on each path that stops loading.
            employeeId.setEnabled(!buttonLogin.setLoading(true));
            RouteManager routeManager = RouteManager.getInstance();
            String employee = employeeId.getText().toString();
            // The key is recorded and any earlier route is cleared before the request, so a failed
            // load leaves no stale route behind.
            routeManager.routeKey = employee;
            routeManager.route = null;
            routeManager.loadRoute(employee,
                    new LogisticPresenter.Callback() {
                        @Override
                        public void onSuccess(Object response) {
                            Route route = (Route) response;
                            // A route without an order list re-enables the form but shows no
                            // error.
                            if (route.orders != null) {
                                startActivity(new Intent(UserLoginActivity.this, SummaryActivity.class));
                                finish();
                            } else {
                                employeeId.setEnabled(!buttonLogin.setLoading(false));
                                employeeId.requestFocus();
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            // String.valueOf gives the throwable's toString, which is its class
                            // name plus its message, or "null"; that text is what isRouteError
                            // receives.
                            if (AppUtils.isRouteError(String.valueOf(t))) {
                                employeeId.setEnabled(!buttonLogin.setLoading(false));
                                employeeId.setError(getString(R.string.rout_error));
                                employeeId.requestFocus();
                            } else {
                                // Orders lacking locations are not treated as a login failure: the
                                // summary opens just as on success, and the return skips the error
                                // handling below.
                                if(String.valueOf(ResponseChecker.ORDERS_WITHOUT_LOCATIONS).equals(t.getMessage())){
                                    startActivity(new Intent(UserLoginActivity.this, SummaryActivity.class));
                                    finish();
                                    return;
                                }

                                employeeId.setEnabled(!buttonLogin.setLoading(false));
                                employeeId.setError(t.getMessage());
                                employeeId.requestFocus();
                            }
                        }
                    });
        }
    }

    /**
     * Entry point that opens this screen from any context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, UserLoginActivity.class);
        context.startActivity(intent);
    }
}
