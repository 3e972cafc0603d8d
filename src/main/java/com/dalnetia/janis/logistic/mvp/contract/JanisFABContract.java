package com.dalnetia.janis.logistic.mvp.contract;

import android.content.Context;

import com.dalnetia.janis.logistic.mvp.fragment.BaseView;
import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

public interface JanisFABContract {

    /**
     * Unlike most views here, this one extends BaseView typed with its own Presenter.
     */
    interface View extends BaseView<Presenter> {
        void setVisible(boolean visible);
    }

    interface Presenter extends BasePresenter {
        void setView(JanisFABContract.View view);
        /**
         * Takes a Context for the screen or request the tap starts.
         */
        void onFabClicked(Context context);
    }
}
