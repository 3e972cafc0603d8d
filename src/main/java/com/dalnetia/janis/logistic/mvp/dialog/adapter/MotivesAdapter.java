/*
 * Lists either motive types or motives and lets the user walk down through them. mData holds one
 * kind at a time, replaced by setMotiveTypes or setMotives. A click on a motive replaces the list
 * with that motive's types, and a click on a type with sub types replaces it with those sub types.
 * A type without sub types becomes the current selection, which getCurrentMotiveType returns and
 * onBindViewHolder highlights. Each click is reported to the OnClickListener before the list
 * changes.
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
import com.dalnetia.janis.logistic.datamodel.Motive;
import com.dalnetia.janis.logistic.datamodel.MotiveType;

import java.util.ArrayList;
import java.util.List;

public class MotivesAdapter extends RecyclerView.Adapter<MotivesAdapter.MyViewHolder> {

    /**
     * Holds MotiveType or Motive entries; anything that is not a MotiveType is cast to Motive when
     * bound or clicked.
     */
    private final List<Object> mData = new ArrayList<>();
    private MotiveType currentMotiveType;
    private OnClickListener onClickListener;

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Object data = mData.get(position);
        if (data instanceof MotiveType) {
            MotiveType motiveType = (MotiveType) data;

            holder.name.setText(motiveType.name);
            holder.chevron.setVisibility(motiveType.hasSubMotiveTypes() ? View.VISIBLE : View.GONE);
            // The highlight compares by identity, so only the very MotiveType object stored on
            // click is shown selected.
            holder.itemView.setActivated(motiveType == currentMotiveType);
            holder.itemView.setSelected(motiveType == currentMotiveType);
        } else {
            Motive motive = (Motive) data;
            holder.name.setText(motive.name);
            // Motive rows always show the chevron, since tapping one always replaces the list with
            // its types.
            holder.chevron.setVisibility(View.VISIBLE);
            holder.itemView.setActivated(false);
            holder.itemView.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setMotiveTypes(List<MotiveType> motiveTypes) {
        mData.clear();
        mData.addAll(motiveTypes);
        notifyDataSetChanged();
    }

    public void setMotives(List<Motive> motives) {
        mData.clear();
        mData.addAll(motives);
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final MyViewHolder holder = createViewHolder(parent);
        return holder;
    }

    public MyViewHolder createViewHolder(ViewGroup parent) {
        // The cast assumes the adapter is attached to a RecyclerView, which the click handler
        // needs to turn a view into a position.
        final RecyclerView recyclerView = (RecyclerView) parent;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_motive, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at click time, so it stays correct after the list has
                // been replaced. A tap before the list is laid out again has none and is ignored.
                if (recyclerView.getChildAdapterPosition(v) == RecyclerView.NO_POSITION) return;
                Object data = mData.get(recyclerView.getChildAdapterPosition(v));
                if (data instanceof MotiveType) {
                    currentMotiveType = (MotiveType) data;
                    if (onClickListener != null) {
                        onClickListener.onMotiveTypeClicked(currentMotiveType);
                    }
                    // Drill down into the sub types instead of keeping a selection
                    if (currentMotiveType.hasSubMotiveTypes()) {
                        setMotiveTypes(currentMotiveType.subMotiveTypes);
                        // Clearing the selection after a drill down means getCurrentMotiveType
                        // returns null until a type without sub types is tapped. For example,
                        // tapping a type with two sub types shows those two rows with none
                        // highlighted.
                        currentMotiveType = null;
                    }
                } else {
                    currentMotiveType = null;
                    Motive motive = (Motive) data;
                    if (onClickListener != null) {
                        onClickListener.onMotiveClicked(motive);
                    }
                    // Tapping a motive clears any type selection and shows that motive's types, so
                    // the next pick is among them.
                    setMotiveTypes(motive.types);
                }
                notifyDataSetChanged();
            }
        });
        return new MyViewHolder(view);
    }

    /**
     * Returns null before any click on a type without sub types, and after any drill down or
     * motive click.
     */
    public MotiveType getCurrentMotiveType() {
        return currentMotiveType;
    }

    public interface OnClickListener {
        void onMotiveTypeClicked(MotiveType motiveType);
        void onMotiveClicked(Motive motive);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name) public TextView name;
        @BindView(R.id.chevron) public ImageView chevron;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
