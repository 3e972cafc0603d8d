/*
 * A placeholder summary screen with a reload button and a progress bar; it inflates its layout and
 * binds both views. The reload tap itself is handled in SummaryEmptyFragment_ViewBinding, which
 * asks RouteModel to load the routes again.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.ButtonLogin;

public class SummaryEmptyFragment extends Fragment {

    public static final String tag = "summaryEmptyFragment";
    @BindView(R.id.button_reload)
    public ButtonLogin buttonReload;
    @BindView(R.id.progressbar_button)
    public ProgressBar progressBarButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_summary_empty, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
