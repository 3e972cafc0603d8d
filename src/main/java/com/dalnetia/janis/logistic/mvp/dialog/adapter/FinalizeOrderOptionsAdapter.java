/*
 * Shows FinalizeRouteDialog options as rows with a name and a radio image and tracks one selected
 * option. Each bound row carries its option as the view tag. A click on an enabled row stores that
 * tag as the selection, reports it to the Listener and rebinds all rows, so only the matching row
 * is shown activated.
 */
package com.dalnetia.janis.logistic.mvp.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.dialog.FinalizeRouteDialog;

import java.util.ArrayList;
import java.util.List;

public class FinalizeOrderOptionsAdapter extends RecyclerView.Adapter<FinalizeOrderOptionsAdapter.ViewHolder> {
    private final List<FinalizeRouteDialog.FinalizeRouteOption> mData = new ArrayList<>();
    /**
     * Stays null until the first enabled click, so no row is highlighted at first.
     */
    private FinalizeRouteDialog.FinalizeRouteOption selectedOption;
    private Listener listener;

    public FinalizeOrderOptionsAdapter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FinalizeRouteDialog.FinalizeRouteOption item = mData.get(position);
        holder.itemView.setTag(item);
        // Options are matched through their id fields, so the stored selection still highlights
        // its row after setOptions replaces the list.
        boolean selected = selectedOption != null && item.id == selectedOption.id;
        holder.itemView.setActivated(selected);
        holder.itemView.setSelected(selected);
        holder.nameView.setText(item.nameResId);
        holder.itemView.setEnabled(item.isEnabled());
        holder.nameView.setEnabled(item.isEnabled());
        holder.radioView.setEnabled(item.isEnabled());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The entries are copied into mData, so later changes to the caller's list do not reach the
     * adapter.
     */
    public void setOptions(List<FinalizeRouteDialog.FinalizeRouteOption> options) {
        mData.clear();
        mData.addAll(options);
    }

    public interface Listener {
        void onOptionSelected(FinalizeRouteDialog.FinalizeRouteOption option);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.name) public TextView nameView;
        @BindView(R.id.radio) public ImageView radioView;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_finalize_order, parent, false));

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The enabled state set in onBindViewHolder decides whether a click counts, so a
            // disabled option never becomes the selection.
            if (!nameView.isEnabled()) {
                return;
            }
            selectedOption = (FinalizeRouteDialog.FinalizeRouteOption) v.getTag();
            // setListener must have been called before an enabled row is tapped.
            listener.onOptionSelected(selectedOption);
            notifyDataSetChanged();
        }
    }
}
