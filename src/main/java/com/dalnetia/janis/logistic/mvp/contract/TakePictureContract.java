/*
 * Declares the camera screen: the presenter opens and closes the camera, takes a TextureView for
 * the preview, takes, discards or submits a photo and handles the flash, while the view shows the
 * captured bitmap, a camera error and the flash button's icon and visibility.
 */
package com.dalnetia.janis.logistic.mvp.contract;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;

import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

public interface TakePictureContract {

    interface Presenter extends BasePresenter {
        void setView(View view);
        void submitPhoto(Context context);
        void closeCamera();
        void openCamera();
        void setPreviewTexture(TextureView textureView);
        void onClickFlashCameraButton();
        void discardPhoto();
        void toggleFlash();
        void takePicture();
    }

    interface View {
        void showPhoto(Bitmap bitmap);
        void showCameraError();
        /**
         * Takes an icon resource id, unlike the visibility passed to
         * setFlashButtonVisibility.
         */
        void setFlashIcon(int iconResId);
        void setFlashButtonVisibility(int visibility);
    }
}
