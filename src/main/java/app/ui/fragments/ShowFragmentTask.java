/*
 * A Runnable that reattaches a given fragment through the DeliveryActivity's support fragment
 * manager, so the attach can be posted to run later.
 */
package app.ui.fragments;

import androidx.fragment.app.Fragment;

import com.dalnetia.janis.logistic.mvp.activity.DeliveryActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class ShowFragmentTask implements Runnable {
    public final DeliveryActivity activity;
    public final Fragment fragment;

    public ShowFragmentTask(DeliveryActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Attaches the fragment again
        transaction.attach(fragment);
        // commitAllowingStateLoss still commits after the activity has saved its state, where
        // commit() would throw. In that case the attach can be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }
}
