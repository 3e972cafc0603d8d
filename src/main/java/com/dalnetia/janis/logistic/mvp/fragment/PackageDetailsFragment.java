/*
 * Shows one package as a header with its identifier and item count, above a vertical list of its
 * items drawn by ProductsAdapter. The presenter is handed in through setPresenter. onViewCreated
 * binds the views, builds the adapter and then registers the fragment with that presenter. So
 * setPresenter must be called before the view is created, and showPackage works only after that.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Package;
import com.dalnetia.janis.logistic.mvp.adapter.ProductsAdapter;
import com.dalnetia.janis.logistic.mvp.contract.PackageDetailsContract;
import com.dalnetia.janis.logistic.mvp.view.PackageDetails;

public class PackageDetailsFragment
        extends Fragment
        implements PackageDetailsContract.View {

    public static final String TAG = "PackageDetailsFragment";

    public @BindView(R.id.title) PackageDetails title;
    public @BindView(R.id.list) RecyclerView list;

    private PackageDetailsContract.Presenter presenter;

    private ProductsAdapter adapter;

    /**
     * Formats the identifier with id_format_string for the header label, then passes the package's
     * items to the adapter. title and adapter are still null before onViewCreated.
     */
    public void showPackage(Package pack) {
        title.setLabel(getString(R.string.id_format_string, pack.getIdentifier()));
        title.setQuantity(pack.getItemCount());
        adapter.setProducts(pack.getItems());
    }

    public void setPresenter(PackageDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_package_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first because the next line already uses list.
        ButterKnife.bind(this, view);
        list.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ProductsAdapter();
        list.setAdapter(adapter);
        presenter.setPackageDetailsView(this);
    }
}
