package com.dalnetia.janis.logistic.mvp.model;

import com.dalnetia.janis.logistic.service.response.UpdateBackendResponse;

import app.backend.sync.LogisticPresenter;

/**
 * Answers false to the outer callback once the route status update succeeds, and passes a failure
 * on to it.
 */
public class RouteModel$1$1
implements LogisticPresenter.Callback<UpdateBackendResponse> {

  public final RouteModel$1 this$1;

  public RouteModel$1$1(RouteModel$1 rm$1) {
    this.this$1 = rm$1;
  }

  public void reportFalse() {
    this$1.val$callback.onSuccess(false);
  }

  @Override
  public void onSuccess(UpdateBackendResponse result) {
    reportFalse();
  }

  @Override
  public void onFailure(Throwable error) {
    this$1.val$callback.onFailure(error);
  }

}
