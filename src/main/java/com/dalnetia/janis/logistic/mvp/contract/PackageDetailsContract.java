/*
 * Pairs a package details view, typed to this presenter through BaseView, with a presenter whose
 * only own method attaches that view.
 */
package com.dalnetia.janis.logistic.mvp.contract;

import com.dalnetia.janis.logistic.mvp.fragment.BaseView;
import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

public interface PackageDetailsContract {

    interface Presenter extends BasePresenter {
        void setPackageDetailsView(PackageDetailsContract.View view);
    }

    interface View extends BaseView<PackageDetailsContract.Presenter> {}
}
