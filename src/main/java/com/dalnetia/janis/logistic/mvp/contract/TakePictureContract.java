package com.dalnetia.janis.logistic.mvp.contract;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;

import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

public interface TakePictureContract {

    interface Presenter extends BasePresenter {
        void setView(View view);
        void initCamera(Context context);
        void openCamera();
        void capturePhoto();
        /**
         * Gives the presenter the TextureView used for the camera preview.
         */
        void setPreviewTexture(TextureView textureView);
        void onClickFlashCameraButton();
        void switchCamera();
        void toggleFlash();
        void takePicture();
    }

    interface View {
        void showPhoto(Bitmap bitmap);
        void showCameraError();
        /**
         * Takes an icon resource id, kept separate from the int flash mode passed to
         * showFlashMode.
         */
        void setFlashIcon(int iconResId);
        void showFlashMode(int flashMode);
    }
}
