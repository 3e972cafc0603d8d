/*
 * Base activity that shows backend errors delivered as local broadcasts on the show_error_dialog
 * action while it is started. A broadcast with extra_success set to true closes the notice dialog.
 * Otherwise the extra_throwable is shown, either by creating a NoticeDialog or, if one is already
 * open, by updating its message and re-enabling its buttons. The single dialog is kept in
 * noticeDialog, and closing a dialog created here navigates to login.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.backend.sync.NameFormatter;

import com.dalnetia.janis.logistic.mvp.dialog.NoticeDialog;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import util.text.Strings;

public abstract class ErrorReceiverActivity extends BaseActivity {

    @Override public void onStart() {
        // The receiver is registered in onStart and removed in onStop, so broadcasts sent while
        // the activity is stopped are not received.
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver(errorReceiver, new IntentFilter("show_error_dialog"));
    }

    @Override public void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(errorReceiver);
        super.onStop();
    }

    private final ErrorReceiver errorReceiver = new ErrorReceiver();
    private NoticeDialog noticeDialog;

    public class ErrorReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("extra_success", false))
                dismissNoticeDialog(ErrorReceiverActivity.this);
            else
                showErrorDialog(ErrorReceiverActivity.this,
                        (Throwable) intent.getSerializableExtra("extra_throwable"));
        }
    }

    /**
     * Closes the open dialog, if any; the field is cleared so the next error opens a new one.
     */
    public static void dismissNoticeDialog(ErrorReceiverActivity activity) {
        if (activity.noticeDialog != null) activity.noticeDialog.dismiss();
        activity.noticeDialog = null;
    }

    public static void showErrorDialog(final ErrorReceiverActivity activity, Throwable throwable) {
        // An open dialog is updated in place rather than stacked, and it keeps the dismiss
        // listener set when it was created.
        if (activity.noticeDialog != null) {
            if (!Strings.isNullOrEmpty(String.valueOf(throwable)))
                updateNoticeDialog(activity.noticeDialog, throwable);
        } else {
            NoticeDialog.DismissListener dismissListener = new NoticeDialog.DismissListener() {
                @Override public void onDismiss() {
                    activity.navigateToLogin();
                }
            };
            activity.noticeDialog = Strings.isNullOrEmpty(String.valueOf(throwable)) ? null :
                    newNoticeDialog(activity.getSupportFragmentManager(), throwable, dismissListener);
        }
    }

    private static NoticeDialog newNoticeDialog(FragmentManager fragmentManager,
            Throwable throwable, NoticeDialog.DismissListener dismissListener) {
        NoticeDialog noticeDialog = new NoticeDialog();
        Bundle args = new Bundle();
        String message = NameFormatter.format(throwable.getMessage());
        args.putString("extra_message", message);
        noticeDialog.setArguments(args);
        noticeDialog.setDismissListener(dismissListener);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(noticeDialog, NoticeDialog.TAG);
        // commitNow adds the dialog synchronously, before the method returns the instance that the
        // field then holds.
        transaction.commitNow();
        return noticeDialog;
    }

    /**
     * Puts the dialog back into its ready state: the progress bar is hidden, both buttons are
     * enabled, and the new message is written into the container's first child, which must be a
     * TextView for the cast to hold.
     */
    private static void updateNoticeDialog(NoticeDialog noticeDialog, Throwable throwable) {
        String message = NameFormatter.format(throwable.getMessage());
        noticeDialog.progressBar.setVisibility(View.GONE);
        noticeDialog.button_quit.setEnabled(true);
        noticeDialog.button_try_again.setEnabled(true);
        ((TextView) noticeDialog.container.getChildAt(0)).setText(message);
    }
}
