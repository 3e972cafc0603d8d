/*
 * Shows one package row, an icon, a label and a quantity text, filled from layout attributes when
 * inflated and changed later through the public setters. The layout is inflated before
 * ButterKnife.bind runs, because the bound views are found inside that inflated content.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;

import app.route.StyleableAttrs;

public class PackageDetails extends LinearLayout {
  @BindView(R.id.package_icn)
  public ImageView icon;

  @BindView(R.id.package_label)
  public TextView label;

  @BindView(R.id.quantity)
  public TextView quantity;

  public PackageDetails(Context context, AttributeSet attrs) {
    super(context, attrs, 0, 0);
    inflate(context, R.layout.view_package_details, this);
    ButterKnife.bind(this, this);

    // Reads the StyleableAttrs.panelAttrs set by index: 0 is an icon resource, 1 a label string
    // and 2 a quantity text color. The finally block recycles the TypedArray even if a setter
    // throws.
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.panelAttrs, 0, 0);
    try {
      setIcon(a.getResourceId(0, R.drawable.icn_basket_dark));
      setLabel(a.getString(1));
      // The default is the quantity's current color, so with no color attribute the color from the
      // layout stays as it is.
      setQuantityColor(a.getColor(2, quantity.getCurrentTextColor()));
    } finally {
      a.recycle();
    }
  }

  private void setQuantityColor(int color) {
    quantity.setTextColor(color);
  }

  /**
   * Passes current and total, in that order, as the two format arguments of
   * packages_partial_counter. This replaces any plain number written by setQuantity.
   */
  public void setPartialCounter(int current, int total) {
    quantity.setText(getResources().getString(R.string.packages_partial_counter, current, total));
  }

  public void setIcon(int resourceId) {
    icon.setImageResource(resourceId);
  }

  public void setLabel(String text) {
    label.setText(text);
  }

  public void setQuantity(int q) {
    quantity.setText(String.valueOf(q));
  }
}
