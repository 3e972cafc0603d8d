/*
 * Card showing a person's name, document id and phone, titled as client or receiver from a layout
 * attribute. Tapping the phone hands the shown number to the presenter's callClientPhone.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.contract.ClientDetailsContract;

import app.route.StyleableAttrs;

public class ClientDetails extends LinearLayout {

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.ID)
    public TextView ID;

    @BindView(R.id.phone)
    public TextView phone;

    @BindView(R.id.phone_title)
    public TextView phoneTitle;

    private ClientDetailsContract.ClientPhonePresenter presenter;

    public ClientDetails(Context context, AttributeSet attrs) {
        super(context,attrs,0,0);
        LinearLayout.inflate(context,R.layout.view_client_details,this);
        ButterKnife.bind(this, this);
        // Attribute 0 of labelAttrs picks the receiver title when true; when absent, the client
        // title is used.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,StyleableAttrs.labelAttrs, 0, 0);
        setAnotherPersonReceiving(typedArray.getBoolean(0,false));
        typedArray.recycle();
    }

    public void setName(String clientName) {
            name.setText(clientName);
    }

    public void setID(String clientID) {
        ID.setText(clientID);
    }

    /**
     * Reveals the phone row together with its title, which setName and setID never touch.
     */
    public void setPhone(String clientPhone) {
        phoneTitle.setVisibility(View.VISIBLE);
        phone.setVisibility(View.VISIBLE);
        phone.setText(clientPhone);
    }

    private void setAnotherPersonReceiving(boolean anotherPerson) {
        title.setText(anotherPerson ? R.string.client_details_receiver_title : R.string.client_details_title);
    }

    /**
     * Reads the number back from the TextView, so it dials whatever setPhone last displayed;
     * setPresenter must have run before the first tap.
     */
    @OnClick
    public void onPhoneClicked() {
        presenter.callClientPhone(getContext(),phone.getText().toString());
    }

    public void setPresenter(ClientDetailsContract.ClientPhonePresenter presenter) {
        this.presenter = presenter;
    }
}
