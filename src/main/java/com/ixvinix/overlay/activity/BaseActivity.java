/*
 * Base activity that applies the theme before creation. It owns at most one content observer on
 * the enabled accessibility services setting, registered by registerAccessibilityObserver and
 * unregistered in onResume. A result for request 311 logs an analytics event when accessibility is
 * enabled. onResume records the activity in OverlayController when DeviceUtils reports it as not
 * visible.
 */
package com.ixvinix.overlay.activity;

import app.ads.OverlayController;

import app.analytics.Analytics;
import app.analytics.Logger2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.DeviceUtils;

import observers.AccessibilityObserver;

import runtime.Intrinsics;

import app.util.AppUtils;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Null until the first registration and never cleared afterwards, so onResume unregisters it
     * on every resume after that.
     */
    public AccessibilityObserver accessibilityObservable;

    /**
     * Starts cls from the application context rather than from this activity, with fixed launch
     * flags.
     */
    public final void launchActivity(Class cls) {
        Context applicationContext = getApplicationContext();
        Intent intent = new Intent(this, cls);
        intent.setFlags(805306368);
        applicationContext.startActivity(intent);
    }

    public final void registerAccessibilityObserver(Class cls) {
        // Any previous observer is dropped first, so only one is registered at a time.
        if (this.accessibilityObservable != null) {
            getContentResolver().unregisterContentObserver(this.accessibilityObservable);
        }
        // The observer is given a handler on the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        this.accessibilityObservable = new AccessibilityObserver(this, cls, handler);
        Uri uriFor = Settings.Secure.getUriFor("enabled_accessibility_services");
        ContentResolver contentResolver = getContentResolver();
        AccessibilityObserver observer = this.accessibilityObservable;
        if (observer != null) {
            // With false, only changes to this exact setting URI notify the observer, not changes
            // to descendant URIs.
            contentResolver.registerContentObserver(uriFor, false, observer);
            Logger2 logger = Logger2.INSTANCE;
            logger.log(AppUtils.getTag(this), "Registered accessibility observer");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("accessibilityObservable");
        throw null;
    }

    /**
     * Names the screen to come back to once the user has switched the accessibility service on
     * in the system settings: the observer relaunches cls then.
     */
    public final void setReturnActivity(Class cls) {
        registerAccessibilityObserver(cls);
    }

    /**
     * Same effect as setReturnActivity.
     */
    public final void navigateTo(Class cls) {
        registerAccessibilityObserver(cls);
    }

    /**
     * Same effect as setReturnActivity.
     */
    public final void openActivity(Class cls) {
        registerAccessibilityObserver(cls);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 311 is handled; the analytics event fires only if accessibility is
        // enabled when the result arrives.
        if (requestCode != 311) {
            return;
        }
        if (DeviceUtils.isAccessibilityEnabled(this)) {
            Analytics analyticsA = Analytics.INSTANCE;
            analyticsA.track("application usage", -1, "permission accessibility allow");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate, ahead of any view creation in subclasses.
        DeviceUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming any subclass ends the observation: the observer is unregistered, but the field
        // keeps its reference.
        if (this.accessibilityObservable != null) {
            Logger2 logger = Logger2.INSTANCE;
            logger.log(AppUtils.getTag(this), "Unregistered accessibility observer");
            ContentResolver contentResolver = getContentResolver();
            AccessibilityObserver observer = this.accessibilityObservable;
            if (observer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("accessibilityObservable");
                throw null;
            }
            contentResolver.unregisterContentObserver(observer);
        }
        if (!DeviceUtils.isActivityVisible(this)) {
            OverlayController.activity = this;
        }
    }
}
