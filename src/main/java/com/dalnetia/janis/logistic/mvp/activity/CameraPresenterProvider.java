/*
 * Lets a component get the take-picture presenter from any host that implements it.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import com.dalnetia.janis.logistic.mvp.contract.TakePictureContract;

public interface CameraPresenterProvider {
    TakePictureContract.Presenter getCameraPresenter();
}
