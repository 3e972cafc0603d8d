/*
 * Builds a non-cancelable recipient form with name, last name and document fields, and hands a
 * Receiver built from them to the registered RecipientListener. Typing in any field runs
 * onTextChanged, which shows the accept button only when all three fields hold text. Accepting
 * disables the button and shows the progress bar. While that bar is visible, further accepts and
 * the close button are both blocked.
 */
package com.dalnetia.janis.logistic.mvp.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Receiver;
import com.google.android.material.textfield.TextInputEditText;

public class UnauthorizedRecipientDialog extends BaseDialog {
	public static final String TAG = "UnauthorizedDialog";

	private RecipientListener recipientListener;

	@BindView(R.id.title) public TextView title;
	@BindView(R.id.name) public TextInputEditText name;
	@BindView(R.id.last_name) public TextInputEditText lastName;
	@BindView(R.id.document) public TextInputEditText document;
	@BindView(R.id.progressBar) public ProgressBar progressBar;
	@BindView(R.id.button) public Button button;
	@BindView(R.id.close) public ImageButton close;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		setCancelable(false);
		View customView = View.inflate(getActivity(), R.layout.dialog_parent, null);
		FrameLayout content = (FrameLayout) (View.inflate(getActivity(), R.layout.dialog_unauthorized_recipient, null));

		((FrameLayout)customView.findViewById(R.id.container)).addView(content);

		// Binding runs after the form is added to the container, because the required field views
		// live in that inner layout and the lookup would fail without them.
		ButterKnife.bind(this, customView);
		title.setText(R.string.unauthorized_title);
		button.setVisibility(View.GONE);
		button.setEnabled(true);
		close.setVisibility(View.VISIBLE);
		Dialog createdDialog = new AlertDialog.Builder(getActivity())
				.setView(customView)
				.setCancelable(false).create();
		if(createdDialog.getWindow() != null){
			createdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		return createdDialog;
	}

	public void setRecipientListener(RecipientListener listener) {
		recipientListener = listener;
	}

	@OnClick
	public void onAcceptClicked() {
		// The visible progress bar marks a request in flight, so a second tap is dropped instead
		// of sending a duplicate Receiver.
		if (recipientListener != null	&& progressBar.getVisibility() == View.GONE) {
			button.setEnabled(false);
			progressBar.setVisibility(View.VISIBLE);
			String documentUnit = getActivity().getString(R.string.documentUnit);
			// The third argument joins name and last name with one space, so "Ana" and "Ruiz" give
			// "Ana Ruiz".
			Receiver recipient = new Receiver(name.getText().toString(), lastName.getText().toString(), name.getText() + " " + lastName.getText(), documentUnit, document.getText().toString());
			recipientListener.onRecipientSelected(recipient);
		}
	}

	@OnTextChanged
	public void onTextChanged() {
		// Length counts any character, so a field holding only spaces counts as filled.
		boolean isValid = name.length() != 0 && lastName.length() != 0 && document.length() != 0;
		button.setVisibility(isValid ? View.VISIBLE : View.GONE);
	}

	public interface RecipientListener {
		void onRecipientSelected(Receiver recipient);
	}
}
