/*
 * Final summary of a delivery. On creation it registers with its presenter and asks it to load the
 * order, and showOrder fills the summary view with the start, arrival and finish times and the
 * durations between them, the selected receiver's document and name, and counts of delivered
 * baskets and products. A tap on the finalize wrapper (its binding handles this) swaps the button
 * for a spinner and submits the result.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Basket;
import com.dalnetia.janis.logistic.datamodel.Item;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.datamodel.Receiver;
import com.dalnetia.janis.logistic.mvp.contract.DeliveryFinalResumeContract;
import com.dalnetia.janis.logistic.mvp.view.DeliveryFinalResumeView;

import common.util.AppUtils;

public class DeliveryFinalResumeFragment
        extends BaseFragment<DeliveryFinalResumeContract.Presenter>
        implements DeliveryFinalResumeContract.View {

    public static final String TAG = "deliveryFinalResumeFragment";

    @BindView(R.id.final_resumen_component)
    public DeliveryFinalResumeView deliveryFinalResumeView;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.finalize_button)
    public View finalizeButton;

    @BindView(R.id.finalize_button_progress)
    public ProgressBar finalizeButtonProgress;

    @BindView(R.id.finalize_button_wrapper)
    public View finalizeButtonWrapper;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view is registered before loadOrder, so the presenter has a view to call when the
        // order is ready.
        presenter.setFinalResumeView(this);
        presenter.loadOrder();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delivery_final_resume, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, which binds the fields, and tints the spinner opaque white.
        finalizeButtonProgress.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void showOrder(Order order) {
        deliveryFinalResumeView.setStartTime(AppUtils.formatTime(order.getStartedTime()));
        deliveryFinalResumeView.setTravelDuration(AppUtils.formatDuration(order.getStartedTime(),order.getArrivedTime()));
        // An arrival time of 0 means none is recorded, so the shown time falls back to the start
        // time; the durations still get the raw values.
        deliveryFinalResumeView.setEndTime(AppUtils.formatTime(order.getArrivedTime()==0?order.getStartedTime():order.getArrivedTime()));
        deliveryFinalResumeView.setDeliveryDuration(AppUtils.formatDuration(order.getArrivedTime(),order.getFinishedTime()));
        deliveryFinalResumeView.setFinishTime(AppUtils.formatTime(order.getFinishedTime()==0?order.getStartedTime():order.getFinishedTime()));
        deliveryFinalResumeView.setTotalDuration(AppUtils.formatDuration(order.getStartedTime(),order.getFinishedTime()));

        // The first receiver marked selected wins; if none is selected, the doc type, doc number
        // and name keep whatever they showed before.
        Receiver selectedReceiver = null;
        for (Receiver receiver : order.receivers) {
            if(receiver.isSelected()) {
                selectedReceiver = receiver;
                break;
            }
        }

        if(selectedReceiver != null) {
            deliveryFinalResumeView.setDocType(selectedReceiver.getDocType() + ":");
            deliveryFinalResumeView.setDocNumber(selectedReceiver.getDocNumber());
            deliveryFinalResumeView.setName(selectedReceiver.name);
        }

        int fullDeliveredBaskets = 0;
        int partialDeliveredBaskets = 0;
        int deliveredProducts = 0;

        // Delivered state by ordinal: 0 = fully delivered, 1 = partially delivered
        for (Basket basket : order.baskets) {
            // Ordinals other than 0 and 1 fall through and are counted nowhere, though they still
            // count toward the basket total.
            switch (basket.computeDeliveredState().ordinal()) {
                case 0:
                    fullDeliveredBaskets++;
                    break;
                case 1:
                    partialDeliveredBaskets++;
                    break;
            }
        }

        for (Item item : order.items) {
            // Only fully delivered items (ordinal 0) count as delivered; partly delivered items
            // are not shown on their own.
            switch (item.computeDeliveredState().ordinal()) {
                case 0:
                    deliveredProducts++;
                    break;
            }
        }

        // Example: three baskets with ordinals 0, 1 and 2 show 1 of 3 fully delivered and 1
        // partial.
        deliveryFinalResumeView.baskets.setPartialCounter(fullDeliveredBaskets, order.baskets.size());
        deliveryFinalResumeView.setPartialBaskets(partialDeliveredBaskets);

        deliveryFinalResumeView.products.setPartialCounter(deliveredProducts, order.items.size());
    }
}
