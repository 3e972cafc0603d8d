package com.dalnetia.janis.logistic.mvp.fragment;

import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

/**
 * Declares no methods; it only ties a view type to its presenter type.
 */
public interface BaseView<T extends BasePresenter> {
}
