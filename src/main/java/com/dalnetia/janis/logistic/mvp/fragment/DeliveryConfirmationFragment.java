/*
 * Delivery confirmation screen that shows the address, the client and receiver details, and the
 * trip's departure time, arrival time and duration as its presenter pushes them. A tap on
 * not-delivered swaps that button for a progress spinner (its binding handles this), and
 * hideProgress swaps them back.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.contract.DeliveryConfirmationContract;
import com.dalnetia.janis.logistic.mvp.view.ClientDetails;
import com.dalnetia.janis.logistic.mvp.view.FancyTravelSpan;

import java.util.Calendar;

public class DeliveryConfirmationFragment
        extends BaseFragment<DeliveryConfirmationContract.Presenter>
        implements DeliveryConfirmationContract.View {

    public static final String TAG = "DeliveryConfirmation";

    @BindView(R.id.address)
    public TextView address;

    @BindView(R.id.client_details)
    public ClientDetails clientDetails;

    @BindView(R.id.receiver_details)
    public ClientDetails receiverDetails;

    @BindView(R.id.button_not_delivered)
    public View notDeliveredButton;

    @BindView(R.id.button_not_delivered_progress)
    public ProgressBar notDeliveredProgress;

    @BindView(R.id.travel_span)
    public FancyTravelSpan travelSpan;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the client widget is given the presenter; receiver data comes in through the show
        // methods.
        clientDetails.setPresenter(presenter);

        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delivery_confirmation, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super binds the annotated fields, so notDeliveredProgress can be used only after this
        // call.
        super.onViewCreated(view, savedInstanceState);
        // Tints the spinner opaque white; SRC_IN keeps the drawable's shape and replaces its
        // colour.
        notDeliveredProgress.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void showClientPhone(String phone) {
        clientDetails.setPhone(phone);
    }

    @Override
    public void showClientDocNumber(String docNumber) {
        clientDetails.setID(docNumber);
    }

    @Override
    public void showAddress(String fullAddress) {
        address.setText(fullAddress);
    }

    @Override
    public void showClientName(String name) {
        clientDetails.setName(name);
    }

    @Override
    public void showReceiverName(String name) {
        receiverDetails.setName(name);
    }

    @Override
    public void showReceiverDocNumber(String docNumber) {
        receiverDetails.setID(docNumber);
    }

    @Override
    public void hideProgress() {
        notDeliveredProgress.setVisibility(View.GONE);
        notDeliveredButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showElapsedTime(long startInMs) {
        long stopInMs = System.currentTimeMillis();
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startInMs);
        travelSpan.setDepartureTime(DateFormat.format("HH:mm", start).toString());
        Calendar stop = Calendar.getInstance();
        stop.setTimeInMillis(stopInMs);
        travelSpan.setArrivalTime(DateFormat.format("HH:mm", stop).toString());
        // Works in whole seconds, because integer division drops the part under one second.
        final int total = (int) ((stopInMs - startInMs)/1000);
        final int s = total%60;
        final int m = total/60;
        // Example: an elapsed 3,725,000 ms gives total 3725, s 5, m 62, h 1 and _m 2, so the text
        // reads "1 h y 2 min y 5 sec".
        final long h = m/60;
        final int _m = m%60;
        final StringBuilder sb = new StringBuilder();
        // Parts equal to zero are skipped, and " y " goes only between parts already written; an
        // elapsed time under one second leaves the text empty.
        if(h!=0) {
            sb.append(h).append(" h");
        }
        if(_m!=0) {
            if(sb.length()!=0) sb.append(' ').append('y').append(' ');
            sb.append(_m).append(" min");
        }
        if(s!=0) {
            if(sb.length()!=0) sb.append(' ').append('y').append(' ');
            sb.append(s).append(" sec");
        }
        travelSpan.setDuration(sb.toString());
    }
}
