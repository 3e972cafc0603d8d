/*
 * Shows a read-only list of items in a RecyclerView. Each row holds the item's name, its ean, an
 * image that Picasso loads from imageUrl, and a quantity. setProducts replaces the list and
 * redraws every row, and no click listeners are attached.
 */
package com.dalnetia.janis.logistic.mvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Item;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter {

    private List<Item> products;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public MyViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        Item item = products.get(position);

        viewHolder.name.setText(item.name);
        // Every row shows a quantity of 1; nothing is read from the item for this text.
        viewHolder.quantity.setText(String.valueOf(1));
        viewHolder.productId.setText(item.ean);
        // Picasso loads the image off the main thread and then sets it on the ImageView. The null
        // callback means success or failure is not reported. A new load into a reused holder's
        // ImageView replaces that view's earlier request.
        Picasso.with(viewHolder.itemView.getContext())
            .load(item.imageUrl)
            .into(viewHolder.image, null);
    }

    @Override
    public int getItemCount() {
        // products is null before setProducts, and the RecyclerView then sees an empty list.
        return products == null ? 0 : products.size();
    }

    public void setProducts(List<Item> products) {
        this.products = products;
        notifyDataSetChanged();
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

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
