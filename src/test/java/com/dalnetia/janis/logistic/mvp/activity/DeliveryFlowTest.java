/*
 * Drives the delivery screens under Robolectric with route 10234 fetched from StubBackend and its
 * first order marked arrived. setUp resets the app's statics, starts the stub, logs the driver in
 * and waits for the route. Each test then builds DeliveryConfirmationActivity or DeliveryActivity
 * and walks one path: not delivered through the motive tree, delivered to a listed or unauthorized
 * receiver, signature, and photo taken or skipped. Assertions read the fragment in
 * R.id.fragment_container and the requests the stub recorded.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dalnetia.janis.logistic.TestApp.clickRow;
import static com.dalnetia.janis.logistic.TestApp.idle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.TestApp;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.mvp.dialog.MotivesDialog;
import com.dalnetia.janis.logistic.mvp.dialog.UnauthorizedRecipientDialog;
import com.dalnetia.janis.logistic.mvp.fragment.DeliveryFinalResumeFragment;
import com.dalnetia.janis.logistic.mvp.fragment.SignatureFragment;
import com.dalnetia.janis.logistic.mvp.fragment.TakePictureFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.function.BooleanSupplier;

import app.route.RouteManager;
import stubs.backend.StubBackend;

/** The delivery screens against the stub server, with route 10234 loaded and one order arrived. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryFlowTest {

    private StubBackend stub;
    /**
     * First order of the loaded route, the same object the manager's route holds, so the setters
     * in setUp change the manager's copy.
     */
    private Order order;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Reset comes before the stub and driverLoggedIn so getInstance builds a new manager with
        // a fresh SettingsStore.
        TestApp.reset(app);
        stub = StubBackend.start();
        stub.pointAppAt(app);
        TestApp.bindReportService(app);
        RouteManager rm = TestApp.driverLoggedIn(app, "10234");
        // The callback ignores its answer; setUp polls rm.route instead.
        rm.refreshRoute(true, new app.backend.sync.LogisticPresenter.Callback() {
            @Override public void onSuccess(Object result) { }
            @Override public void onFailure(Throwable throwable) { }
        });
        waitFor(() -> rm.route != null);
        order = rm.route.orders.get(0);
        // Arrival is now and the start 25 minutes earlier (25*60*1000 ms), so the screens open as
        // for a driver who has just arrived.
        order.setStatus(Order.Status.ARRIVED);
        order.setStartedTime(System.currentTimeMillis() - 25 * 60 * 1000);
        order.setArrivedTime(System.currentTimeMillis());
    }

    @After
    public void tearDown() {
        idle(); // lets ButterKnife's click debouncing re-arm before the next test
        stub.stop();
    }

    /**
     * Three taps walk from the top motive down to leaf type 212. The button then stores it on the
     * order and opens DeliveryActivity at the photo step through the fragment_tag extra.
     */
    @Test
    public void notDeliveredWalksTheMotiveTreeToThePhotoStep() {
        DeliveryConfirmationActivity activity = Robolectric.buildActivity(DeliveryConfirmationActivity.class).setup().get();
        activity.findViewById(R.id.button_not_delivered_wrapper).performClick();
        // The dialog is shown asynchronously, so the test waits for its tag before reading it.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MotivesDialog") != null);
        MotivesDialog dialog = (MotivesDialog) activity.getSupportFragmentManager().findFragmentByTag("MotivesDialog");

        clickRow(dialog.list, "Rechazo del cliente");
        clickRow(dialog.list, "Producto dañado");
        clickRow(dialog.list, "Producto golpeado");
        dialog.button.performClick();
        idle();

        assertEquals(212, order.getNotDeliveredMotiveType().id);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("takePictureFragment", next.getStringExtra("fragment_tag"));
        // DeliveryActivity is built from that very intent, to check that it opens at the step the
        // extra names.
        DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class, next).setup().get();
        idle();
        assertTrue(step(delivery) instanceof TakePictureFragment);
    }

    @Test
    public void deliveredShowsTheReceivers() {
        DeliveryConfirmationActivity activity = Robolectric.buildActivity(DeliveryConfirmationActivity.class).setup().get();
        idle();
        View clientName = activity.findViewById(R.id.client_details).findViewById(R.id.name);
        int[] at = new int[2];
        clientName.getLocationInWindow(at);
        // The client name must be laid out and its right edge, at[0] plus its width, must stay
        // within the window.
        assertTrue(clientName.getWidth() > 0 && at[0] + clientName.getWidth() <= activity.getWindow().getDecorView().getWidth());
        activity.findViewById(R.id.button_delivered).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Without fragment_tag, DeliveryActivity opens on the receiver list this test reads next.
        assertNull(next.getStringExtra("fragment_tag"));

        DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class, next).setup().get();
        RecyclerView list = delivery.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // One row per receiver, plus one for the unauthorized option when the order allows it.
        int extra = order.allowUnauthorizedPeople ? 1 : 0;
        assertEquals(order.receivers.size() + extra, list.getAdapter().getItemCount());
        // Unspecified measure specs, then an explicit layout, so the RecyclerView creates its
        // child rows and getChildAt(0) returns the first receiver.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(order.receivers.get(0).name, ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aListedReceiverLeadsToTheSignature() {
        DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class).setup().get();
        RecyclerView list = delivery.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        clickRow(list, order.receivers.get(0).name);
        View row = list.getChildAt(0);
        row.performClick();
        row.performClick(); // a double tap: the second comes before the list is laid out again
        delivery.findViewById(R.id.fab).performClick();
        // After the extra taps, the fab must still lead to SignatureFragment.
        waitFor(() -> step(delivery) instanceof SignatureFragment);
    }

    @Test
    public void unauthorizedReceiverNeedsAllFieldsAndReachesTheServer() {
        // The unauthorized row exists only when the order allows it, so this test depends on route
        // 10234's first order.
        assertTrue(order.allowUnauthorizedPeople);
        DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class).setup().get();
        RecyclerView list = delivery.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        clickRow(list, delivery.getString(R.string.unauthorized));
        delivery.findViewById(R.id.fab).performClick();
        idle();
        UnauthorizedRecipientDialog dialog = (UnauthorizedRecipientDialog) delivery.getSupportFragmentManager().findFragmentByTag("UnauthorizedDialog");

        dialog.name.setText("Ana");
        dialog.lastName.setText("Paz");
        // The button stays hidden until name, last name and document are all filled.
        assertEquals(View.GONE, dialog.button.getVisibility());
        dialog.document.setText("30111222");
        assertEquals(View.VISIBLE, dialog.button.getVisibility());
        dialog.button.performClick();

        waitFor(() -> stub.last("receiver/authorized") != null);
        String body = stub.last("receiver/authorized").body;
        // The body is the failure message, so a missing field shows what was actually sent.
        assertTrue(body, body.contains("Ana") && body.contains("Paz") && body.contains("30111222"));
    }

    @Test
    public void aDrawnSignatureIsUploaded() {
        DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class).setup().get();
        // Jumps straight to the signature pad; the three touch events below draw one stroke from
        // (10,10) to (90,50), so save has a drawing to upload.
        delivery.showSignatureStep();
        idle();
        SignatureFragment signature = (SignatureFragment) step(delivery);
        long t = SystemClock.uptimeMillis();
        signature.signatureView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        signature.signatureView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        signature.signatureView.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 90, 50, 0));
        signature.saveButton.performClick();

        waitFor(() -> stub.last(order.id + "/signature") != null);
        waitFor(() -> step(delivery) instanceof TakePictureFragment);
    }

    @Test
    public void aConfirmedPhotoIsUploadedAndLeadsToTheSummary() {
        Context app = RuntimeEnvironment.getApplication();
        // Camera2 setup: the CAMERA permission and one back-facing camera with id 0.
        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);

        DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class,
                new Intent(app, DeliveryActivity.class).putExtra("fragment_tag", "takePictureFragment")).setup().get();
        TakePictureFragment camera = (TakePictureFragment) step(delivery);
        // The surface a device's TextureView gets once it is drawn.
        TextureView texture = camera.mTextureView;
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        texture.setSurfaceTexture(surfaceTexture);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surfaceTexture, 480, 640);
        idle();

        // Taking the picture shows the preview; confirming uploads it to the address-image
        // endpoint and moves on to the summary.
        camera.takePictureButton.performClick();
        idle();
        assertEquals(View.VISIBLE, camera.previewPhoto.getVisibility());
        camera.confirmButton.performClick();

        waitFor(() -> stub.last(order.id + "/address-image") != null);
        waitFor(() -> step(delivery) instanceof DeliveryFinalResumeFragment);
    }

    @Test
    public void aSkippedPhotoLeadsToTheSummary() {
        // Opens directly at the photo step; next skips the photo.
        DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeliveryActivity.class)
                        .putExtra("fragment_tag", "takePictureFragment")).setup().get();
        ((TakePictureFragment) step(delivery)).nextButton.performClick();
        waitFor(() -> step(delivery) instanceof DeliveryFinalResumeFragment);
        // No address-image request was made on the skip path.
        assertNull(stub.last("/address-image"));
    }

    private static Fragment step(DeliveryActivity activity) {
        // Idles first so pending fragment transactions are committed before the container is read.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void waitFor(BooleanSupplier condition) {
        // A five-second limit for waits on screens and stub requests.
        TestApp.waitFor(condition, 5000);
    }
}
