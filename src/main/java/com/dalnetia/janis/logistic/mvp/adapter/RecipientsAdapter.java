/*
 * Shows receivers as a single-choice list in a RecyclerView. Tapping a row marks that receiver
 * selected and all the others not, records its position in currentItemPos, redraws every row, and
 * then tells the listener. Selection is held in two places. The Receiver objects' selected flags
 * drive how rows look on bind, and currentItemPos is what getSelectedReceiver and
 * isUnauthorizedSelected read.
 */
package com.dalnetia.janis.logistic.mvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.JanisLogisticApp;
import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Receiver;

import java.util.List;

public class RecipientsAdapter extends RecyclerView.Adapter {

    public static final int NO_ITEM = -1;
    /**
     * Stays NO_ITEM until the first row tap.
     */
    private int currentItemPos = NO_ITEM;

    private List<Receiver> items;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onReceiverSelected();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public MyViewHolder createViewHolder(ViewGroup parent) {
        final RecyclerView parentView = (RecyclerView) parent;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipient, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the list is laid out again has no position and is ignored.
                if (parentView.getChildAdapterPosition(v) == RecyclerView.NO_POSITION) return;
                currentItemPos = parentView.getChildAdapterPosition(v);
                Receiver selectedReceiver = items.get(currentItemPos);
                // Clearing every flag before setting one leaves only the tapped receiver selected,
                // so onBindViewHolder can go by each receiver's flag alone.
                for (Receiver item : items) {
                    item.setSelected(false);
                }
                selectedReceiver.setSelected(true);
                notifyDataSetChanged();
                if (onClickListener != null)
                    onClickListener.onReceiverSelected();
            }
        });
        return new MyViewHolder(view);
    }

    public boolean isUnauthorizedSelected(){
        Receiver selectedReceiver = currentItemPos == NO_ITEM ? null : items.get(currentItemPos);
        // Compares the receiver's name with the app's unauthorized string resource, so the result
        // depends on the text that resource resolves to.
        return selectedReceiver.name.equals(JanisLogisticApp.instance.getString(R.string.unauthorized));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        Receiver rec = items.get(position);
        viewHolder.name.setText(rec.name);
        boolean selected = rec.isSelected();
        // Both flags are set on every bind, so a recycled row drops the look of the receiver it
        // showed before.
        viewHolder.itemView.setActivated(selected);
        viewHolder.itemView.setSelected(selected);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<Receiver> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public Receiver getSelectedReceiver() {
        // Reads by index, so it returns whichever receiver sits at the tapped position in the
        // current list.
        return currentItemPos == NO_ITEM ? null : items.get(currentItemPos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        public TextView name;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
