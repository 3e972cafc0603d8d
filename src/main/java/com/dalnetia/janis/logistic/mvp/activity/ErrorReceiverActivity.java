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

import d.l.b.b0;

/**
 * Base for screens that show a NoticeDialog when a "show_error_dialog" broadcast arrives.
 */
public abstract class ErrorReceiverActivity extends BaseActivity {

    @Override public void onStart() {
        super.onStart();
        // The receiver is registered in onStart and unregistered in onStop before super, so
        // broadcasts are handled only while the activity is started.
        d.q.a.a.a(this).b(errorReceiver, new IntentFilter("show_error_dialog"));
    }

    @Override public void onStop() {
        d.q.a.a.a(this).d(errorReceiver);
        super.onStop();
    }

    private final ErrorReceiver errorReceiver = new ErrorReceiver();
    /**
     * At most one notice dialog per activity; null means none is showing.
     */
    private NoticeDialog noticeDialog;

    public class ErrorReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, Intent intent) {
            // A success extra closes the open dialog, and anything else shows the serialized
            // throwable.
            if (intent.getBooleanExtra("extra_success", false))
                dismissNoticeDialog(ErrorReceiverActivity.this);
            else
                showErrorDialog(ErrorReceiverActivity.this,
                        (Throwable) intent.getSerializableExtra("extra_throwable"));
        }
    }

    /**
     * Expects a dialog to be open; the field is cleared so the next error opens a new one.
     */
    public static void dismissNoticeDialog(ErrorReceiverActivity activity) {
        activity.noticeDialog.Q0(false, false);
        activity.noticeDialog = null;
    }

    public static void showErrorDialog(final ErrorReceiverActivity activity, Throwable throwable) {
        // When a dialog is already open, its text is updated in place instead of stacking a second
        // dialog.
        if (activity.noticeDialog != null) {
            if (!d.w.a.T(String.valueOf(throwable)))
                updateNoticeDialog(activity.noticeDialog, throwable);
        } else {
            NoticeDialog.DismissListener dismissListener = new NoticeDialog.DismissListener() {
                @Override public void onDismiss() {
                    // Dismissing the error dialog sends the user to login.
                    activity.navigateToLogin();
                }
            };
            activity.noticeDialog = d.w.a.T(String.valueOf(throwable)) ? null :
                    newNoticeDialog(activity.O(), throwable, dismissListener);
        }
    }

    private static NoticeDialog newNoticeDialog(b0 fragmentManager,
            Throwable throwable, NoticeDialog.DismissListener dismissListener) {
        NoticeDialog noticeDialog = new NoticeDialog();
        Bundle args = new Bundle();
        String message = NameFormatter.format(throwable.getMessage());
        args.putString("extra_message", message);
        noticeDialog.setArguments(args);
        noticeDialog.setDismissListener(dismissListener);
        d.l.b.a transaction = new d.l.b.a(fragmentManager);
        transaction.g(0, noticeDialog, "NoticeDialog", 1);
        transaction.e();
        return noticeDialog;
    }

    private static void updateNoticeDialog(NoticeDialog noticeDialog, Throwable throwable) {
        String message = NameFormatter.format(throwable.getMessage());
        // Clears the progress bar and re-enables both buttons. The message goes into the
        // container's first child, which must be a TextView.
        noticeDialog.progressBar.setVisibility(View.GONE);
        noticeDialog.button_quit.setEnabled(true);
        noticeDialog.button_try_again.setEnabled(true);
        ((TextView) noticeDialog.container.getChildAt(0)).setText(message);
    }
}
