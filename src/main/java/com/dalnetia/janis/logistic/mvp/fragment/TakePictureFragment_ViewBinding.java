/*
 * Connects a TakePictureFragment to the views in its layout. The constructor looks up each view by
 * id, casts it to the type of the matching field and stores it on the fragment. It also sends
 * clicks on five buttons to the fragment's handler methods, and keeps each of those five views in
 * a field of its own. unbind() undoes all of this once; a second call throws
 * IllegalStateException.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.JanisFAB;

public class TakePictureFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind call is detected.
   */
  private TakePictureFragment target;

  /**
   * This and the four View fields below keep the clickable views themselves, so unbind can still
   * remove their listeners after the fragment's fields are cleared.
   */
  private View view7f0800b9;

  private View view7f0800e7;

  private View view7f0801b0;

  private View view7f08011a;

  private View view7f080264;

  public TakePictureFragment_ViewBinding(final TakePictureFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView fails with an exception. If the view
    // has a different type, castView fails the same way, so a layout mismatch shows up as soon as
    // binding runs.
    target.previewPhoto = Utils.castView(Utils.findRequiredView(source, R.id.preview_photo, "field 'previewPhoto'"), R.id.preview_photo, "field 'previewPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onConfirmPhoto'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", JanisFAB.class);
    view7f0800b9 = view;
    // The debouncing listener ignores further clicks until the first one is handled, so a double
    // tap calls onConfirmPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.discard_button, "field 'discardButton' and method 'onDiscardPhoto'");
    target.discardButton = Utils.castView(view, R.id.discard_button, "field 'discardButton'", JanisFAB.class);
    view7f0800e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiscardPhoto();
      }
    });
    // The view bound as nextButton calls onSkipPhoto, not a method named after "next".
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onSkipPhoto'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", JanisFAB.class);
    view7f0801b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.flash_camera_button, "field 'flashCameraButton' and method 'onClickFlashCameraButton'");
    target.flashCameraButton = Utils.castView(view, R.id.flash_camera_button, "field 'flashCameraButton'", ImageButton.class);
    view7f08011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFlashCameraButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.take_picture_button, "field 'takePictureButton' and method 'onTakeButtonClick'");
    target.takePictureButton = Utils.castView(view, R.id.take_picture_button, "field 'takePictureButton'", ImageButton.class);
    view7f080264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeButtonClick();
      }
    });
    target.mTextureView = Utils.castView(Utils.findRequiredView(source, R.id.camera_preview, "field 'mTextureView'"), R.id.camera_preview, "field 'mTextureView'", TextureView.class);
    target.confirmButtonProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.confirm_button_progress, "field 'confirmButtonProgressBar'"), R.id.confirm_button_progress, "field 'confirmButtonProgressBar'", ProgressBar.class);
    // This one stays a plain View with no cast, so any view type in the layout is accepted.
    target.confirmButtonWrapper = Utils.findRequiredView(source, R.id.confirm_button_wrapper, "field 'confirmButtonWrapper'");
  }

  @Override
  public void unbind() {
    TakePictureFragment target = this.target;
    // Reading target into a local first lets the fields below be cleared after this.target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewPhoto = null;
    target.confirmButton = null;
    target.discardButton = null;
    target.nextButton = null;
    target.flashCameraButton = null;
    target.takePictureButton = null;
    target.mTextureView = null;
    target.confirmButtonProgressBar = null;
    target.confirmButtonWrapper = null;

    // Each anonymous listener holds the final target parameter, so it must be detached here, or
    // the views would keep the fragment alive after unbinding.
    view7f0800b9.setOnClickListener(null);
    view7f0800b9 = null;
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
    view7f0801b0.setOnClickListener(null);
    view7f0801b0 = null;
    view7f08011a.setOnClickListener(null);
    view7f08011a = null;
    view7f080264.setOnClickListener(null);
    view7f080264 = null;
  }
}
