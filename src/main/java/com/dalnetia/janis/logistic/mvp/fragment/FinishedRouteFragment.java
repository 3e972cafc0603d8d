/*
 * End-of-route screen that fills a progress bar over five seconds, then opens the login screen and
 * closes the current activity. If the timer ends while no activity is attached, it sets a flag,
 * and onResume reads that flag to take the same step later.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.activity.UserLoginActivity;

public class FinishedRouteFragment extends Fragment {

    public static final String TAG = "FinishedRouteFragment";

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    /**
     * Set only by the timer's onFinish when no activity is attached, and read by onResume.
     */
    private boolean isCountDownTimerFinished = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_finished_route, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Runs for 5000 ms with a tick every 1000 ms, and progress rises by 20 on each tick.
        new CountDownTimer(5000, 1000) {
            // Starts at 0 and belongs to this timer alone.
            public int progress;

            @Override
            public void onTick(long millisUntilFinished) {
                progressBar.setProgress(progress += 20);
            }

            @Override
            public void onFinish() {

                // getActivity is null while the fragment is detached, and launching needs a
                // context.
                if (getActivity() != null) {
                    UserLoginActivity.launch(getActivity());
                    getActivity().finish();
                } else {
                    // No activity attached now; onResume will go to login instead
                    isCountDownTimerFinished = true;
                }
            }

        }.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isCountDownTimerFinished) {
            UserLoginActivity.launch(getActivity());
            getActivity().finish();
        }
    }
}
