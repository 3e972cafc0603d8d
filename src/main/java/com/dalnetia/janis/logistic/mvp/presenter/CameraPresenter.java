/*
 * Drives a camera2 back-camera preview into a TextureView and keeps a frozen preview frame as the
 * address photo, which it uploads as JPEG before the summary step. Control runs openCamera,
 * openBackCamera, the device callback, startPreview, the session callback, then repeatPreview.
 * Every callback arrives on the main-thread handler, so cameraDevice, session and previewRequest
 * fill in that order and later calls read them. setView and setPreviewTexture must be called
 * before openCamera, and bindBottomNavigationListener before submitPhoto. flashOn and photo
 * survive closeCamera, and the next preview applies the flash setting again.
 */
package com.dalnetia.janis.logistic.mvp.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.activity.DeliveryActivity;
import com.dalnetia.janis.logistic.mvp.contract.TakePictureContract;
import com.dalnetia.janis.logistic.mvp.model.OrderModel;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import app.backend.sync.LogisticPresenter;
import app.logistics.core.common.views.ErrorView;
import app.route.AddressImageUploadCallback;
import app.route.RouteManager;

/**
 * Address photo step on camera2: the back camera previews into the fragment's TextureView and the
 * photo is the preview frame at the shutter. openCamera runs on resume and closeCamera on pause;
 * discardPhoto resumes the preview, and submitPhoto uploads the photo, if one was taken, and goes on.
 */
public class CameraPresenter implements TakePictureContract.Presenter, TextureView.SurfaceTextureListener {

    private final DeliveryActivity activity;
    private final OrderModel orderModel;
    /**
     * Camera device and session callbacks are posted to the main looper, so they touch the fields
     * on the same thread as the view calls.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TakePictureContract.View view;
    private TextureView textureView;
    private DeliveryPresenter.BottomNavigationListener bottomNavigationListener;

    private CameraDevice cameraDevice;
    private CameraCaptureSession session;
    private CaptureRequest.Builder previewRequest;
    /**
     * Kept across camera restarts; the next repeatPreview reapplies it, and openBackCamera shows
     * the matching icon.
     */
    private boolean flashOn = false;
    /**
     * A null photo means none was taken, so submitPhoto skips the upload.
     */
    private Bitmap photo;

    /**
     * errorView is the host screen; camera failures are shown by the step's own view.
     */
    public CameraPresenter(DeliveryActivity activity, ErrorView errorView, OrderModel orderModel) {
        this.activity = activity;
        this.orderModel = orderModel;
    }

    public void bindBottomNavigationListener(DeliveryPresenter.BottomNavigationListener listener) {
        this.bottomNavigationListener = listener;
    }

    @Override
    public void setView(TakePictureContract.View view) {
        this.view = view;
    }

    @Override
    public void setPreviewTexture(TextureView textureView) {
        this.textureView = textureView;
    }

    /** Opens the camera once the texture can take frames. */
    @Override
    public void openCamera() {
        // If the texture is not ready yet, this presenter waits as its listener, and
        // onSurfaceTextureAvailable opens the camera later.
        if (textureView.isAvailable()) {
            openBackCamera();
        } else {
            textureView.setSurfaceTextureListener(this);
        }
    }

    /** Releases the camera. */
    @Override
    public void closeCamera() {
        // The session is closed before its device, and both fields are cleared so discardPhoto and
        // toggleFlash skip repeatPreview while the camera is closed.
        if (session != null) session.close();
        if (cameraDevice != null) cameraDevice.close();
        session = null;
        cameraDevice = null;
    }

    /** Takes the frame on the preview as the photo and holds the preview. */
    @Override
    public void takePicture() {
        // getBitmap gives null when the texture has no surface yet; the step then stays unchanged
        // and keeps no photo.
        Bitmap bitmap = textureView.getBitmap();
        if (bitmap == null) return;
        photo = bitmap;
        try {
            // Stopping the repeating request freezes the on-screen frame on the photo. If this
            // fails, the error is shown but the photo is still kept and displayed.
            if (session != null) session.stopRepeating();
        } catch (CameraAccessException e) {
            view.showCameraError();
        }
        view.showPhoto(bitmap);
    }

    /** Discards the photo and resumes the preview. */
    @Override
    public void discardPhoto() {
        photo = null;
        if (session != null) repeatPreview();
    }

    /** Uploads the photo when one was taken, then goes on to the next step. */
    @Override
    public void submitPhoto(Context context) {
        // With no photo the step advances straight away, without an upload.
        if (photo == null) {
            bottomNavigationListener.showSummaryStep();
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The frame is encoded as JPEG at quality 90 into memory, and the bytes are handed to the
        // upload callback.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        // The upload runs inside the callback given to loadCurrentOrder. Only onSuccess moves to
        // the summary step.
        orderModel.loadCurrentOrder(new AddressImageUploadCallback(RouteManager.getInstance(), context, stream.toByteArray(),
                new LogisticPresenter.Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        bottomNavigationListener.showSummaryStep();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                }));
    }

    @Override
    public void onClickFlashCameraButton() {
        toggleFlash();
    }

    @Override
    public void toggleFlash() {
        flashOn = !flashOn;
        view.setFlashIcon(flashOn ? R.drawable.icn_flash_on : R.drawable.icn_flash_off);
        // Without a session the new setting waits until onConfigured calls repeatPreview.
        if (session != null) repeatPreview();
    }

    private void openBackCamera() {
        CameraManager manager = activity.getCameraManager();
        try {
            String cameraId = null;
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // The first camera in the list is taken, then replaced by each back-facing one.
                // For ids "0" front and "1" back, "1" wins; with no back-facing camera the first
                // id stays.
                if (cameraId == null || (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK)) {
                    cameraId = id;
                }
            }
            // cameraId stays null only when the device lists no cameras at all.
            if (cameraId == null) {
                view.showCameraError();
                return;
            }
            Boolean hasFlash = manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            // The flash button is shown only when the characteristic is present and true; a
            // missing value hides it.
            view.setFlashButtonVisibility(Boolean.TRUE.equals(hasFlash) ? View.VISIBLE : View.GONE);
            view.setFlashIcon(flashOn ? R.drawable.icn_flash_on : R.drawable.icn_flash_off);
            // Opening is asynchronous: cameraDevice is null until onOpened runs on the handler.
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                    view.showCameraError();
                }
            }, handler);
        } catch (CameraAccessException | SecurityException e) {
            view.showCameraError();
        }
    }

    private void startPreview() {
        // The preview request and the session both target this single surface, so getBitmap reads
        // the same frames the camera renders.
        final Surface surface = new Surface(textureView.getSurfaceTexture());
        try {
            // The builder is kept in a field so repeatPreview can rebuild the request whenever the
            // flash mode changes.
            previewRequest = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequest.addTarget(surface);
            cameraDevice.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession cameraCaptureSession) {
                    // The session must be stored before repeatPreview runs, because repeatPreview
                    // reads the field.
                    session = cameraCaptureSession;
                    repeatPreview();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
                    view.showCameraError();
                }
            }, handler);
        } catch (CameraAccessException e) {
            view.showCameraError();
        }
    }

    /** The flash lights the preview, since the photo is taken from it. */
    private void repeatPreview() {
        // Torch mode keeps the flash lit continuously, so the frame grabbed by takePicture is lit
        // too.
        previewRequest.set(CaptureRequest.FLASH_MODE, flashOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        try {
            session.setRepeatingRequest(previewRequest.build(), null, handler);
        } catch (CameraAccessException e) {
            view.showCameraError();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        openBackCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
