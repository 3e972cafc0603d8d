/*
 * Lets the user give a reject motive to single items of one package, then writes those choices
 * back into the items. The adapter holds both the package and the selected motives. After each
 * change, the header counter and the FAB's visibility are recomputed from the adapter's selected
 * count. Item taps go to the presenter, and refresh copies the selection onto the items.
 * setPresenter must come before the view is created, because onViewCreated gives the presenter to
 * the FAB and registers with it.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Item;
import com.dalnetia.janis.logistic.datamodel.MotiveType;
import com.dalnetia.janis.logistic.datamodel.Package;
import com.dalnetia.janis.logistic.mvp.adapter.ProductsPartialAdapter;
import com.dalnetia.janis.logistic.mvp.contract.PackagePartialDetailsContract;
import com.dalnetia.janis.logistic.mvp.view.JanisFAB;
import com.dalnetia.janis.logistic.mvp.view.PackageDetails;

import java.util.List;

public class PackagesPartialDetailsFragment
        extends Fragment
        implements PackagePartialDetailsContract.View,
        ProductsPartialAdapter.OnClickListener {

    @BindView(R.id.list) public RecyclerView list;
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.details) public PackageDetails details;
    @BindView(R.id.fab) public JanisFAB fab;

    private PackagePartialDetailsContract.Presenter presenter;
    private ProductsPartialAdapter adapter;

    public void showPackage(Package pack) {
        adapter.setPackage(pack);
        updateDetails(pack);
    }

    public void setPresenter(PackagePartialDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Records the motive for the item in the adapter, then recounts from the adapter's package so
     * the counter and the FAB match the new selection.
     */
    public void updateItem(Item item, MotiveType motive) {
        adapter.selectMotive(item, motive);
        updateDetails(adapter.getPackage());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_package_partial_detail, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks the host activity to portrait on every resume.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The title string is parsed as HTML so that its markup shows as styled text.
        title.setText(Html.fromHtml(getString(R.string.packages_partial_title)));
        list.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ProductsPartialAdapter();
        adapter.setOnClickListener(this);
        list.setAdapter(adapter);
        fab.setPresenter(presenter);
        presenter.setView(this);
    }

    @Override
    public void refresh() {
        // The selection is keyed by item position, so the motive at key i belongs to items.get(i).
        // For items [A, B, C] with a motive only at key 1, A and C become delivered with a null
        // motive. B becomes undelivered and keeps that motive.
        List<Item> items = adapter.getPackage().getItems();
        SparseArray<MotiveType> selection = adapter.getSelectedItems();
        // Items without a selected motive count as delivered
        for (int i = 0; i < items.size(); i++) {
            MotiveType motive = selection.get(i);
            Item item = items.get(i);
            item.setDelivered(motive == null);
            item.setRejectMotiveType(motive);
        }
    }

    public final void updateDetails(Package pack) {
        // For a package of 5 items with 2 selected, the counter gets (2, 5) and the FAB is shown.
        // With 0 selected, the FAB is hidden.
        int selected = adapter.getSelectedCount();
        details.setLabel(getString(R.string.id_format_string, pack.getIdentifier()));
        details.setPartialCounter(selected, pack.getItemCount());
        fab.setVisibility(selected == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemSelected(Item item) {
        // A null item bypasses the presenter and only recomputes the header and the FAB from the
        // current selection.
        if (item != null) {
            presenter.selectItem(item);
        } else {
            updateDetails(adapter.getPackage());
        }
    }

    public static final String TAG = "basketPartialFragment";
}
