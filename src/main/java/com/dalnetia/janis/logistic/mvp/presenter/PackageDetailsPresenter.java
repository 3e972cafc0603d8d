/*
 * Presents one package on both a full and a partial details view. When the user picks an item, it
 * loads the motive list so a dialog listener can offer motives for that item. Both view setters
 * cast to concrete fragment classes and show the package at once. The FAB refreshes the partial
 * view and then moves on through an optional next listener.
 */
package com.dalnetia.janis.logistic.mvp.presenter;

import android.content.Context;

import com.dalnetia.janis.logistic.datamodel.Item;
import com.dalnetia.janis.logistic.datamodel.Motive;
import com.dalnetia.janis.logistic.mvp.NavigationListener;
import com.dalnetia.janis.logistic.mvp.contract.JanisFABContract;
import com.dalnetia.janis.logistic.mvp.contract.PackageDetailsContract;
import com.dalnetia.janis.logistic.mvp.contract.PackagePartialDetailsContract;
import com.dalnetia.janis.logistic.mvp.fragment.PackageDetailsFragment;
import com.dalnetia.janis.logistic.mvp.fragment.PackagesPartialDetailsFragment;
import com.dalnetia.janis.logistic.mvp.model.MotiveModel;

import app.backend.sync.LogisticPresenter;

import java.util.List;

public class PackageDetailsPresenter implements PackageDetailsContract.Presenter, PackagePartialDetailsContract.Presenter {

    private com.dalnetia.janis.logistic.datamodel.Package pkg;
    private PackagePartialDetailsContract.View packagePartialDetailsView;
    private NavigationListener.Next navigationListener;
    private MotiveModel motiveModel;
    private DialogListener dialogListener;
    /**
     * Guards selectItem so only one motive load runs at a time; both callbacks clear it.
     */
    private boolean gettingMotives = false;

    public PackageDetailsPresenter(com.dalnetia.janis.logistic.datamodel.Package pkg, MotiveModel motiveModel) {
        this.pkg = pkg;
        this.motiveModel = motiveModel;
    }

    /**
     * Leaves motiveModel unset, so selectItem needs the two-argument constructor.
     */
    public PackageDetailsPresenter(com.dalnetia.janis.logistic.datamodel.Package pkg) {
        this.pkg = pkg;
    }

    @Override
    public void setView(JanisFABContract.View janisFAB) {

    }

    /**
     * The view must be a PackageDetailsFragment, since it is cast before the package is shown.
     */
    @Override
    public void setPackageDetailsView(PackageDetailsContract.View packageDetailsView) {
        ((PackageDetailsFragment)packageDetailsView).showPackage(pkg);
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void selectItem(final Item product) {
        // Taps during a running load are dropped, not queued.
        if(gettingMotives) return;
        gettingMotives = true;
        motiveModel.loadMotiveList(new LogisticPresenter.Callback<List<Motive>>() {
            @Override
            public void onSuccess(List<Motive> motives) {
                // Without a dialog listener the loaded motives are dropped, but the guard is still
                // cleared.
                if (dialogListener != null) {
                    dialogListener.onMotivesLoaded(motives, product);
                }
                gettingMotives = false;
            }

            @Override
            public void onFailure(Throwable exception) {
                gettingMotives = false;
            }
        });
    }

    public void setNavigationListener(NavigationListener.Next navigationListener) {
        this.navigationListener = navigationListener;
    }

    //--------------PackagePartialDetailsPresenter---------------

    @Override
    public void setView(PackagePartialDetailsContract.View packagePartialDetailsView) {
        // Stored for onFabClicked, which refreshes it, so this must run before the FAB is clicked;
        // the view must be a PackagesPartialDetailsFragment.
        this.packagePartialDetailsView = packagePartialDetailsView;
        ((PackagesPartialDetailsFragment)packagePartialDetailsView).showPackage(pkg);
    }

    @Override
    public void onFabClicked(Context context) {
        packagePartialDetailsView.refresh();
        // The refresh happens even when no next listener is set.
        if (navigationListener == null) {
            return;
        }
        navigationListener.onNext();
    }

    public interface DialogListener {
        void onMotivesLoaded(List<Motive> motives, Item item);
    }
}
