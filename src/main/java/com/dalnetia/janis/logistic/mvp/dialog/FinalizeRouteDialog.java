/*
 * Shows a non-cancelable dialog listing three ways to end a route and reports the accepted choice
 * to a listener. onCreateDialog nests the list layout inside a shared parent layout, binds the
 * fields with ButterKnife and fills the adapter; the adapter calls onOptionSelected, which stores
 * the choice and enables the accept button; the button's click then runs onAcceptClicked, which
 * calls the listener method matching the stored option. setListener has to be called before accept
 * is pressed, since onAcceptClicked calls the listener directly.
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
import com.dalnetia.janis.logistic.mvp.dialog.adapter.FinalizeOrderOptionsAdapter;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

public class FinalizeRouteDialog extends BaseDialog implements FinalizeOrderOptionsAdapter.Listener {

    /**
     * Created once per dialog instance; onCreateDialog gives it its options and this dialog as
     * listener.
     */
    private final FinalizeOrderOptionsAdapter adapter = new FinalizeOrderOptionsAdapter();

    public static final String TAG = "FinalizeRouteDialog";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside taps do not dismiss the dialog.
        setCancelable(false);

        View parentView = View.inflate(this.getActivity(), R.layout.dialog_parent, null);

        RecyclerView view = (RecyclerView) View.inflate(this.getActivity(), R.layout.dialog_finalize_route, null);

        FrameLayout container = parentView.findViewById(R.id.container);
        container.addView(view);

        // Fills the annotated fields from parentView, which by now holds the list layout in its
        // container; the fields are null before this call, so the setup below must follow it.
        ButterKnife.bind(this, parentView);

        title.setText(R.string.finalize_route_title);
        // The button stays disabled until onOptionSelected runs, so onAcceptClicked never switches
        // on a null selectedOption.
        button.setEnabled(false);
        header.setVisibility(View.GONE);

        list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // The order of this list sets the row order shown.
        adapter.setOptions(Arrays.asList(
                FinalizeRouteOption.GO_TO_ORIGIN,
                FinalizeRouteOption.FINALIZE_ROUTE,
                FinalizeRouteOption.GO_TO_ANOTHER_DESTINY
        ));
        adapter.setListener(this);

        list.setAdapter(adapter);

        FragmentActivity activity = this.getActivity();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(parentView)
                .create();
        // getWindow can be null, so the transparent background is set only when a window exists,
        // keeping the default dialog background from showing behind the inflated layout.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void onOptionSelected(FinalizeRouteOption option) {
        selectedOption = option;
        // Only the first selection enables the button; later ones just replace selectedOption.
        if (!button.isEnabled()) {
            button.setEnabled(true);
        }
    }

    @BindView(R.id.header)
    public View header;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.list)
    public RecyclerView list;

    @BindView(R.id.button)
    public Button button;

    private FinalizeRouteOption selectedOption;

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.button)
    public void onAcceptClicked() {
        // Each option maps to exactly one listener callback.
        switch (selectedOption) {
            case GO_TO_ORIGIN:
                listener.onGoToOrigin();
                break;
            case FINALIZE_ROUTE:
                listener.onFinalizeRoute();
                break;
            case GO_TO_ANOTHER_DESTINY:
                listener.onGoToAnotherDestiny();
                break;
        }
    }

    /**
     * Each constant carries an id, a string resource for its label and an enabled flag;
     * GO_TO_ANOTHER_DESTINY starts disabled.
     */
    public enum FinalizeRouteOption {
        GO_TO_ORIGIN(1, R.string.finalize_route_option_go_to_origin, true),
        FINALIZE_ROUTE(2, R.string.finalize_route_option_finalize_route, true),
        GO_TO_ANOTHER_DESTINY(3, R.string.finalize_route_option_go_to_another_destiny, false);

        public final int id;

        public final int nameResId;

        /**
         * Not final: enum constants are single shared instances, so setEnabled changes the flag
         * for every dialog using that constant for the rest of the process.
         */
        private boolean enabled;

        FinalizeRouteOption(int id, int nameResId, boolean enabled) {
            this.id = id;
            this.nameResId = nameResId;
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public interface Listener {
        void onGoToOrigin();
        void onFinalizeRoute();
        void onGoToAnotherDestiny();
    }
}
