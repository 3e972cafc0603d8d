/*
 * Closes its success layout after DISMISS_TIME, 2 * 1000 = 2000 ms, notifying the dismiss listener
 * first. The countdown is posted in onResume and cancelled in onPause, so a pause before it fires
 * restarts the full 2000 ms on the next resume.
 */
package com.dalnetia.janis.logistic.mvp.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.dalnetia.janis.logistic.R;

/**
 * A dialog that displays a success message for 2 seconds
 * then gets dismissed automatically.
 */

public class SuccessDialog extends BaseDialog {

    public interface DismissListener {
        void onDismiss();
    }

    public static final String TAG = "successDialog";

    private static final int DISMISS_TIME = 2 * 1000;

    private Handler handler = null;
    private DismissListener dismissListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);

        View view = View.inflate(getActivity(), R.layout.dialog_success, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(view);
        return builder.create();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(handler != null) {
            // Passing null removes every pending callback and message on this handler, so the
            // delayed close cannot run while paused.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new Handler is made on each resume, bound to the calling thread's looper, which is the
        // main thread in lifecycle callbacks.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                dismiss();
            }
        }, DISMISS_TIME);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
