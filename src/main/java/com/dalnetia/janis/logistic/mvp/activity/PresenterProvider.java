/*
 * Lets callers fetch an activity's presenter through one accessor.
 */
package com.dalnetia.janis.logistic.mvp.activity;

public interface PresenterProvider<T> {

    public T getPresenter();
}
