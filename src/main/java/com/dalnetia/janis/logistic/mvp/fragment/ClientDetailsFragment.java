/*
 * Shows a client's name, document number and phone, and a receiving person's name and document
 * number, in two detail widgets that its presenter fills through the contract's view methods.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.contract.ClientDetailsContract;
import com.dalnetia.janis.logistic.mvp.view.ClientDetails;

public class ClientDetailsFragment
  extends BaseFragment<ClientDetailsContract.Presenter>
  implements ClientDetailsContract.View
{
  public static final String TAG = "clientDetailsFragment";
  
  @BindView(R.id.client_details)
  public ClientDetails clientDetails;
  
  @BindView(R.id.person_receiving_details)
  public ClientDetails personReceivingDetails;
 
  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    // super must run first, because it is what fills presenter, which is null before it.
    super.onActivityCreated(savedInstanceState);
    clientDetails.setPresenter(presenter);
    // onActivityCreated runs after onViewCreated has bound the widgets, so presenter calls reach
    // views that already exist.
    presenter.setView(this);
  }
  
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_client_details, container, false);
  }
  
  @Override
  public void showClient(String name, String docNumber, String phone)
  {
    clientDetails.setName(name);
    clientDetails.setID(docNumber);
    clientDetails.setPhone(phone);
  }
  
  @Override
  public void setLoading(boolean isLoading)
  {
    // While loading, the receiver widget is taken out of the layout with GONE, not just hidden,
    // and it comes back when loading ends.
    this.personReceivingDetails.setVisibility(isLoading ? View.GONE : View.VISIBLE);
  }
  
  @Override
  public void showReceiver(String name, String docNumber)
  {
    this.personReceivingDetails.setName(name);
    this.personReceivingDetails.setID(docNumber);
  }
}
