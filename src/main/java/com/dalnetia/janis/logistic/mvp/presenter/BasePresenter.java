/*
 * Empty presenter interface that declares no methods.
 */
package com.dalnetia.janis.logistic.mvp.presenter;

public interface BasePresenter {
}
