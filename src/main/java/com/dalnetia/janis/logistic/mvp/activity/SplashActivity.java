/*
 * Shows a Lottie animation with the rights text, then leaves for a login screen once two
 * conditions hold: the animation has ended and the activity is in the foreground. Either event may
 * come first, so both onAnimationEnd and onResume call navigateWhenReady, and the two flags record
 * which has happened.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnetia.janis.logistic.R;

import app.route.RouteManager;

public class SplashActivity extends BaseActivity {

    private boolean resumed = false;
    private boolean animationEnded = false;
    @BindView(R.id.animation)
    public LottieAnimationView animation;
    @BindView(R.id.rights_text)
    public TextView rights;

    // Leaves the splash only once the animation has ended while the activity is resumed.
    public final void navigateWhenReady() {
        if (resumed && animationEnded) {

            // A client held by RouteManager sends the user to UserLoginActivity; without one,
            // LoginActivity opens.
            if(RouteManager.getInstance().client != null){
                UserLoginActivity.launch(this);
            }else{
                startActivity(new Intent(this, LoginActivity.class));
            }

            // Finishing keeps the splash screen out of the back stack.
            finish();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this, getWindow().getDecorView());
        rights.setText(common.util.AppUtils.getRightsText(this));

        animation.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the end event sets this flag; the start, cancel and repeat callbacks change
                // nothing.
                animationEnded = true;
                navigateWhenReady();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // If the animation ends while the activity is paused, navigation waits for the next
        // onResume.
        resumed = false;
    }


    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        navigateWhenReady();
    }
}
