/*
 * Shows packages in a RecyclerView, one row per package with its icon, formatted identifier and
 * item count, and passes row clicks to an optional listener. setPackages replaces the list and
 * rebinds every row. Binding and clicks both read that same list by adapter position.
 */
package com.dalnetia.janis.logistic.mvp.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Package;

import java.util.List;

public class PackagesAdapter extends RecyclerView.Adapter<PackagesAdapter.MyViewHolder> {

    /**
     * Null until setPackages runs; getItemCount reports zero rows meanwhile.
     */
    private List<Package> packages;
    private OnClickListener onClickListener;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(MyViewHolder vh, int position) {
        Resources resources = vh.itemView.getResources();
        Package pkg = packages.get(position);
        vh.icon.setImageResource(pkg.getIconResId());
        // The identifier goes through the same id_format_string resource that the order rows use
        // for their ids.
        vh.label.setText(resources.getString(R.string.id_format_string, pkg.getIdentifier()));
        vh.quantity.setText(String.valueOf(pkg.getItemCount()));
    }

    @Override
    public int getItemCount() {
        return packages == null ? 0 : packages.size();
    }

    public PackagesAdapter.MyViewHolder createViewHolder(ViewGroup parent) {
        // The parent is cast to RecyclerView so the click handler can map the clicked view back to
        // its current adapter position.
        final RecyclerView recyclerView = (RecyclerView) parent;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package, parent, false);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up on each click because the holder is reused for other
                // positions.
                int currentPosition = recyclerView.getChildAdapterPosition(view);
                if(onClickListener != null){
                    onClickListener.onPackageClicked(packages.get(currentPosition));
                }

            }
        });
        return new PackagesAdapter.MyViewHolder(itemView);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
        notifyDataSetChanged();
    }

    public interface OnClickListener{
        void onPackageClicked(Package pkg);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon) public ImageView icon;
        @BindView(R.id.label) public TextView label;
        @BindView(R.id.quantity) public TextView quantity;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Views are bound once per holder here, not on each rebind.
            ButterKnife.bind(this, itemView);
        }
    }
}
