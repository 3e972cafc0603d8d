package com.dalnetia.janis.logistic.mvp.fragment;

import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

/**
 * Ties a view type to its presenter type.
 */
public interface BaseView<T extends BasePresenter> {
    void setPresenter(T presenter);
}
