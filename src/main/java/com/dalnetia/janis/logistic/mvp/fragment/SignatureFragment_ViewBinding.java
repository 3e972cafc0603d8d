/*
 * Binds the signature screen's views onto SignatureFragment and attaches its save and clear click
 * handlers. The save handler treats the progress bar's visibility as an in-flight guard. While the
 * bar is GONE it shows the bar, makes the save button unclickable, compresses the drawn bitmap to
 * JPEG and passes the bytes with the activity to the presenter. The clear handler wipes the
 * canvas, hides the save button and makes the fragment the signature view's touch listener again.
 * unbind nulls the fields and detaches both listeners.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;
import com.kyanogen.signatureview.SignatureView;

import java.io.ByteArrayOutputStream;

public class SignatureFragment_ViewBinding implements Unbinder {
  private SignatureFragment target;

  /**
   * Kept only so unbind can detach the save button's listener.
   */
  private View view7f080207;

  private View view7f0800af;

  public SignatureFragment_ViewBinding(final SignatureFragment target, View source) {
    this.target = target;

    View view;
    target.signatureWrapper = Utils.findRequiredView(source, R.id.signatureViewWrapper, "field 'signatureWrapper'");
    target.signatureView = Utils.castView(Utils.findRequiredView(source, R.id.signatureView, "field 'signatureView'"), R.id.signatureView, "field 'signatureView'", SignatureView.class);
    view = Utils.findRequiredView(source, R.id.saveSignature, "field 'saveButton' and method 'saveSignatureClicked'");
    target.saveButton = view;
    view7f080207 = view;
    // The handler reads buttonProgress, which is bound further down. It only does so when a click
    // arrives, and that happens after this constructor has returned.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        SignatureFragment fragment = target;
        // GONE means no save is running. A tap while the bar is VISIBLE does nothing, so repeated
        // taps cannot send the signature twice.
        if (fragment.buttonProgress.getVisibility() == View.GONE) {
          fragment.buttonProgress.setVisibility(View.VISIBLE);
          fragment.saveButton.setClickable(false);
          fragment.saveButton.setFocusable(false);
          Bitmap signatureBitmap = fragment.signatureView.getSignatureBitmap();
          ByteArrayOutputStream stream = new ByteArrayOutputStream();
          // Quality 90 on the 0–100 JPEG scale, written into memory. The whole byte array then
          // goes to the presenter in one call.
          signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
          fragment.presenter.saveSignature(fragment.getActivity(), stream.toByteArray());
        }
      }
    });
    target.buttonProgress = Utils.castView(Utils.findRequiredView(source, R.id.saveSignatureProgress, "field 'buttonProgress'"), R.id.saveSignatureProgress, "field 'buttonProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.clearSignature, "method 'clearSignatureClicked'");
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        SignatureFragment fragment = target;
        fragment.getView().invalidate();
        // Clear the drawn signature and redraw an empty canvas
        SignatureView signatureView = fragment.signatureView;
        signatureView.clearCanvas();
        signatureView.postInvalidate();
        // The save button is hidden once the canvas is empty. The fragment is set back as touch
        // listener, so its own touch handling decides when drawing starts again.
        fragment.saveButton.setVisibility(View.GONE);
        fragment.signatureView.setOnTouchListener(fragment);
      }
    });
  }

  @Override
  public void unbind() {
    SignatureFragment target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signatureWrapper = null;
    target.signatureView = null;
    target.saveButton = null;
    target.buttonProgress = null;

    view7f080207.setOnClickListener(null);
    view7f080207 = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
  }
}
