/*
 * Compresses a bitmap to a PNG with its own name in the cache directory and records the file's
 * absolute path in filePath, which callers read after encode returns.
 */
package app.logistic.core.route.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a PNG file in the app's cache, so it can be uploaded (and uploaded again
 * after a failure) from its path.
 */
public class ImageEncoder {

    /** Path of the written file, or null when it could not be written. */
    public String filePath;

    public void encode(Context context, Bitmap bitmap) {
        // System.nanoTime gives each call its own file name, so a second encode writes a new file
        // instead of overwriting the first.
        File file = new File(context.getCacheDir(), "image-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            filePath = file.getAbsolutePath();
        } catch (IOException e) {
            // Failing to open or close the file sets filePath to null, which also clears a path
            // left by an earlier call.
            filePath = null;
        }
    }
}
