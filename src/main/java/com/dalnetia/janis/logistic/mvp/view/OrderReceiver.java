/*
 * Compound view that shows client name, receiver name and receiver document in bound views, and
 * hides the document view when the document is empty.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;

public class OrderReceiver extends FrameLayout {

  @BindView(R.id.client_name) public TextView clientName;
  @BindView(R.id.receiver_name) public TextView receiverName;
  @BindView(R.id.receiver_doc_wrapper) public View receiverDocWrapper;
  @BindView(R.id.receiver_doc) public TextView receiverDoc;

  public OrderReceiver(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The layout must be inflated into this view before binding, or the four lookups fail.
    inflate(context, R.layout.view_order_receiver, this);
    ButterKnife.bind(this, this);
  }

  public void setClientName(String text) {
    clientName.setText(text);
  }

  public void setReceiverDoc(String text) {
    // text must not be null. An empty document hides the document view; otherwise the text is
    // shown as given and made visible again.
    if(text.isEmpty()){
      // Only the document text view is hidden and its old text is kept; receiverDocWrapper stays
      // as it is.
      receiverDoc.setVisibility(GONE);
    }else {
      receiverDoc.setText(text);
      receiverDoc.setVisibility(VISIBLE);
    }
  }

  public void setReceiverName(String text) {
    receiverName.setText(text);
  }
}
