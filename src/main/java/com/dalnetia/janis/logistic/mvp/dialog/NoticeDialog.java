/*
 * Shows a non-cancelable notice whose message comes from the arguments, with a quit button and a
 * try again button bound by ButterKnife. Try again asks the route service to reset and puts the
 * dialog into a loading state without closing it. Quit clears pending work in the route service,
 * tells the dismiss listener and closes.
 */
package com.dalnetia.janis.logistic.mvp.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnetia.janis.logistic.R;

import app.route.RouteManager;

/**
 * A dialog that displays a notice with the options to quit or try again
 *
 */
public class NoticeDialog extends BaseDialog {

    public interface DismissListener {
        void onDismiss();
    }

    public static final String TAG = "NoticeDialog";
    public static final String EXTRA_MESSAGE = "extra_message";

    private DismissListener dismissListener;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.button_quit)
    public Button button_quit;
    @BindView(R.id.button_try_again)
    public Button button_try_again;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);

        View parentView = View.inflate(getActivity(), R.layout.dialog_notice, null);
        // Binding must come before addView, since container is one of the bound fields.
        ButterKnife.bind(this, parentView);
        TextView messageView = (TextView) View.inflate(getActivity(), R.layout.dialog_content_message, null);
        container.addView(messageView);

        // getArguments must be non-null here; a missing message shows as empty text.
        messageView.setText(getArguments().getString(EXTRA_MESSAGE, ""));
        title.setText(R.string.dialog_notice_title);

        button_quit.setText(R.string.dialog_notice_button_quit);
        button_quit.setEnabled(true);

        button_try_again.setText(R.string.dialog_notice_button_try_again);
        button_try_again.setEnabled(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(parentView);
        return builder.create();
    }

    @OnClick(R.id.button_try_again)
    public void onButtonTryAgainClicked() {
        RouteManager.getInstance().service.reset();
        // Both buttons are disabled so neither can be pressed again while the progress bar shows;
        // nothing here closes the dialog or re-enables them.
        progressBar.setVisibility(View.VISIBLE);
        button_quit.setEnabled(false);
        button_try_again.setEnabled(false);
    }

    @OnClick(R.id.button_quit)
    public void onButtonQuitClicked() {
        RouteManager.getInstance().service.clearPending();
        // The listener is told before dismiss, and an unset listener is skipped.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        dismiss();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
