/*
 * Runs the photo capture screen: live camera preview, capture, then confirm, discard or skip. The
 * presenter comes from the host activity through CameraPresenterProvider and receives the
 * TextureView and this view. The camera opens in onResume and closes in onPause. After capture the
 * presenter calls showPhoto, which switches to preview mode on the UI thread, and discarding
 * switches back. Confirm and skip both submit through presenter.submitPhoto, each with its own
 * guard against repeated taps.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.activity.CameraPresenterProvider;
import com.dalnetia.janis.logistic.mvp.contract.TakePictureContract;
import com.dalnetia.janis.logistic.mvp.view.JanisFAB;

public class TakePictureFragment extends Fragment
    implements TakePictureContract.View {

  @BindView(R.id.camera_preview)
  public TextureView mTextureView;
  @BindView(R.id.preview_photo)
  public ImageView previewPhoto;
  @BindView(R.id.confirm_button_wrapper)
  public View confirmButtonWrapper;
  @BindView(R.id.confirm_button)
  public JanisFAB confirmButton;
  @BindView(R.id.discard_button)
  public JanisFAB discardButton;
  @BindView(R.id.next_button)
  public JanisFAB nextButton;

  @BindView(R.id.flash_camera_button)
  public ImageButton flashCameraButton;
  @BindView(R.id.take_picture_button)
  public ImageButton takePictureButton;
  @BindView(R.id.confirm_button_progress)
  public ProgressBar confirmButtonProgressBar;
  private TakePictureContract.Presenter presenter;

  /**
   * Set by showCameraError and never cleared here. It keeps the next button hidden through every
   * later setControlsVisible call.
   */
  private boolean hideSkipButton;

  /**
   * Switches between two groups. True shows the photo preview, the confirm wrapper and the discard
   * button. False shows the camera texture, the flash button, the capture button and next. Next is
   * hidden in preview mode, and also in camera mode once hideSkipButton is set.
   */
  public final void setControlsVisible(boolean showPreview) {
    int previewVisibility = showPreview ? View.VISIBLE : View.GONE;
    int screenAndBtsVisibility = !showPreview ? View.VISIBLE : View.GONE;

    confirmButtonWrapper.setVisibility(previewVisibility);
    previewPhoto.setVisibility(previewVisibility);
    discardButton.setVisibility(previewVisibility);
    nextButton.setVisibility(hideSkipButton ? View.GONE : screenAndBtsVisibility);

    flashCameraButton.setVisibility(screenAndBtsVisibility);
    mTextureView.setVisibility(screenAndBtsVisibility);
    takePictureButton.setVisibility(screenAndBtsVisibility);
  }

  @OnClick
  public void onClickFlashCameraButton() {
    presenter.onClickFlashCameraButton();
  }

  @OnClick
  public void onTakeButtonClick() {
    presenter.takePicture();
  }

  @OnClick
  public void onDiscardPhoto() {
    // Controls flip back to camera mode before the presenter is told, so the live preview is
    // visible when the presenter resumes it.
    setControlsVisible(false);
    presenter.discardPhoto();
  }

  @OnClick
  public void onConfirmPhoto() {
    // The progress bar's visibility guards the submit. While it is VISIBLE, further taps on
    // confirm are ignored.
    if (this.confirmButtonProgressBar.getVisibility() == View.GONE) {
      this.confirmButtonProgressBar.setVisibility(View.VISIBLE);
      this.confirmButton.setFocusable(false);
      this.confirmButton.setClickable(false);
      presenter.submitPhoto(getActivity());
    }
  }

  @OnClick
  public void onSkipPhoto() {
    // Disabled on the first tap so repeated taps cannot call submitPhoto again.
    if (this.nextButton.isEnabled()) {
      this.nextButton.setEnabled(false);
      presenter.submitPhoto(getActivity());
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The host activity must implement CameraPresenterProvider, otherwise this cast throws. The
    // presenter gets the texture and this view before onResume opens the camera.
    this.presenter = ((CameraPresenterProvider)getActivity()).getCameraPresenter();
    this.presenter.setPreviewTexture(mTextureView);
    this.presenter.setView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_take_picture, container, false);
  }

  @Override
  public void onPause() {
    super.onPause();
    // The camera is released whenever the fragment leaves the foreground. onResume opens it again.
    presenter.closeCamera();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Applied on every resume, so the user's rotation preference governs this screen even if
    // another screen set a fixed orientation.
    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    presenter.openCamera();
  }

  @Override public void showCameraError() {
    hideSkipButton = true;
    nextButton.setVisible(!hideSkipButton);
  }

  @Override public void setFlashButtonVisibility(int visibility) {
    flashCameraButton.setVisibility(visibility);
  }

  @Override
  public void setFlashIcon(int drawableRes) {
    flashCameraButton.setImageResource(drawableRes);
  }

  @Override
  public void showPhoto(Bitmap bitmap) {
    // showPhoto may be called from a non-UI thread, so the bitmap and visibility changes are
    // posted to the UI thread.
    getActivity().runOnUiThread(() -> {
      previewPhoto.setImageBitmap(bitmap);
      setControlsVisible(true);
    });
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding here runs before onActivityCreated, so mTextureView is already set when the
    // presenter receives it.
    ButterKnife.bind(this, view);
    // Tints the spinner white, with SRC_IN keeping its shape and replacing its color.
    confirmButtonProgressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
  }

  public static final String TAG = "takePictureFragment";
}
