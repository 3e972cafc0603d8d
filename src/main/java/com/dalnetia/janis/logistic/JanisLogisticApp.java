/*
 * Exposes the running Application object through a static field that its constructor sets.
 */
package com.dalnetia.janis.logistic;

import android.app.Application;

public class JanisLogisticApp extends Application {

    public static JanisLogisticApp instance;

    public JanisLogisticApp() {
        instance = this;
    }
}
