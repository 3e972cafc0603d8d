/*
 * Collects a handwritten signature. The save button is made visible on the first finger lift on
 * the signature pad. A progress spinner on the button is tinted white, storage write permission is
 * requested once the activity is created, and the screen follows the user's rotation setting.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.contract.SignatureContract;
import com.kyanogen.signatureview.SignatureView;

/**
 * Suppresses the lint warning about a touch listener that never calls performClick; onTouch only
 * watches for the lift and never consumes the event.
 */
@SuppressLint("ClickableViewAccessibility")
public class SignatureFragment
        extends BaseFragment<SignatureContract.Presenter>
        implements SignatureContract.View, View.OnTouchListener {

    public @BindView(R.id.signatureViewWrapper) View signatureWrapper;
    public @BindView(R.id.saveSignature) View saveButton;
    public @BindView(R.id.saveSignatureProgress) ProgressBar buttonProgress;
    public @BindView(R.id.signatureView) SignatureView signatureView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_signature, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        signatureView.setOnTouchListener(this);
        // SRC_IN keeps the spinner's shape and replaces its color with white.
        buttonProgress.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks for storage write access each time the activity is created. The result goes to the
        // activity under request code 1.
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP counts. After the first one the listener is removed, so the button is
        // revealed once per view.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP){
            saveButton.setVisibility(View.VISIBLE);
            signatureView.setOnTouchListener(null);
        }
        // Returning false leaves the event unconsumed, so SignatureView still draws the stroke.
        return false;
    }

    @Override
    public int getScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_USER;
    }

    private String absoluteFilePath;
    private static final String IMAGE_DIRECTORY = "/signdemo";
    public static final String TAG = "signatureFragment";
}
