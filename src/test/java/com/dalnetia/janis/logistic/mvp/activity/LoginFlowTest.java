/*
 * Runs the app's entry path against the stub backend: the splash decision, client login with its
 * location-permission request, driver login by legajo, and the route summary. `setUp` resets the
 * app, starts the backend, points the app at it and binds the report service, so each test starts
 * with no client or driver stored. The helpers chain together: `driverLogin` types a legajo and
 * taps login, `openSummary` waits for the intent that login started and builds `SummaryActivity`
 * from it, and `requests` counts the calls the backend recorded by path suffix. Network answers
 * are posted to the main looper, so every wait pumps that looper in steps.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.TestApp;
import com.dalnetia.janis.logistic.mvp.fragment.SummaryAssignedFragment;
import com.dalnetia.janis.logistic.mvp.fragment.SummaryEmptyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.route.RouteManager;
import stubs.backend.StubBackend;

/** Launch, client login, driver login and route summary against the stub backend (stubs/data). */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private Application app;
    private StubBackend backend;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestApp.reset(app);
        backend = StubBackend.start();
        backend.pointAppAt(app);
        TestApp.bindReportService(app);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void launchWithoutClientOpensClientLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the app reset, no client is stored, so the splash screen goes to the client login
        // and finishes itself.
        Intent next = waitForNextActivity(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void wrongPasswordMarksBothFields() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.userAcount.setText("logistica@electrosur.com.ar");
        // The button stays disabled while the password is empty. The click below must send
        // nothing, which the final check of exactly one `client/login` request confirms.
        assertFalse(login.buttonLogin.isEnabled());
        login.buttonLogin.performClick(); // with the password empty it sends nothing
        idle();
        login.passwordAcount.setText("otra");
        login.buttonLogin.performClick();
        // Waits on the password error, then asserts both fields carry the same login error.
        waitFor(() -> login.passwordAcount.getError() != null);
        assertEquals(login.getString(R.string.login_error), login.userAcount.getError().toString());
        assertEquals(login.getString(R.string.login_error), login.passwordAcount.getError().toString());
        // After a failed login the fields are enabled again so the user can retry.
        assertTrue(login.userAcount.isEnabled());
        assertEquals(1, requests("client/login"));
    }

    @Test
    public void rightPasswordAsksLocationThenOpensDriverLogin() {
        LoginActivity login = askedForLocation();
        ShadowActivity shadow = shadowOf(login);
        // The client's store name comes from the successful login response.
        assertEquals("electrosur", RouteManager.getInstance().client.storeName);

        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Builds a result array the length of the requested permissions, all granted, and hands it
        // straight to the activity's callback.
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        login.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertEquals(UserLoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedLocationIsAskedAgainUntilTheUserSaysNeverAgain() {
        LoginActivity login = askedForLocation();
        ShadowActivity shadow = shadowOf(login);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();

        // While the rationale flag is true, a denial makes the activity request again, so a new
        // request object appears. Once the flag is false, a denial asks nothing more and the last
        // request stays the same object.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        deny(login, request);
        ShadowActivity.PermissionsRequest again = shadow.getLastRequestedPermission();
        assertNotSame(request, again);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
        deny(login, again);
        assertSame(again, shadow.getLastRequestedPermission());
    }

    @Test
    public void unknownLegajoShowsRouteError() {
        // The stub does not know legajo 99999, so the error lands on the `employeeId` field, which
        // stays editable.
        UserLoginActivity driver = driverLogin("99999");
        waitFor(() -> driver.employeeId.getError() != null);
        assertEquals(driver.getString(R.string.rout_error), driver.employeeId.getError().toString());
        assertTrue(driver.employeeId.isEnabled());
    }

    @Test
    public void ordersWithoutLocationsStillOpenSummary() {
        // Legajo 30877's route must still lead to `SummaryActivity`.
        UserLoginActivity driver = driverLogin("30877");
        assertEquals(SummaryActivity.class.getName(), waitForNextActivity(driver).getComponent().getClassName());
    }

    @Test
    public void knownLegajoShowsDriverAssistantAndVehicle() {
        Activity summary = openSummary(driverLogin("10234"));
        SummaryAssignedFragment assigned = (SummaryAssignedFragment) container(summary);
        // Text of pages 0 and 1 first; then the pager jumps to page 2 with no animation and is
        // read again.
        String firstPages = screenText(summary);
        assigned.pager.setCurrentItem(2, false);
        idle();
        String lastPage = screenText(summary);

        // The first pages show the driver and the assistant with legajo 10235, and the last page
        // shows the vehicle number and plate.
        assertTrue(firstPages, firstPages.contains("Martín Gómez"));
        assertTrue(firstPages, firstPages.contains("Lucas Fernández") && firstPages.contains("10235"));
        assertTrue(lastPage, lastPage.contains("#44") && lastPage.contains("AC 123 BD"));
        assertTrue(assigned.buttonGoToRoute.isEnabled());
    }

    @Test
    public void routeWithoutDriverShowsEmptySummaryWhoseReloadAsksAgain() {
        Activity summary = openSummary(driverLogin("20511"));
        SummaryEmptyFragment empty = (SummaryEmptyFragment) container(summary);
        // The count is taken before the reload, so exactly one more `/route` request, carrying the
        // legajo, is expected after it.
        long asked = requests("/route");

        empty.buttonReload.performClick();
        // Compares by reference: a reload puts a new fragment instance in the container.
        waitFor(() -> container(summary) != empty);
        assertEquals(asked + 1, requests("/route"));
        assertTrue(backend.last("/route").body.contains("20511"));
        SummaryEmptyFragment again = (SummaryEmptyFragment) container(summary);
        assertTrue(again.buttonReload.isEnabled());
    }

    // ---------------------------------------------------------------- helpers

    /** The client login with the right password, up to the location request it leads to. */
    private LoginActivity askedForLocation() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.userAcount.setText("logistica@electrosur.com.ar");
        login.passwordAcount.setText("Sur2024!");
        login.buttonLogin.performClick();
        // A correct login leads to a permission request; the wait ends once the shadow has
        // recorded it.
        waitFor(() -> shadowOf(login).getLastRequestedPermission() != null);
        return login;
    }

    /** The user denies every permission of the request, answered the way the system answers it. */
    private static void deny(Activity activity, ShadowActivity.PermissionsRequest request) {
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Unlike the grant test, this goes through activity-result dispatch with the framework's
        // internal request key and extras, so the activity handles the denial through the same
        // path as a real answer.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, denied));
    }

    private UserLoginActivity driverLogin(String legajo) {
        UserLoginActivity driver = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        driver.employeeId.setText(legajo);
        driver.buttonLogin.performClick();
        return driver;
    }

    private Activity openSummary(UserLoginActivity driver) {
        Intent next = waitForNextActivity(driver);
        assertEquals(SummaryActivity.class.getName(), next.getComponent().getClassName());
        // The summary is built from the intent that login started, so its extras reach it.
        SummaryActivity summary = Robolectric.buildActivity(SummaryActivity.class, next).setup().get();
        // Both the fragment and its view must exist, because the container is filled
        // asynchronously.
        waitFor(() -> container(summary) != null && container(summary).getView() != null);
        return summary;
    }

    private static Fragment container(Activity activity) {
        return ((SummaryActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private long requests(String pathSuffix) {
        // Counts by suffix: "/route" matches paths ending in it but not `route/finished`.
        return backend.received.stream().filter(r -> r.path.endsWith(pathSuffix)).count();
    }

    private static Intent waitForNextActivity(Activity activity) {
        // A one-element array lets the lambda keep the intent, because `getNextStartedActivity`
        // removes it from the shadow's queue and a second call would not return it again.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper (network answers are posted to it) until the condition holds, for up to 10 s. */
    private static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline of 10 s; each round runs 100 ms of main-looper time, then sleeps
        // 10 ms so background threads can deliver.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden views and everything under them are skipped; each text is followed by '|' so that
        // neighbouring values do not run together.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
