/*
 * Connects a PackageDetails to its child views. The constructor looks up each id inside source and
 * stores the view in the target's public fields, and unbind clears those fields again.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;

public class PackageDetails_ViewBinding implements Unbinder {
  private PackageDetails target;

  public PackageDetails_ViewBinding(PackageDetails target, View source) {
    this.target = target;

    // findRequiredView and castView throw an exception naming the field if the id is absent from
    // source or is not the expected widget type.
    target.icon = Utils.castView(Utils.findRequiredView(source, R.id.package_icn, "field 'icon'"), R.id.package_icn, "field 'icon'", ImageView.class);
    target.label = Utils.castView(Utils.findRequiredView(source, R.id.package_label, "field 'label'"), R.id.package_label, "field 'label'", TextView.class);
    target.quantity = Utils.castView(Utils.findRequiredView(source, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
  }

  @Override
  public void unbind() {
    PackageDetails target = this.target;
    // target also serves as the bound flag: the first unbind nulls it, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.label = null;
    target.quantity = null;
  }
}
