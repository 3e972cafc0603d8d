/*
 * Shows a single choice list of named items, each carrying a data value of type T and its own
 * selected flag. A click records the row's position, clears every item's flag, marks the clicked
 * item and rebinds all rows. Only then does it notify the OnClickListener, which can read the
 * choice through getCurrentItemPos and getItemData.
 */
package com.dalnetia.janis.logistic.mvp.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;

import java.util.List;

public class SingleChoiceAdapter<T> extends RecyclerView.Adapter<SingleChoiceAdapter<T>.MyViewHolder> {

    /**
     * Value of currentItemPos before any click.
     */
    public static final int NO_ITEM = -1;

    /**
     * Treated as an empty list while null, as getItemCount shows.
     */
    private List<Item<T>> items;
    private OnClickListener onClickListener;
    private int currentItemPos = NO_ITEM;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder holder = createViewHolder(parent);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Item<T> item = items.get(position);
        holder.name.setText(item.name);
        // The flag lives on the item, not the view, so recycled views show the right state when
        // rebound.
        boolean selected = item.isSelected();
        holder.itemView.setActivated(selected);
        holder.itemView.setSelected(selected);
    }

    public MyViewHolder createViewHolder(ViewGroup parent) {
        // The cast assumes the parent is a RecyclerView, which the click handler uses to map the
        // tapped view to a position.
        final RecyclerView recyclerView = (RecyclerView) parent;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_choice_dialog_option, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is recorded before the flags change, so the listener below sees the
                // new value. A tap before the list is laid out again has none and is ignored.
                if (recyclerView.getChildAdapterPosition(v) == RecyclerView.NO_POSITION) return;
                currentItemPos = recyclerView.getChildAdapterPosition(v);
                Item<T> item = items.get(currentItemPos);
                // Only the clicked item stays selected
                for (Item<T> i : items) {
                    i.setSelected(false);
                }
                item.setSelected(true);
                notifyDataSetChanged();
                if (onClickListener != null) {
                    onClickListener.onItemClicked();
                }
            }
        });
        return new MyViewHolder(view);
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns NO_ITEM until the first click, and after that the last clicked position; only clicks
     * change it.
     */
    public int getCurrentItemPos() {
        return currentItemPos;
    }

    /**
     * NO_ITEM is an out of range index, so compare getCurrentItemPos with NO_ITEM before passing
     * it here.
     */
    public T getItemData(int index) {
        return items.get(index).data;
    }

    public interface OnClickListener {
        void onItemClicked();
    }

    /**
     * name is the row's label and data is the value handed back by getItemData.
     */
    public static class Item<T> {
        public String name;
        public T data;
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name) public TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
