package com.dalnetia.janis.logistic.mvp.contract;

import com.dalnetia.janis.logistic.datamodel.Item;
import com.dalnetia.janis.logistic.mvp.fragment.BaseView;
import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

public interface PackagePartialDetailsContract {

    /**
     * Also a JanisFABContract.Presenter, so it must handle setView and onFabClicked as well.
     */
    interface Presenter extends BasePresenter, JanisFABContract.Presenter {
        void setView(PackagePartialDetailsContract.View view);
        void selectItem(Item item);
    }

    interface View extends BaseView<Presenter> {
        void refresh();
    }
}
