/*
 * Shows an image, a label, a problem button, and then either two styled subtitles or a block of
 * four route texts, all set from layout attributes at inflation. setLayoutVisivility picks the
 * visible group, so the subtitle setters may change hidden text. SummaryDetail_ViewBinding sends
 * problem-button clicks to the public ButtonProblemCallback field.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;

import app.route.StyleableAttrs;

public class SummaryDetail extends LinearLayout {

  public interface ButtonProblemCallback {
    void onClick(View view);
  }

  /**
   * Null until setButtonProblemCallback runs. The binding's listener calls it without a check, so
   * it must be set before the button can be clicked.
   */
  public ButtonProblemCallback ButtonProblemCallback;

  @BindView(R.id.button_rout_problem)
  public Button buttonRoutProblem;

  @BindView(R.id.image)
  public ImageView image;

  @BindView(R.id.layout_rout_detail)
  public LinearLayout layoutRoutDetail;

  @BindView(R.id.label)
  public TextView label;

  @BindView(R.id.rout_text1)
  public TextView routText1;

  @BindView(R.id.rout_text2)
  public TextView routText2;

  @BindView(R.id.rout_text3)
  public TextView routText3;

  @BindView(R.id.rout_text4)
  public TextView routText4;

  @BindView(R.id.subtitle1)
  public TextView subtitle1;

  @BindView(R.id.subtitle2)
  public TextView subtitle2;

  public SummaryDetail(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.view_summary_detail, this);
    ButterKnife.bind(this, this);

    // Indexes into StyleableAttrs.sheetAttrs are read out of order. Defaults apply only to missing
    // values: blue at 17 for subtitle1, grey4 at 14 and not bold for subtitle2, the route block
    // hidden, and a fallback drawable for the image.
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.sheetAttrs, 0, 0);
    setLabelText(a.getString(2));
    setSubtitle1Text(a.getString(10));
    setSubtitle1Color(a.getColor(8, getResources().getColor(R.color.blue)));
    // setTextSize reads the plain float as scaled pixels, so the default 17 means 17sp.
    setSubtitle1Size(a.getFloat(9, 17));
    setSubtitle2Text(a.getString(14));
    setSubtitle2Color(a.getColor(12, getResources().getColor(R.color.grey4)));
    setSubtitle2Size(a.getFloat(13, 14));
    setSubtitle2Bold(a.getBoolean(11, false));
    setRoutText1(a.getString(4));
    setRoutText2(a.getString(5));
    setRoutText3(a.getString(6));
    setRoutText4(a.getString(7));
    setLayoutVisivility(a.getBoolean(3, false));
    setButtonRoutProblemText(a.getString(1));
    setImageResource(a.getResourceId(0, R.drawable.icn_sleepy_driver));
    a.recycle();
  }

  public void setButtonProblemCallback(ButtonProblemCallback buttonProblemCallback) {
    ButtonProblemCallback = buttonProblemCallback;
  }

  public void setButtonRoutProblemText (String text) {
    buttonRoutProblem.setText(text);
  }

  public void setImageResource(int id) {
    image.setImageResource(id);
  }

  public void setLabelText(String text) {
    label.setText(text);
  }

  /**
   * The two groups exclude each other: true shows the route block and hides both subtitles, false
   * does the reverse, and GONE frees the hidden group's space.
   */
  public void setLayoutVisivility(boolean visible) {
    layoutRoutDetail.setVisibility(visible ? View.VISIBLE : View.GONE);
    subtitle1.setVisibility(visible ? View.GONE : View.VISIBLE);
    subtitle2.setVisibility(visible ? View.GONE : View.VISIBLE);
  }

  public void setRoutText1(String text) {
    routText1.setText(text);
  }

  public void setRoutText2(String text) {
    routText2.setText(text);
  }

  public void setRoutText3(String text) {
    routText3.setText(text);
  }

  public void setRoutText4(String text) {
    routText4.setText(text);
  }

  public void setSubtitle1Color(int color) {
    subtitle1.setTextColor(color);
  }

  public void setSubtitle1Size(float size) { subtitle1.setTextSize(size); }

  public void setSubtitle1Text(String text) {
    subtitle1.setText(text);
  }

  public void setSubtitle2Bold(boolean bold) {
    // Starts from the current typeface, so the family stays the same and only the style argument
    // changes.
    subtitle2.setTypeface(subtitle2.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL);
  }

  public void setSubtitle2Color(int color) {
    subtitle2.setTextColor(color);
  }

  public void setSubtitle2Size(float size) { subtitle2.setTextSize(size); }

  public void setSubtitle2Text(String text) {
    subtitle2.setText(text);
  }
}
