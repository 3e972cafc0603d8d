/*
 * Walks the user down a tree of rejection motives: motives, then the types of the chosen motive,
 * then nested sub types, until a type with no sub types is picked and accepted. setMotives picks
 * the starting level and fills the shared adapter. The adapter's click callbacks move forward by
 * setting displayMode, selectedMotive and selectedMotiveType, and onBackClicked walks those fields
 * back up through parentId links. setMotives must run before the dialog is created, since
 * updateTitle switches on displayMode and a null enum in a switch throws NullPointerException.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Motive;
import com.dalnetia.janis.logistic.datamodel.MotiveType;
import com.dalnetia.janis.logistic.mvp.dialog.adapter.MotivesAdapter;

import java.util.List;

/**
 * Multi level Motives dialog.
 * Use setMotives and setMotiveTypeListener to initialize it.
 */

public class MotivesDialog extends BaseDialog {

    public static final String TAG = "MotivesDialog";

    public interface MotiveTypeListener {
        void onMotiveTypeSelected(MotiveType selectedMotiveType);
    }

    @BindView(R.id.back)
    public ImageButton back;
    @BindView(R.id.close)
    public ImageButton close;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.button)
    public Button button;

    private DisplayMode displayMode;
    private List<Motive> motives;
    private Motive selectedMotive;
    /**
     * Null while the top level types of selectedMotive are listed; otherwise it is the last
     * clicked type or, after going back, its parent.
     */
    private MotiveType selectedMotiveType;
    private MotiveTypeListener motiveTypeListener;

    private MotivesAdapter adapter = new MotivesAdapter();

    public enum DisplayMode {
        MOTIVES, MOTIVE_TYPES, SUB_MOTIVE_TYPES
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);

        View parentView = View.inflate(getActivity(), R.layout.dialog_parent, null);
        RecyclerView view = (RecyclerView) View.inflate(getActivity(), R.layout.dialog_product_reject, null);

        FrameLayout container = parentView.findViewById(R.id.container);
        container.addView(view);

        ButterKnife.bind(this, parentView);

        updateTitle();
        // The accept button stays hidden until a type without sub types is clicked.
        button.setVisibility(View.GONE);
        button.setEnabled(true);
        close.setVisibility(View.VISIBLE);

        list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        adapter.setOnClickListener(new MotivesAdapter.OnClickListener() {
            @Override
            public void onMotiveTypeClicked(MotiveType motiveType) {
                // The title changes only when the clicked type opens a deeper level; for a leaf,
                // only the accept button appears.
                displayMode = DisplayMode.SUB_MOTIVE_TYPES;
                selectedMotiveType = motiveType;
                if (selectedMotiveType.hasSubMotiveTypes()) {
                    updateTitle();
                }
                // With several motives, back is already visible from onMotiveClicked; this covers
                // nested types and the case where the only motive was skipped.
                if (selectedMotiveType.parentId != null || (selectedMotiveType.hasSubMotiveTypes() && motives.size() == 1)) {
                    back.setVisibility(View.VISIBLE);
                }
                button.setVisibility(selectedMotiveType.hasSubMotiveTypes() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onMotiveClicked(Motive motive) {
                displayMode = DisplayMode.MOTIVE_TYPES;
                selectedMotive = motive;
                updateTitle();
                back.setVisibility(View.VISIBLE);
                button.setVisibility(View.GONE);
            }
        });

        list.setAdapter(adapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(parentView);
        AlertDialog alertDialog = builder.create();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return alertDialog;
    }

    public void setMotiveTypeListener(MotiveTypeListener motiveTypeListener) {
        this.motiveTypeListener = motiveTypeListener;
    }

    /**
     * One motive is skipped and its types are shown at once; for example, a list of one starts in
     * MOTIVE_TYPES and a list of three starts in MOTIVES.
     */
    public void setMotives(List<Motive> motives) {
        this.motives = motives;
        if (motives.size() == 1) {
            displayMode = DisplayMode.MOTIVE_TYPES;
            selectedMotive = motives.get(0);
            adapter.setMotiveTypes(selectedMotive.types);
        } else {
            displayMode = DisplayMode.MOTIVES;
            adapter.setMotives(motives);
        }
    }

    @OnClick(R.id.button)
    public void onAcceptClicked() {
        // Without a listener the click does nothing and the dialog stays open; the type sent comes
        // from the adapter, not from selectedMotiveType.
        if (motiveTypeListener != null) {
            motiveTypeListener.onMotiveTypeSelected(adapter.getCurrentMotiveType());
            dismiss();
        }
    }

    public final void updateTitle() {
        int titleId;
        switch (displayMode) {
            case MOTIVES:
                titleId = R.string.product_reject_motive;
                break;
            case MOTIVE_TYPES:
                titleId = R.string.product_reject_motive_type;
                break;
            case SUB_MOTIVE_TYPES:
                titleId = R.string.product_reject_sub_motive_type;
                break;
            // Not reached for a set value, since all three modes have cases.
            default:
                titleId = R.string.product_reject_sub_motive_type;
                break;
        }

        title.setText(titleId);
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        // A visible button means a leaf was picked: the selection moves to its parent, or to null
        // at the top, and the second call leaves the list holding that parent. Example: leaf L
        // under top level type X sets X, and the next pass shows selectedMotive.types.
        if (button.getVisibility() == View.VISIBLE) {
            button.setVisibility(View.GONE);
            selectedMotiveType = selectedMotiveType.parentId != null ? selectedMotive.findMotiveType(selectedMotiveType.parentId) : null;
            onBackClicked();

        } else if (selectedMotiveType != null) {
            if (selectedMotiveType.parentId != null) {
                displayMode = DisplayMode.SUB_MOTIVE_TYPES;
                selectedMotiveType = selectedMotive.findMotiveType(selectedMotiveType.parentId);
                adapter.setMotiveTypes(selectedMotiveType.subMotiveTypes);
            } else {
                displayMode = DisplayMode.MOTIVE_TYPES;
                selectedMotiveType = null;
                adapter.setMotiveTypes(selectedMotive.types);
                // With one motive there is no motives list to return to, so back is hidden.
                if (motives.size() == 1) {
                    back.setVisibility(View.GONE);
                }
            }
        } else {
            // selectedMotive is kept until another motive is clicked.
            displayMode = DisplayMode.MOTIVES;
            adapter.setMotives(motives);
            back.setVisibility(View.GONE);
        }

        updateTitle();
    }

}
