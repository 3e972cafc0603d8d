/*
 * Wires ClientDetailsFragment's two detail widgets to views found by id in the given root, and
 * clears them again on unbind.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.ClientDetails;

import butterknife.internal.Utils;

public class ClientDetailsFragment_ViewBinding
  implements Unbinder
{
  private ClientDetailsFragment target;
  
  public ClientDetailsFragment_ViewBinding(ClientDetailsFragment target, View source)
  {
    this.target = target;
    
    // findRequiredView fails if the id is missing and castView fails if the view is not a
    // ClientDetails, so a layout mismatch shows up here.
    target.clientDetails = Utils.castView(Utils.findRequiredView(source, R.id.client_details, "field 'clientDetails'"), R.id.client_details, "field 'clientDetails'", ClientDetails.class);
    target.personReceivingDetails = Utils.castView(Utils.findRequiredView(source, R.id.person_receiving_details, "field 'personReceivingDetails'"), R.id.person_receiving_details, "field 'personReceivingDetails'", ClientDetails.class);
  }

  @Override
  public void unbind()
  {
    ClientDetailsFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientDetails = null;
    target.personReceivingDetails = null;
  }
}
