/*
 * Shows a list of packages as selectable rows in a RecyclerView, each with an icon, an identifier
 * label, an item count, a selector and a details chevron. setPackages supplies the list and
 * setReadOnlyMode hides the selectors; both redraw every row. Tapping a selector flips the
 * package's delivery state, redraws, and then tells the OnClickListener, while tapping the chevron
 * only tells the listener. Row looks come from computeDeliveredState on each bind, so the Package
 * objects hold that state and the adapter keeps no copy of it.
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

public class PackagesPartialAdapter extends RecyclerView.Adapter {

    /**
     * May stay null, and both tap handlers check for that before calling it.
     */
    private OnClickListener onClickListener;
    /**
     * Holds the caller's list by reference. It stays null until setPackages is called, and
     * getItemCount then reports 0.
     */
    private List<Package> packages;
    /**
     * Read when a holder is created and on every bind, to show or hide its selector.
     */
    private boolean readOnlyMode = false;

    /**
     * onPackageSelected fires after the package has already been toggled and a redraw requested.
     * onPackageDetailsClicked changes nothing first.
     */
    public interface OnClickListener {
        void onPackageSelected(Package pack);
        void onPackageDetailsClicked(Package pack);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public MyViewHolder createViewHolder(ViewGroup parent) {
        // The cast requires that this adapter is attached only to a RecyclerView. The tap handlers
        // use it to turn the row view into a position.
        final RecyclerView parentView = (RecyclerView) parent;
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package_selectable, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        // Listeners are attached once per holder, not on each bind, so each tap looks up the row's
        // current position instead of keeping one from creation.
        holder.selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is used as an index into packages, so the list must still match the rows on
                // screen when the tap arrives. A tap before the list is laid out again has none.
                int pos = parentView.getChildAdapterPosition(view);
                if (pos == RecyclerView.NO_POSITION) return;
                Package pack = packages.get(pos);
                // The tap toggles the state computed before it: NOT_DELIVERED delivers every item,
                // while PARTIALLY or FULLY delivered marks them all not delivered.
                switch (pack.computeDeliveredState()) {
                    case NOT_DELIVERED:
                        pack.setDelivered(true);
                        break;
                    case PARTIALLY_DELIVERED:
                    case FULLY_DELIVERED:
                        pack.setDelivered(false);
                        break;
                }
                // This redraw is requested before the listener runs, so the listener sees the
                // package already toggled.
                notifyDataSetChanged();
                if (onClickListener != null) {
                    onClickListener.onPackageSelected(pack);
                }
            }
        });
        holder.chevron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = parentView.getChildAdapterPosition(view);
                if (pos == RecyclerView.NO_POSITION) return;
                if (onClickListener != null) {
                    onClickListener.onPackageDetailsClicked(packages.get(pos));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        Resources resources = viewHolder.itemView.getResources();
        Package pack = packages.get(position);

        viewHolder.icon.setImageResource(pack.getIconResId());
        viewHolder.label.setText(resources.getString(R.string.id_format_string, pack.getIdentifier()));
        viewHolder.quantity.setText(String.valueOf(pack.getItemCount()));
        // Set on every bind, so a holder created before setReadOnlyMode changed still gets the
        // current visibility.
        viewHolder.selector.setVisibility(readOnlyMode ? View.GONE : View.VISIBLE);

        // Two view flags give three looks: NOT_DELIVERED sets neither, PARTIALLY_DELIVERED sets
        // selected only, FULLY_DELIVERED sets both activated and selected.
        switch (pack.computeDeliveredState()) {
            case NOT_DELIVERED:
                viewHolder.itemView.setActivated(false);
                viewHolder.itemView.setSelected(false);
                break;
            case PARTIALLY_DELIVERED:
                viewHolder.itemView.setActivated(false);
                viewHolder.itemView.setSelected(true);
                break;
            case FULLY_DELIVERED:
                viewHolder.itemView.setActivated(true);
                viewHolder.itemView.setSelected(true);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return packages == null ? 0 : packages.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row because onBindViewHolder applies readOnlyMode to each selector.
     */
    public void setReadOnlyMode(boolean readOnlyMode) {
        this.readOnlyMode = readOnlyMode;
        notifyDataSetChanged();
    }

    /**
     * Declared as an inner class rather than a static one, so its constructor can read the
     * adapter's readOnlyMode.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.selector)
        public ImageView selector;
        @BindView(R.id.icon)
        public ImageView icon;
        @BindView(R.id.label)
        public TextView label;
        @BindView(R.id.quantity)
        public TextView quantity;
        @BindView(R.id.chevron)
        public ImageView chevron;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            selector.setVisibility(readOnlyMode ? View.GONE : View.VISIBLE);
        }
    }
}
