/*
 * Reminds the user about GPS in a non-cancelable dialog with two buttons. One closes the dialog
 * and then notifies the listener; the other asks the listener to open location settings while the
 * dialog stays open.
 */
package com.dalnetia.janis.logistic.mvp.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnetia.janis.logistic.R;

public class RemindGpsDialog extends BaseDialog {

    public static final String TAG = "RemindGpsDialog";

    public interface RemindGpsDialogListener {
        void openLocationSettings(AppCompatActivity activity);
        void onDismiss();
    }

    private RemindGpsDialogListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);

        View view = View.inflate(getActivity(), R.layout.dialog_remind_gps, null);
        ButterKnife.bind(this, view);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(view);
        return builder.create();
    }

    @OnClick(R.id.button_ok)
    public void onDismiss() {
        dismiss();
        // listener is not null-checked here or below, so setListener must be called before either
        // button is clicked.
        listener.onDismiss();
    }

    @OnClick(R.id.go_to_settings)
    public void onGoToSettings() {
        // The host activity must be an AppCompatActivity, or the cast throws.
        listener.openLocationSettings((AppCompatActivity) getActivity());
    }

    public void setListener(RemindGpsDialogListener listener) {
        this.listener = listener;
    }
}
