/*
 * Login-style button made of a label, left and right arrow icons and a progress spinner inside an
 * inner layout. The enabled state picks white or grey resources; loading hides the label and
 * icons, shows the white-tinted spinner and shrinks the inner layout to a 150-pixel circle.
 * isEnabled reports false while the spinner is showing, so callers can use it to block repeated
 * presses.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;

import app.route.StyleableAttrs;

public class ButtonLogin extends LinearLayout {

    @BindView(R.id.drawable_icon_left_button)
    public ImageView drawableIconLeftButton;

    @BindView(R.id.drawable_icon_right_button)
    public ImageView drawableIconRightButton;

    @BindView(R.id.text_button)
    public TextView textButton;

    @BindView(R.id.progressbar_button)
    public ProgressBar progressbarButton;

    @BindView(R.id.layout_button)
    public LinearLayout layoutButton;

    /**
     * Remembers the requested icon visibility so setLoading can restore it when loading ends.
     */
    private boolean iconLeftVisibility;

    private boolean iconRightVisibility;

    /**
     * Own enabled flag shadowing View's, read by setLoading and isEnabled.
     */
    private boolean enabled;

    public ButtonLogin(Context context, AttributeSet attrs) {
        super(context,attrs);
        LinearLayout.inflate(context, R.layout.view_button_login, this);
        ButterKnife.bind(this, this);
        // Indices into baseAttrs: 0 is the text, 1 enabled (default true), 2 left icon (default
        // false), 3 right icon (default true). The setters touch the bound views, so they must
        // follow ButterKnife.bind.
        TypedArray baseTypedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.baseAttrs, 0, 0);
        setEnabled(baseTypedArray.getBoolean(1, true));
        setText(baseTypedArray.getText(0).toString());
        setIconLeft(baseTypedArray.getBoolean(2, false));
        setIconRight(baseTypedArray.getBoolean(3, true));
        baseTypedArray.recycle();
        progressbarButton.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Does nothing and returns false on a disabled button; otherwise returns the requested state.
     * Leaving the loading state shows icons as VISIBLE or GONE, not the INVISIBLE used by
     * setIconLeft and setIconRight, and restores the enabled background.
     */
    public boolean setLoading(boolean loading) {
        if(!enabled){return false;}
        textButton.setVisibility(loading ? View.GONE : View.VISIBLE);
        drawableIconRightButton.setVisibility((!loading && iconRightVisibility) ? View.VISIBLE : View.GONE);
        drawableIconLeftButton.setVisibility((!loading && iconLeftVisibility) ? View.VISIBLE : View.GONE);
        progressbarButton.setVisibility(loading ? View.VISIBLE : View.GONE);
        layoutButton.setBackgroundResource(loading ? R.drawable.circle_blue : R.drawable.login_button_efect);
        // 150 is in pixels, so the circle's physical size varies with screen density.
        layoutButton.getLayoutParams().height = loading ? 150 : LayoutParams.WRAP_CONTENT;
        layoutButton.getLayoutParams().width = loading ? 150 : LayoutParams.WRAP_CONTENT;
        layoutButton.requestLayout();
        return loading;
    }

    @Override
    public boolean isEnabled() {
        return enabled && progressbarButton.getVisibility() == View.GONE;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        drawableIconRightButton.setImageResource(enabled ? R.drawable.icn_arrow_right_white : R.drawable.icn_arrow_right_grey);
        textButton.setTextColor(getResources().getColor(enabled ? R.color.white : R.color.grey2));
        layoutButton.setBackgroundResource(enabled ? R.drawable.login_button_efect : R.drawable.badge_gray_2_outline);
        drawableIconLeftButton.setImageResource(enabled ? R.drawable.icn_arrow_left_white : R.drawable.icn_arrow_left_grey);
    }

    /**
     * INVISIBLE keeps the icon's space, so the label does not shift.
     */
    public void setIconLeft(boolean visible) {
        iconLeftVisibility = visible;
        drawableIconLeftButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setIconRight(boolean visible) {
        iconRightVisibility = visible;
        drawableIconRightButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setText(String text){
        textButton.setText(text);
    }

}
