/*
 * Shows the items of one package as selectable rows and tracks which rows are marked and with
 * which motive. The marks live in selectedItems, a SparseArray keyed by row position with a
 * MotiveType as each value. setPackage seeds it from undelivered items, selectMotive adds or
 * replaces an entry, and tapping a marked row's selector removes its entry. onBindViewHolder reads
 * the array to activate rows and show motive names, and callers read the marks back through
 * getSelectedItems and getSelectedCount.
 */
package com.dalnetia.janis.logistic.mvp.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Item;
import com.dalnetia.janis.logistic.datamodel.MotiveType;
import com.dalnetia.janis.logistic.datamodel.Package;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductsPartialAdapter extends RecyclerView.Adapter {

    private OnClickListener onClickListener;
    /**
     * Keys are indexes into pkg.getItems(), so the marks stay correct only while that list keeps
     * its order.
     */
    private SparseArray<MotiveType> selectedItems = new SparseArray<>();

    public interface OnClickListener {
        void onItemSelected(Item item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public MyViewHolder createViewHolder(ViewGroup parent) {
        final RecyclerView parentView = (RecyclerView) parent;
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_selectable, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        holder.selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = parentView.getChildAdapterPosition(view);
                final Item item;
                // A selected item gets unselected and the listener receives null
                if (selectedItems.get(pos) != null){
                    selectedItems.remove(pos);
                    notifyItemChanged(pos);
                    item = null;
                }else{
                    // Nothing is stored for a row that has no mark. The row becomes marked only
                    // when selectMotive is called with this item.
                    item = pkg.getItems().get(pos);
                }
                if (onClickListener != null)
                    onClickListener.onItemSelected(item);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // pkg must be set before any bind. getItemCount returns 0 while pkg is null, so no bind
        // happens in that state.
        Item item = pkg.getItems().get(position);

        viewHolder.name.setText(item.name);
        viewHolder.quantity.setText(String.valueOf(1));
        viewHolder.productId.setText(item.ean);
        Picasso.with(viewHolder.itemView.getContext())
                .load(item.imageUrl)
                .into(viewHolder.image, null);

        MotiveType motiveType = selectedItems.get(position);

        if (motiveType != null) {
            viewHolder.itemView.setActivated(true);
            viewHolder.itemView.setSelected(true);

            // A motive with id 0 still activates the row but shows no text, because it falls
            // through to the GONE below. For example, a motive with id 3 shows its name in the
            // container, while a motive with id 0 leaves the row activated with the container
            // hidden.
            if (motiveType.id != 0) {
                viewHolder.motiveContainer.setVisibility(View.VISIBLE);
                viewHolder.motive.setText(motiveType.name);
                // Returning here skips the GONE below, which would otherwise hide the motive just
                // shown.
                return;
            }
        } else {
            viewHolder.itemView.setActivated(false);
            viewHolder.itemView.setSelected(false);
        }

        // Reached for unmarked rows and for motive id 0, so a recycled holder never keeps the
        // motive of the row it showed before.
        viewHolder.motiveContainer.setVisibility(View.GONE);
    };

    @Override
    public int getItemCount() {
        return pkg == null ? 0 : pkg.getItems().size();
    }

    public void setOnClickListener(ProductsPartialAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.quantity)
        public TextView quantity;
        @BindView(R.id.product_id)
        public TextView productId;
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.selector)
        public ImageView selector;
        @BindView(R.id.motive_container)
        public FrameLayout motiveContainer;
        @BindView(R.id.motiveType)
        public TextView motive;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Package pkg;

    public Package getPackage() {
        return pkg;
    }

    /**
     * Returns the live array, not a copy, so changes made by the caller show in the rows on their
     * next bind.
     */
    public SparseArray<MotiveType> getSelectedItems() {
        return selectedItems;
    }

    public void setPackage(Package pkg) {
        this.pkg = pkg;
        List<Item> items = this.pkg.getItems();
        // Items that were not delivered start out selected with their reject motive
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            if (item.isDelivered()) {
            } else {
                // Stored under index i, which is the same position the row uses on bind.
                selectedItems.put(i, item.getRejectMotiveType());
            }
        }
        notifyDataSetChanged();
    }

    public void selectMotive(Item item, MotiveType motive) {
        // The item's index in the package's list becomes the key, matching the position that
        // onBindViewHolder looks up.
        int position = pkg.getItems().indexOf(item);
        selectedItems.put(position, motive);
        notifyItemChanged(position);
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }
}
