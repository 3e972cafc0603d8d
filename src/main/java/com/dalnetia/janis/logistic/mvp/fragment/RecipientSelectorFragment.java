/*
 * Shows the receivers for selection and confirms the choice with a FAB. On a FAB tap the FAB is
 * hidden, and the presenter is told either to add an unauthorized recipient or to select the
 * receiver chosen in the adapter. onActivityCreated makes this fragment the FAB's presenter,
 * builds the list and adapter, and then calls presenter.init with the activity and this view.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Receiver;
import com.dalnetia.janis.logistic.mvp.adapter.RecipientsAdapter;
import com.dalnetia.janis.logistic.mvp.contract.JanisFABContract;
import com.dalnetia.janis.logistic.mvp.contract.RecipientSelectorContract;
import com.dalnetia.janis.logistic.mvp.view.JanisFAB;

import java.util.List;

/**
 * Lists receivers. It also acts as the presenter of its own FAB, so FAB taps arrive at onFabClicked.
 */
public class RecipientSelectorFragment extends BaseFragment<RecipientSelectorContract.Presenter>
        implements RecipientSelectorContract.View, JanisFABContract.Presenter {

    public static final String TAG = "recipientSelectorFragment";

    @BindView(R.id.fab)
    public JanisFAB janisFAB;
    @BindView(R.id.list)
    public RecyclerView list;

    private RecipientsAdapter adapter;

    @Override
    public void onFabClicked(Context context) {
        // Hiding the FAB first leaves nothing to tap while the presenter handles the choice.
        janisFAB.setVisibility(View.GONE);
        // The adapter decides the branch. The unauthorized option is checked first, so it wins
        // over any selected receiver. Otherwise the selected receiver is passed with null as the
        // second argument.
        if (adapter.isUnauthorizedSelected()) {
            presenter.addUnauthorizedRecipient();
        } else {
            presenter.selectRecipient(adapter.getSelectedReceiver(), null);
        }
    }

    @Override
    public void showRecipients(List<Receiver> receivers) {
        adapter.setItems(receivers);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recipient_selector, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the adapter is built, so FAB taps reach onFabClicked.
        janisFAB.setPresenter(this);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new RecipientsAdapter();
        // Selecting a receiver shows the FAB again after onFabClicked hid it.
        adapter.setOnClickListener(new RecipientsAdapter.OnClickListener() {
            @Override
            public void onReceiverSelected() {
                janisFAB.setVisibility(View.VISIBLE);
            }
        });
        list.setAdapter(adapter);
        // init receives the activity as well as the view, and by now the adapter exists for
        // showRecipients to fill.
        presenter.init(getActivity(), this);
    }

    @Override
    public void setView(JanisFABContract.View view) {

    }
}
