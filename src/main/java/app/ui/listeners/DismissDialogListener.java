/*
 * A dialog button listener that only dismisses the dialog. It holds no state, so the single
 * INSTANCE can serve any number of dialogs.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.dalnetia.janis.logistic.mvp.fragment.OrderListFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        String tag = OrderListFragment.TAG;
        dialog.dismiss();
    }
}
