/*
 * Displays a route's address, travel time and distance in three text views, which a presenter
 * inherited from BaseFragment fills through the view contract. The layout is inflated in
 * onCreateView, and the fragment hands itself to that presenter in onActivityCreated. The show
 * methods therefore need the text views bound by that point.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.contract.OrderRouteContract;

public class OrderRouteFragment
        extends BaseFragment<OrderRouteContract.Presenter>
        implements OrderRouteContract.View {

    /**
     * These three fields are assigned by OrderRouteFragment_ViewBinding. They are null before it
     * runs and again after it unbinds, and any show call made then throws.
     */
    public @BindView(R.id.address) TextView address;
    public @BindView(R.id.time) TextView time;
    public @BindView(R.id.distance) TextView distance;

    @Override
    public void showAddress(String address) {
        this.address.setText(address);
    }

    @Override
    public void showTravelTime(String time) {
        this.time.setText(time);
    }

    @Override
    public void showDistance(String distance) {
        this.distance.setText(distance);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_route, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter gets the view only here, after the activity exists, so any presenter calls
        // to the show methods come after this point.
        presenter.setView(this);
    }

    public static final String TAG = "orderRoute";
}
