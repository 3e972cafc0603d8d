/*
 * Lists baskets and items together in one vertical list, with two header counters giving how many
 * of each there are. onActivityCreated sets up the list and adapter, routes row taps to the
 * presenter's openPackage, and then registers with the presenter. showBaskets replaces the
 * counters and the list contents in one step.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Basket;
import com.dalnetia.janis.logistic.datamodel.Item;
import com.dalnetia.janis.logistic.mvp.adapter.PackagesAdapter;
import com.dalnetia.janis.logistic.mvp.contract.PackagesListContract;
import com.dalnetia.janis.logistic.mvp.view.PackageDetails;

import java.util.ArrayList;
import java.util.List;

public class PackagesListFragment
        extends BaseFragment<PackagesListContract.Presenter>
        implements PackagesListContract.View {

    public static final String tag = "basketInfoFragment";

    public @BindView(R.id.baskets_details) PackageDetails basketsDetails;
    public @BindView(R.id.items_details) PackageDetails itemsDetails;
    public @BindView(R.id.packages_list) RecyclerView list;

    private PackagesAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_packages_list, container, false);
    }

    @Override
    public void showBaskets(List<Basket> baskets, List<Item> items) {
        // The counters show the sizes of the two lists, not the item counts inside baskets. For
        // example, two baskets and three items give 2 and 3.
        basketsDetails.setQuantity(baskets.size());
        itemsDetails.setQuantity(items.size());
        // Baskets come first and items after them, all as Package, so the adapter gets one mixed
        // list in that order. For example, baskets [B1, B2] and items [I1] become [B1, B2, I1].
        ArrayList<com.dalnetia.janis.logistic.datamodel.Package> packages = new ArrayList<>();
        packages.addAll(baskets);
        packages.addAll(items);
        adapter.setPackages(packages);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new PackagesAdapter();
        // The method reference is bound to presenter as it is at this moment. A null presenter
        // here throws immediately, so the presenter must be set before the activity is created.
        adapter.setOnClickListener(presenter::openPackage);
        list.setAdapter(adapter);
        presenter.setPackagesListView(this);
    }
}
