/*
 * Binds ButtonLogin's view fields: the constructor looks up each id in the source view, checks it
 * exists and has the expected type, and assigns it to the target; unbind nulls those fields.
 * Construction fails when any id is missing or mistyped, and a second unbind throws
 * IllegalStateException because the target reference is cleared on the first.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.Utils;

public class ButtonLogin_ViewBinding implements Unbinder {
    private ButtonLogin target;

    public ButtonLogin_ViewBinding(ButtonLogin target, View source) {
        this.target = target;

        target.textButton = Utils.castView(Utils.findRequiredView(source, R.id.text_button, "field 'textButton'"), R.id.text_button, "field 'textButton'", TextView.class);
        target.drawableIconRightButton = Utils.castView(Utils.findRequiredView(source, R.id.drawable_icon_right_button, "field 'drawableIconRightButton'"), R.id.drawable_icon_right_button, "field 'drawableIconRightButton'", ImageView.class);
        target.drawableIconLeftButton = Utils.castView(Utils.findRequiredView(source, R.id.drawable_icon_left_button, "field 'drawableIconLeftButton'"), R.id.drawable_icon_left_button, "field 'drawableIconLeftButton'", ImageView.class);
        target.progressbarButton = Utils.castView(Utils.findRequiredView(source, R.id.progressbar_button, "field 'progressbarButton'"), R.id.progressbar_button, "field 'progressbarButton'", ProgressBar.class);
        target.layoutButton = Utils.castView(Utils.findRequiredView(source, R.id.layout_button, "field 'layoutButton'"), R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied into a local and cleared before the fields are nulled, so the binding holds no
        // reference to the view after unbind.
        ButtonLogin target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textButton = null;
        target.drawableIconRightButton = null;
        target.drawableIconLeftButton = null;
        target.progressbarButton = null;
        target.layoutButton = null;
    }

}
