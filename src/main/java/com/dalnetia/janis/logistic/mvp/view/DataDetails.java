/*
 * Row of icon, label and value, with icon and label taken from XML attributes and the value set
 * from code.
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

public class DataDetails extends LinearLayout {

    @BindView(R.id.data_icn)
    public ImageView icon;

    @BindView(R.id.data_label)
    public TextView label;

    @BindView(R.id.data_value)
    public TextView value;

    public DataDetails(Context context, AttributeSet attrs) {
        super(context,attrs,0,0);
        LinearLayout.inflate(context , R.layout.view_data_details, this);
        ButterKnife.bind(this, this);
        // Attribute 0 of themeAttrs is the icon, falling back to icn_user_blue; attribute 1 is the
        // label, which may be null and then shows empty text. The finally block recycles the
        // TypedArray even if a setter throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,StyleableAttrs.themeAttrs,0,0);
        try {
            setDataIcon(typedArray.getResourceId(0,R.drawable.icn_user_blue));
            setDataLabel(typedArray.getString(1));
        } finally {
            typedArray.recycle();
        }
    }

    public void setDataIcon(int icon) {
        this.icon.setImageResource(icon);
    }

    public void setDataLabel(String label) {
        this.label.setText(label);
    }

    public void setDataValue(String value) {
        this.value.setText(value);
    }
}
