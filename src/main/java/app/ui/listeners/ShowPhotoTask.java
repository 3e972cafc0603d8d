/*
 * A Runnable that shows a captured photo: it makes the fragment's controls visible, then puts the
 * bitmap into previewPhoto.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import com.dalnetia.janis.logistic.mvp.fragment.TakePictureFragment;

public final class ShowPhotoTask implements Runnable {
    public final TakePictureFragment fragment;
    public final Bitmap photo;

    public ShowPhotoTask(TakePictureFragment fragment, Bitmap photo) {
        this.fragment = fragment;
        this.photo = photo;
    }

    @Override
    public final void run() {
        fragment.setControlsVisible(true);
        // This touches views, so the task has to run on the main thread, for example when posted
        // through a main-looper Handler.
        fragment.previewPhoto.setImageBitmap(photo);
    }
}
