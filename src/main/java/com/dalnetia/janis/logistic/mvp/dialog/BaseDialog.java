/*
 * Common abstract parent for the app's dialogs, adding nothing to DialogFragment.
 */
package com.dalnetia.janis.logistic.mvp.dialog;

public abstract class BaseDialog extends androidx.fragment.app.DialogFragment {
}
