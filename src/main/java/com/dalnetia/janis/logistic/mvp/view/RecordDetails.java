/*
 * Shows a primary and a secondary line, each with an icon, a label and a time, set from layout
 * attributes at inflation and through setters later. The constructor reads no time attribute, so
 * only code sets the times. The secondary line can drop its background and can hide its icon,
 * which makes its label bold.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;

import app.route.StyleableAttrs;

public class RecordDetails extends LinearLayout {
  @BindView(R.id.primary_icon)
  public ImageView primaryIcon;

  @BindView(R.id.primary_label)
  public TextView primaryLabel;

  @BindView(R.id.primary_time)
  public TextView primaryTime;

  @BindView(R.id.secondary_icon)
  public ImageView secondaryIcon;

  @BindView(R.id.secondary_label)
  public TextView secondaryLabel;

  @BindView(R.id.secondary_layout)
  public LinearLayout secondaryLayout;

  @BindView(R.id.secondary_time)
  public TextView secondaryTime;

  public RecordDetails(Context context, AttributeSet attrs) {
    super(context, attrs, 0, 0);
    inflate(context, R.layout.view_record_details, this);
    ButterKnife.bind(this, this);

    // Reads the StyleableAttrs.buttonAttrs set by index. 0 and 2 are icon resources with the same
    // default drawable, and 1 and 3 are labels. 4 and 5 are booleans that both default to true, so
    // with neither set the background stays and the secondary icon shows.
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.buttonAttrs, 0, 0);
    try {
      setPrimaryIcon(a.getResourceId(0, R.drawable.icn_basket_dark));
      setPrimaryLabel(a.getString(1));
      setSecundaryIcon(a.getResourceId(2, R.drawable.icn_basket_dark));
      setSecundaryLabel(a.getString(3));
      setShowLinesLayout(a.getBoolean(4, true));
      setShowSecondaryIcon(a.getBoolean(5, true));
    } finally {
      a.recycle();
    }
  }

  public void setPrimaryIcon(int resourceId) {
    primaryIcon.setImageResource(resourceId);
  }

  public void setPrimaryLabel(String text) {
    primaryLabel.setText(text);
  }

  public void setPrimaryTime(String time) {
    primaryTime.setText(time);
  }

  public void setSecundaryIcon(int resourceId) {
    secondaryIcon.setImageResource(resourceId);
  }

  public void setSecundaryLabel(String text) {
    secondaryLabel.setText(text);
  }

  public void setSecundaryTime(String time) {
    secondaryTime.setText(time);
  }

  /**
   * Only removes the background; passing true later does not bring one back.
   */
  public void setShowLinesLayout(boolean show) {
    if (!show) {
      secondaryLayout.setBackground(null);
    }
  }

  /**
   * Hiding the icon makes the label bold. Showing it sets the label's padding to zero but does not
   * undo a bold typeface set earlier.
   */
  public void setShowSecondaryIcon(boolean show) {
    secondaryIcon.setVisibility(show ? VISIBLE : GONE);
    if (show) {
      secondaryLabel.setPadding(0, 0, 0, 0);
    } else {
      secondaryLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
  }
}
