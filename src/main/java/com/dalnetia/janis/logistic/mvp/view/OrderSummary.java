/*
 * Compound view that shows a basket count, a basket item count and an item count; the middle one
 * goes through a formatted HTML string resource.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;

public class OrderSummary extends FrameLayout {

  @BindView(R.id.basket_count) public TextView basketCount;
  @BindView(R.id.basket_item_count) public TextView basketItemCount;
  @BindView(R.id.item_count) public TextView itemCount;

  public OrderSummary(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.view_order_summary, this);
    ButterKnife.bind(this, this);
  }

  public void setBasketCount(int count) {
    // The number is shown as plain digits, with no string resource involved.
    basketCount.setText(String.valueOf(count));
  }

  public void setBasketItemCount(int count) {
    // count is the format argument of the items string. The result is parsed as HTML, so markup in
    // that resource renders as styling. For example, a count of 3 is substituted before parsing.
    basketItemCount.setText(Html.fromHtml(getResources().getString(R.string.items, count)));
  }

  public void setItemCount(int count) {
    itemCount.setText(String.valueOf(count));
  }
}
