/*
 * Base for fragments that take their presenter from the hosting activity. onActivityCreated pulls
 * the presenter from the activity, onViewCreated binds the annotated view fields, and onResume
 * applies the orientation a subclass picks through getScreenOrientation. getCurrentLatLng reads
 * the last location held by the activity's report service.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.content.ActivityNotFoundException;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.geo.ReportService;
import com.dalnetia.janis.logistic.mvp.activity.BaseActivity;
import com.dalnetia.janis.logistic.mvp.activity.PresenterProvider;
import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;
import com.google.android.gms.maps.model.LatLng;

public class BaseFragment<T extends BasePresenter> extends Fragment {
    /**
     * Null until onActivityCreated runs; subclasses can use it only from that point on.
     */
    public T presenter;

    /**
     * Returns null when there is no activity, no report service or no location yet, so callers
     * must handle a missing position.
     */
    public LatLng getCurrentLatLng() {
        BaseActivity activity = (BaseActivity)getActivity();
        if(activity == null) return null;
        ReportService service = activity.reportService;
        if(service == null) return null;
        Location lastLocation = service.lastLocation;
        if(lastLocation == null) return null;
        return new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The cast to T is unchecked, so a presenter of the wrong type is only caught where it
            // is used; any failure here, such as a host that is not a PresenterProvider, becomes
            // an ActivityNotFoundException.
            this.presenter = (T)((PresenterProvider)this.getActivity()).getPresenter();
        } catch (Exception e) {
            throw new ActivityNotFoundException("The activity must provide the presenter for the fragments");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view); }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on each resume, so the active fragment sets the orientation; subclasses
        // override getScreenOrientation to change it.
        this.getActivity().setRequestedOrientation(getScreenOrientation());
    }

    public int getScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
