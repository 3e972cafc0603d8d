package app.ui.fragments;

import androidx.fragment.app.Fragment;

import com.dalnetia.janis.logistic.mvp.activity.DeliveryActivity;

import d.l.b.b0;
import d.l.b.k0;

/**
 * Wraps the attach of a fragment to the activity's fragment manager as a Runnable, so it can be
 * posted and run later.
 */
public final class ShowFragmentTask implements Runnable {
    public final DeliveryActivity activity;
    public final Fragment fragment;

    public ShowFragmentTask(DeliveryActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        b0 fragmentManager = activity.O();
        d.l.b.a transaction = new d.l.b.a(fragmentManager);
        // 7 is the attach operation
        transaction.b(new k0.a(7, fragment));
        transaction.d();
    }
}
