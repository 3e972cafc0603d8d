/*
 * Binds PackagesListFragment's two counter views and its list to the layout's baskets_details,
 * items_details and packages_list views, and clears them on unbind. The list field is looked up
 * under packages_list, not under list.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.PackageDetails;

public class PackagesListFragment_ViewBinding implements Unbinder {
  private PackagesListFragment target;

  @UiThread
  public PackagesListFragment_ViewBinding(PackagesListFragment target, View source) {
    this.target = target;

    // Both counters must be PackageDetails views. A missing or differently typed view throws here,
    // with the field name in the message.
    target.basketsDetails = Utils.castView(Utils.findRequiredView(source, R.id.baskets_details, "field 'basketsDetails'"), R.id.baskets_details, "field 'basketsDetails'", PackageDetails.class);
    target.itemsDetails = Utils.castView(Utils.findRequiredView(source, R.id.items_details, "field 'itemsDetails'"), R.id.items_details, "field 'itemsDetails'", PackageDetails.class);
    target.list = Utils.castView(Utils.findRequiredView(source, R.id.packages_list, "field 'list'"), R.id.packages_list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PackagesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    this.target = null;

    target.basketsDetails = null;
    target.itemsDetails = null;
    target.list = null;
  }
}
