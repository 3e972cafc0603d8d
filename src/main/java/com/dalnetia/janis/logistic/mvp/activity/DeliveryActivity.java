/*
 * Runs one delivery as a series of screens swapped into a single container: recipient selection,
 * camera, signature, summary, and a package list with per-package details. DeliveryPresenter and
 * CameraPresenter drive the flow by calling back into the listener interfaces this activity
 * implements. Each step is shown through showFragment, which records the step in
 * previousActiveItemId and highlights it in the bottom bar. Back handling reads that recorded
 * step, the bar's active item and showingPackageDetail to pick the screen to return to, or closes
 * the activity. Presenter results such as a success or the end of the route appear as dialogs
 * added through fragment transactions.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Item;
import com.dalnetia.janis.logistic.datamodel.Motive;
import com.dalnetia.janis.logistic.datamodel.MotiveType;
import com.dalnetia.janis.logistic.datamodel.Receiver;
import com.dalnetia.janis.logistic.mvp.NavigationListener;
import com.dalnetia.janis.logistic.mvp.contract.TakePictureContract;
import com.dalnetia.janis.logistic.mvp.dialog.FinalizeRouteDialog;
import com.dalnetia.janis.logistic.mvp.dialog.MotivesDialog;
import com.dalnetia.janis.logistic.mvp.dialog.SuccessDialog;
import com.dalnetia.janis.logistic.mvp.dialog.UnauthorizedRecipientDialog;
import com.dalnetia.janis.logistic.mvp.fragment.DeliveryFinalResumeFragment;
import com.dalnetia.janis.logistic.mvp.fragment.PackagesPartialDetailsFragment;
import com.dalnetia.janis.logistic.mvp.fragment.PackagesPartialListFragment;
import com.dalnetia.janis.logistic.mvp.fragment.RecipientSelectorFragment;
import com.dalnetia.janis.logistic.mvp.fragment.SignatureFragment;
import com.dalnetia.janis.logistic.mvp.fragment.TakePictureFragment;
import com.dalnetia.janis.logistic.mvp.model.MotiveModel;
import com.dalnetia.janis.logistic.mvp.model.OrderModel;
import com.dalnetia.janis.logistic.mvp.model.RouteModel;
import com.dalnetia.janis.logistic.mvp.presenter.CameraPresenter;
import com.dalnetia.janis.logistic.mvp.presenter.DeliveryPresenter;
import com.dalnetia.janis.logistic.mvp.presenter.PackageDetailsPresenter;
import com.dalnetia.janis.logistic.mvp.view.BottomNavigation;
import com.dalnetia.janis.logistic.mvp.view.PackagesPartialCounter;
import com.dalnetia.janis.logistic.mvp.view.TravelToolbar;

import app.ui.fragments.ShowFragmentTask;
import app.logistics.core.common.views.ErrorView;
import app.logistics.core.common.views.UnauthorizedDeliveryView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class DeliveryActivity extends ErrorReceiverActivity
    implements DeliveryPresenter.DialogListener, DeliveryPresenter.BottomNavigationListener,
    DeliveryPresenter.PackageListener, NavigationListener.BackNext, UnauthorizedDeliveryView,
    ErrorView, PresenterProvider, CameraPresenterProvider,
    BottomNavigation.OnBottomNavigationItemSelectedListener {

    /**
     * Filled by ButterKnife.bind in onCreate and null until then, so nothing may use them earlier.
     */
    @BindView(R.id.toolbar) public TravelToolbar toolbar;
    @BindView(R.id.bottom_navigation) public BottomNavigation bottomNavigation;
    @BindView(R.id.partial_counter) public PackagesPartialCounter partialCounter;

    private DeliveryPresenter presenter;
    private CameraPresenter cameraPresenter;
    /**
     * Bar item of the last step shown with a recorded item, and null until showFragment first runs
     * with a non-null item. The read-only basket list opened from the bar does not change it, so
     * back and other bar taps can return to the real step.
     */
    private Integer previousActiveItemId;
    private int fragmentContainer = R.id.fragment_container;
    /**
     * True only while a package detail screen is up; onBack clears it and goes to the editable
     * list instead of finishing.
     */
    private boolean showingPackageDetail = false;

    /**
     * Step screens are created on first use and then reused, so their state survives switching
     * steps; the package detail fragment is instead made anew for each package.
     */
    private RecipientSelectorFragment recipientSelectorFragment;
    private TakePictureFragment takePictureFragment;
    private SignatureFragment signatureFragment;
    private DeliveryFinalResumeFragment deliveryFinalResumeFragment;
    private PackagesPartialListFragment packagesPartialListFragment;
    private PackagesPartialDetailsFragment packagesPartialDetailsFragment;

    /**
     * Intent key read in onCreate; DeliveryConfirmationActivity sends the value
     * takePictureFragment under this same key to start at the camera step.
     */
    private static final String EXTRA_FRAGMENT_TAG = "fragment_tag";

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);
        // Binding has to come first, because the bound views are used right after it and during
        // presenter wiring.
        ButterKnife.bind(this, getWindow().getDecorView());
        bottomNavigation.setListener(this);

        // The presenter is linked both ways with the toolbar and the counter: each view gets the
        // presenter and the presenter gets the counter. It reports dialogs, navigation, bar
        // changes and package events back through this activity.
        presenter = new DeliveryPresenter(new OrderModel(this), new RouteModel());
        presenter.setDialogListener(this);
        presenter.setNavigationListener(this);
        presenter.setBottomNavigationListener(this);
        presenter.setPackageListener(this);
        toolbar.setPresenter(presenter);
        presenter.setPartialCounter(partialCounter);
        partialCounter.setPresenter(presenter);

        // The camera presenter gets its own OrderModel instance, separate from the one given to
        // DeliveryPresenter, and also reports bar changes here.
        cameraPresenter = new CameraPresenter(this, this, new OrderModel(this));
        cameraPresenter.bindBottomNavigationListener(this);

        String tagFragmentToShow = getIntent().getStringExtra(EXTRA_FRAGMENT_TAG);
        // Only the exact extra value takePictureFragment starts at the camera; a missing or
        // different value starts at recipient selection. The null check keeps equals from being
        // called on a missing extra.
        if (tagFragmentToShow != null && tagFragmentToShow.equals("takePictureFragment")) {
            showCameraStep();
        } else {
            if (recipientSelectorFragment == null)
                recipientSelectorFragment = new RecipientSelectorFragment();
            showFragment(recipientSelectorFragment, R.id.button_user, View.GONE);
        }
    }
    public static final int DEFAULT_INDEX = 0;

    /**
     * Camera2 manager taken from the system service; the cast holds because CAMERA_SERVICE returns
     * a CameraManager.
     */
    public CameraManager getCameraManager() {
        return (CameraManager) getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * Records the camera item as the current step and hides the partial counter, like the other
     * step screens; only the basket list shows the counter.
     */
    @Override public void showCameraStep() {
        if (takePictureFragment == null)
            takePictureFragment = new TakePictureFragment();
        showFragment(takePictureFragment, R.id.button_camera, View.GONE);
    }

    @Override public void onAuthorizedReceiverAdded() {
        // When dismissed, the success dialog tells the presenter to finish the order. The dialog
        // is added as a tagged fragment rather than shown directly.
        final SuccessDialog successDialog = new SuccessDialog();
        successDialog.setDismissListener(new SuccessDialog.DismissListener() {
            @Override public void onDismiss() {
                presenterOf(DeliveryActivity.this).finishOrder();
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(successDialog, SuccessDialog.TAG);
        transaction.commit();
    }

    @Override public void onBackPressed() {
        // The system back key follows the same rules as the toolbar back, through onBack.
        onBack();
    }

    @Override public void showSignatureStep() {
        if (signatureFragment == null)
            signatureFragment = new SignatureFragment();
        showFragment(signatureFragment, R.id.button_signature, View.GONE);
    }

    @Override public void onAlternative() {}

    @Override public void showSummaryStep() {
        if (deliveryFinalResumeFragment == null)
            deliveryFinalResumeFragment = new DeliveryFinalResumeFragment();
        showFragment(deliveryFinalResumeFragment, R.id.button_summary, View.GONE);
    }

    @Override
    public void onRouteFinished(boolean originKnown) {
        final FinalizeRouteDialog finalizeRouteDialog = new FinalizeRouteDialog();
        // Go-to-origin is offered only when the route origin is known. It is set on the shared enum
        // constant, not on this dialog instance.
        FinalizeRouteDialog.FinalizeRouteOption.GO_TO_ORIGIN.setEnabled(originKnown);
        finalizeRouteDialog.setListener(new FinalizeRouteDialog.Listener() {
            // Go-to-origin opens navigation to the route origin, then ends like finalize-route.
            @Override public void onGoToOrigin() { presenterOf(DeliveryActivity.this).openRouteInMaps(DeliveryActivity.this); onFinalizeRoute(); }
            // Choosing another destination and finalizing the route run the same two steps: the
            // presenter goes to the previous screen and the dialog closes.
            @Override public void onGoToAnotherDestiny() {
                presenterOf(DeliveryActivity.this).goPrevious();
                finalizeRouteDialog.dismiss();
            }
            @Override public void onFinalizeRoute() {
                presenterOf(DeliveryActivity.this).goPrevious();
                finalizeRouteDialog.dismiss();
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(finalizeRouteDialog, FinalizeRouteDialog.TAG);
        transaction.commit();
    }

    /**
     * Next acts exactly like back, so it returns to the recorded step or closes the activity.
     */
    @Override public void onNext() {
        onBack();
    }

    /**
     * There are two cases. If the bar's active item is not baskets, or the recorded step is the
     * basket list, back leaves a package detail for the list and otherwise finishes the activity.
     * If the bar marks baskets active while another step is recorded, back reopens the recorded
     * step. Example: on signature, tapping baskets opens the read-only list while
     * previousActiveItemId stays button_signature, so back calls showSignatureStep.
     */
    @Override public void onBack() {
        if (bottomNavigation.getActiveItemId() != R.id.button_baskets || previousActiveItemId == R.id.button_baskets) {
            if (showingPackageDetail) {
                showingPackageDetail = false;
                showPackagesPartialList();
                // The list is reloaded after it is shown, so changes made on the detail screen,
                // such as a chosen motive, appear in it.
                packagesPartialListFragment.reloadItems();
            } else {
                finish();
            }
        } else {
            // Reopens the screen of the recorded step; each case records that same item again and
            // sets the counter visibility that belongs to it.
            switch (previousActiveItemId) {
                case R.id.button_baskets:
                    showPackagesPartialList();
                    break;
                case R.id.button_camera:
                    showCameraStep();
                    break;
                case R.id.button_signature:
                    showSignatureStep();
                    break;
                case R.id.button_summary:
                    showSummaryStep();
                    break;
                case R.id.button_user:
                    if (recipientSelectorFragment == null)
                        recipientSelectorFragment = new RecipientSelectorFragment();
                    showFragment(recipientSelectorFragment, R.id.button_user, View.GONE);
                    break;
            }
        }
    }

    /**
     * A toggled package only refreshes the counters.
     */
    @Override public void onPackageToggled(com.dalnetia.janis.logistic.datamodel.Package pkg) {
        this.partialCounter.updateCounters();
    }

    /**
     * The package opens in its detail screen with a fresh presenter and motive model, and the
     * flag makes back return to the list.
     */
    @Override public void showPackageDetails(final com.dalnetia.janis.logistic.datamodel.Package pkg) {
        showingPackageDetail = true;
        MotiveModel motiveModel = new MotiveModel(getApplicationContext());
        // A local PackageDetailsPresenter, separate from the DeliveryPresenter field it shadows;
        // its back and next come to this activity's onBack and onNext.
        PackageDetailsPresenter presenter = new PackageDetailsPresenter(pkg, motiveModel);
        presenter.setNavigationListener(this);
        presenter.setDialogListener(new PackageDetailsPresenter.DialogListener() {
            @Override public void onMotivesLoaded(final List<Motive> motives, final Item item) {
                final MotivesDialog motivesDialog = new MotivesDialog();
                motivesDialog.setMotiveTypeListener(new MotivesDialog.MotiveTypeListener() {
                    @Override public void onMotiveTypeSelected(MotiveType motiveType) {
                        // The detail fragment is read from the field when a motive is picked, so
                        // the chosen motive type goes to the most recently opened detail screen.
                        partialDetailsFragmentOf(DeliveryActivity.this).updateItem(item, motiveType);
                    }
                });
                motivesDialog.setMotives(motives);
                FragmentManager fragmentManager = DeliveryActivity.this.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(motivesDialog, MotivesDialog.TAG);
                transaction.commit();
            }
        });
        // A new detail fragment is placed each time, through replaceFragment directly, so the
        // recorded step, the bar highlight and the counter visibility stay as they were.
        packagesPartialDetailsFragment = new PackagesPartialDetailsFragment();
        packagesPartialDetailsFragment.setPresenter(presenter);
        replaceFragment(packagesPartialDetailsFragment, fragmentContainer);
    }

    /**
     * The dialog takes the data of a recipient who is not listed; the presenter receives the dialog
     * together with the chosen receiver.
     */
    @Override public void showUnauthorizedRecipientDialog() {
        final UnauthorizedRecipientDialog unauthorizedRecipientDialog = new UnauthorizedRecipientDialog();
        unauthorizedRecipientDialog.setRecipientListener(new UnauthorizedRecipientDialog.RecipientListener() {
            @Override public void onRecipientSelected(Receiver receiver) {
                presenterOf(DeliveryActivity.this).selectRecipient(receiver, unauthorizedRecipientDialog);
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(unauthorizedRecipientDialog, UnauthorizedRecipientDialog.TAG);
        transaction.commit();
    }

    /**
     * The deleted flag is not used here.
     */
    @Override public void onOrderChanged(int orderId, boolean orderDeleted) {
        this.presenter.handleOrderDone(orderId);
    }

    /**
     * The editable list, recorded as the baskets step with the counter shown; onItemSelected opens
     * the same fragment read-only without recording it.
     */
    public void showPackagesPartialList() {
        if (packagesPartialListFragment == null) {
            packagesPartialListFragment = new PackagesPartialListFragment();
        }
        packagesPartialListFragment.setReadOnlyMode(false);
        showFragment(packagesPartialListFragment, R.id.button_baskets, View.VISIBLE);
    }

    /**
     * Swaps the container's content, then records and highlights activeItem only when it is
     * non-null; the counter visibility is applied in every case. For example, onItemSelected
     * passes null, so previousActiveItemId keeps the earlier step.
     */
    public final void showFragment(Fragment fragment, Integer activeItem, int partialCounterVisibility) {
        replaceFragment(fragment, fragmentContainer);

        if (activeItem != null) {
            previousActiveItemId = activeItem;
            bottomNavigation.updateActiveItem(previousActiveItemId, false);
        }
        partialCounter.setVisibility(partialCounterVisibility);
    }

    /**
     * Only baskets opens something from the bar, as a read-only list that is not recorded as a
     * step. Any other item moves the highlight back to the recorded step, once there is one.
     */
    @Override public void onItemSelected(int itemId) {
        if (R.id.button_baskets == itemId) {
            if (packagesPartialListFragment == null)
                packagesPartialListFragment = new PackagesPartialListFragment();
            packagesPartialListFragment.setReadOnlyMode(true);
            showFragment(packagesPartialListFragment, null, View.VISIBLE);
        } else if (previousActiveItemId != null) {
            bottomNavigation.updateActiveItem(previousActiveItemId, false);
        }
    }

    /**
     * Ends the activity when the presenter closes the delivery.
     */
    @Override public void closeDelivery() {
        finish();
    }

    @Override public TakePictureContract.Presenter getCameraPresenter() {
        return cameraPresenter;
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The camera and signature screens are taken down and shown again shortly after the change
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (currentFragment instanceof SignatureFragment ||
                currentFragment instanceof TakePictureFragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The state-loss variant lets the detach go through even if the activity state was
            // already saved around the configuration change.
            transaction.detach(currentFragment);
            transaction.commitAllowingStateLoss();
            // After 250 ms, ShowFragmentTask shows the same fragment instance again; the
            // no-argument Handler posts to the looper of the current thread.
            new Handler().postDelayed(new ShowFragmentTask(this, currentFragment), 250L);
        }
    }

    /**
     * Exposes the DeliveryPresenter through PresenterProvider as a plain Object, which callers
     * must cast.
     */
    @Override public Object getPresenter() {
        return presenter;
    }

    /**
     * These static accessors let the anonymous listeners above reach the activity's fields through
     * DeliveryActivity.this. The detail fragment accessor returns null until a package detail has
     * been opened.
     */
    public static DeliveryPresenter presenterOf(DeliveryActivity deliveryActivity) {
        return deliveryActivity.presenter;
    }

    public static PackagesPartialDetailsFragment partialDetailsFragmentOf(DeliveryActivity deliveryActivity) {
        return deliveryActivity.packagesPartialDetailsFragment;
    }
}
