/*
 * Empty LinearLayout subclass whose only constructor is protected.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.widget.LinearLayout;

public class DeliveryFinalResume extends LinearLayout {

    protected DeliveryFinalResume() {
        super(null);
    }

}
