/*
 * Lists baskets and items as selectable packages, with a FAB whose visibility the presenter sets
 * and a title that switches between an editable and a read-only wording. Selecting a package, or
 * asking for its details, is forwarded to the presenter. The read-only flag may be set before the
 * adapter exists. In that case it is stored, and onActivityCreated applies it to the new adapter
 * and reapplies the title.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Basket;
import com.dalnetia.janis.logistic.datamodel.Item;
import com.dalnetia.janis.logistic.datamodel.Package;
import com.dalnetia.janis.logistic.mvp.adapter.PackagesPartialAdapter;
import com.dalnetia.janis.logistic.mvp.contract.PackagesPartialListContract;
import com.dalnetia.janis.logistic.mvp.view.JanisFAB;

import java.util.ArrayList;
import java.util.List;

public class PackagesPartialListFragment
        extends BaseFragment<PackagesPartialListContract.Presenter>
        implements PackagesPartialListContract.View,
        PackagesPartialAdapter.OnClickListener {

    @BindView(R.id.list) public RecyclerView list;
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.fab) public JanisFAB fab;

    private PackagesPartialAdapter adapter;
    /**
     * Kept here because setReadOnlyMode may run before the adapter is created.
     */
    private boolean readOnlyMode = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_packages_partial_list, container, false);
    }

    @Override
    public void showBaskets(List<Basket> baskets, List<Item> items) {
        // Baskets come before items in the list handed to the adapter.
        ArrayList<Package> packages = new ArrayList<>();
        packages.addAll(baskets);
        packages.addAll(items);
        adapter.setPackages(packages);
    }

    @Override
    public void setNextVisible(boolean visible) {
        fab.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Redraws every row from the adapter's current data, for changes made to packages the adapter
     * already holds.
     */
    public void reloadItems() {
        adapter.notifyDataSetChanged();
    }

    public void setReadOnlyMode(boolean enabled) {
        readOnlyMode = enabled;
        updateTitle();
        // adapter is null before onActivityCreated, and the stored flag is picked up there
        // instead.
        if (adapter != null) {
            adapter.setReadOnlyMode(enabled);
        }
    }

    public void updateTitle() {
        // Returns early while the fragment is not attached, since getString needs a context.
        // onActivityCreated calls this again later.
        if (!isAdded())
            return;
        CharSequence titleText;
        if (readOnlyMode) {
            titleText = getString(R.string.packages_partial_title_read_only);
        } else {
            // Only the editable title is parsed as HTML; the read-only wording is used as plain
            // text.
            titleText = Html.fromHtml(getString(R.string.packages_partial_title));
        }
        title.setText(titleText);
    }

    @Override
    public void onPackageSelected(Package pack) {
        presenter.selectPackage(pack);
    }

    /**
     * Clicking a package's chevron opens its detail screen (through presenter.openPackageDetails).
     */
    @Override
    public void onPackageDetailsClicked(Package pack) {
        presenter.openPackageDetails(pack);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateTitle();
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new PackagesPartialAdapter();
        adapter.setOnClickListener(this);
        // Applies a mode that was set before the adapter existed.
        adapter.setReadOnlyMode(readOnlyMode);
        list.setAdapter(adapter);
        presenter.setView(this);
    }

    public static final String TAG = "PackagesPartialListFragment";
}
