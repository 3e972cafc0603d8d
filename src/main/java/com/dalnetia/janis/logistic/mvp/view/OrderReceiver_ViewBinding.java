/*
 * Binds four views of an OrderReceiver from a source view and nulls them again on a single unbind.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.Utils;

public class OrderReceiver_ViewBinding implements Unbinder {

  private OrderReceiver target;

  public OrderReceiver_ViewBinding(OrderReceiver target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws IllegalStateException naming the field.
    target.clientName = Utils.castView(
        Utils.findRequiredView(source, R.id.client_name, "field 'clientName'"), R.id.client_name,
        "field 'clientName'", TextView.class);
    target.receiverName = Utils.castView(
        Utils.findRequiredView(source, R.id.receiver_name, "field 'receiverName'"), R.id.receiver_name,
        "field 'receiverName'", TextView.class);
    // The wrapper is stored as a plain View, so it is looked up without a cast and only has to
    // exist.
    target.receiverDocWrapper = Utils.findRequiredView(source, R.id.receiver_doc_wrapper,
        "field 'receiverDocWrapper'");
    target.receiverDoc = Utils.castView(
        Utils.findRequiredView(source, R.id.receiver_doc, "field 'receiverDoc'"), R.id.receiver_doc,
        "field 'receiverDoc'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws, so each binding can be released only once.
    OrderReceiver target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientName = null;
    target.receiverName = null;
    target.receiverDocWrapper = null;
    target.receiverDoc = null;
  }
}
