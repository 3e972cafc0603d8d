/*
 * Looks up nine required child views of a DeliveryFinalResumeView by resource id, casts each to
 * its field's type and stores it on the target, then clears them again on unbind. The constructor
 * needs a source view that already holds every one of these ids. The detail views use the custom
 * RecordDetails, PackageDetails and DataDetails classes, and the observation field is an EditText.
 * unbind may run only once per binding.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.Utils;

public class DeliveryFinalResumeView_ViewBinding implements Unbinder {

  /**
   * Held until unbind; once it is null, the bindings count as cleared.
   */
  private DeliveryFinalResumeView target;

  /**
   * Each lookup throws an IllegalStateException naming the field if the id is missing from source
   * or the view found is not of the expected class, so the layout and these ids must stay in step.
   */
  public DeliveryFinalResumeView_ViewBinding(DeliveryFinalResumeView target, View source) {
    this.target = target;

    target.startRecordDetail = Utils.castView(
        Utils.findRequiredView(source, R.id.start_record, "field 'startRecordDetail'"),
        R.id.start_record, "field 'startRecordDetail'", RecordDetails.class);
    target.endRecordDetail = Utils.castView(
        Utils.findRequiredView(source, R.id.end_record, "field 'endRecordDetail'"), R.id.end_record,
        "field 'endRecordDetail'", RecordDetails.class);
    target.finalizationRecord = Utils.castView(
        Utils.findRequiredView(source, R.id.finalization_record, "field 'finalizationRecord'"),
        R.id.finalization_record, "field 'finalizationRecord'", RecordDetails.class);
    target.baskets = Utils.castView(
        Utils.findRequiredView(source, R.id.baskets, "field 'baskets'"), R.id.baskets, "field 'baskets'",
        PackageDetails.class);
    target.partialBaskets = Utils.castView(
        Utils.findRequiredView(source, R.id.baskets_partial, "field 'partialBaskets'"), R.id.baskets_partial,
        "field 'partialBaskets'", PackageDetails.class);
    target.products = Utils.castView(
        Utils.findRequiredView(source, R.id.products, "field 'products'"), R.id.products, "field 'products'",
        PackageDetails.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name,
        "field 'name'", DataDetails.class);
    target.document = Utils.castView(Utils.findRequiredView(source, R.id.document, "field 'document'"),
        R.id.document, "field 'document'", DataDetails.class);
    target.deliveryObservation = Utils.castView(
        Utils.findRequiredView(source, R.id.observation, "field 'deliveryObservation'"),
        R.id.observation, "field 'deliveryObservation'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call throw instead of clearing
    // again. The view fields are then nulled so the target no longer refers to the views.
    DeliveryFinalResumeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startRecordDetail = null;
    target.endRecordDetail = null;
    target.finalizationRecord = null;
    target.baskets = null;
    target.partialBaskets = null;
    target.products = null;
    target.name = null;
    target.document = null;
    target.deliveryObservation = null;
  }
}
