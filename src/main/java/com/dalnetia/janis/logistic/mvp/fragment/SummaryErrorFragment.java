/*
 * Inflates the vehicle problem layout and binds its views and click handlers to this fragment. The
 * work happens in onCreateView, once per view creation.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;

/**
 * "Vehicle problem" page shown over the summary. Its back and retry clicks live in the binding.
 */
public class SummaryErrorFragment extends Fragment {

    /**
     * Key used to find this fragment again in the fragment manager.
     */
    public static final String tag = "summaryErrorFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_summary_error, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
