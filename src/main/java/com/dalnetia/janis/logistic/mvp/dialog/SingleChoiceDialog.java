/*
 * Shows a list of items of type T in a RecyclerView and reports the one picked when the accept
 * button is pressed. The adapter tracks the current position, and its click callback enables the
 * button. onAcceptClicked reads the position back and passes that item to the listener before
 * closing. Unlike the other dialogs here, setCancelable is not called.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.dialog.adapter.SingleChoiceAdapter;

public class SingleChoiceDialog<T> extends BaseDialog {

    public static final String TAG = "SingleChoiceDialog";

    public interface OnItemSelected<T> {
        void onItemSelected(T selectedItem);
    }

    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.button)
    public Button button;

    private OnItemSelected<T> onItemSelected;

    private SingleChoiceAdapter<T> adapter = new SingleChoiceAdapter<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View parentView = View.inflate(getActivity(), R.layout.dialog_parent, null);
        // Bound before the list is added, because container is a bound field used on the next
        // lines.
        ButterKnife.bind(this, parentView);

        RecyclerView view = (RecyclerView) View.inflate(getActivity(), R.layout.dialog_content_single_choice, null);
        container.addView(view);

        view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        title.setText(R.string.dialog_single_choice_title);

        adapter.setOnClickListener(new SingleChoiceAdapter.OnClickListener() {
            @Override
            public void onItemClicked() {
                // Only enables the button; which item is current is tracked by the adapter and
                // read back on accept.
                if (!button.isEnabled()) {
                    button.setEnabled(true);
                }
            }
        });
        view.setAdapter(adapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(parentView);
        AlertDialog alertDialog = builder.create();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return alertDialog;
    }

    @OnClick(R.id.button)
    public void onAcceptClicked() {
        // The position is turned back into data through getItemData, so the listener receives the
        // item rather than its index.
        int pos = adapter.getCurrentItemPos();
        // With NO_ITEM nothing is passed on and the dialog stays open.
        if (pos != SingleChoiceAdapter.NO_ITEM) {
            // Without a listener the dialog still closes once an item is chosen.
            if (onItemSelected != null) {
                onItemSelected.onItemSelected(adapter.getItemData(pos));
            }
            dismiss();
        }
    }

    public void setOnItemSelected(OnItemSelected<T> onItemSelected) {
        this.onItemSelected = onItemSelected;
    }
}
