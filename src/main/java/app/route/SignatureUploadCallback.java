/*
 * Uploads a signature image once the order step succeeds: the stored bytes are decoded, written to
 * a file by ImageEncoder, and that file's path is sent with a caption formatted from the order id.
 * The upload's outcome and any earlier failure both go to the wrapped callback.
 */
package app.route;

import android.content.Context;
import android.graphics.BitmapFactory;

import app.backend.sync.LogisticPresenter.Callback;
import app.logistic.core.route.image.ImageEncoder;
import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.service.payload.UploadImagePayload;

public class SignatureUploadCallback implements Callback<Order> {

    public final RouteManager manager;
    public final Context context;
    public final byte[] imageBytes;
    public final Callback callback;

    public SignatureUploadCallback(RouteManager manager, Context context, byte[] imageBytes, Callback callback) {
        this.manager = manager;
        this.context = context;
        this.imageBytes = imageBytes;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Order order) {
        ImageEncoder encoder = new ImageEncoder();
        // imageBytes must be non-null; decodeByteArray returns null when the bytes cannot be
        // decoded.
        encoder.encode(context, BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
        UploadImagePayload payload = new UploadImagePayload(
            encoder.filePath,
            context.getString(R.string.upload_signature_image, order.id)
        );
        manager.service.uploadImage(payload, null, callback);
    }

    @Override
    public void onFailure(Throwable exception) {
        callback.onFailure(exception);
    }

}
