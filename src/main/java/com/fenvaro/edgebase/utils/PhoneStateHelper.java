/*
 * Checks and requests the READ_PHONE_STATE runtime permission and opens the app's details screen
 * in system settings. Static methods forward to the Companion instance, which has no fields and
 * takes the permission name from getPhoneStatePermission on each call. A null context makes the
 * check return false and a null activity makes the request and settings calls do nothing;
 * shouldShowPhoneStateRationale instead throws for a null activity.
 */
package com.fenvaro.edgebase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PhoneStateHelper {
    public static final Companion Companion = new Companion(null);

    public static final boolean hasPhoneStatePermission(Context context) {
        return Companion.hasPhoneStatePermission(context);
    }

    public static final void requestPhoneStatePermission(Activity activity, int requestCode) {
        Companion.requestPhoneStatePermission(activity, requestCode);
    }

    public static final boolean shouldShowPhoneStateRationale(Activity activity) {
        return Companion.shouldShowPhoneStateRationale(activity);
    }

    public static final void openAppSettings(Activity activity, int requestCode) {
        Companion.openAppSettings(activity, requestCode);
    }

    public static final class Companion {
        public Companion() {
        }

        public final boolean hasPhoneStatePermission(Context context) {
            return context != null && ContextCompat.checkSelfPermission(context, getPhoneStatePermission()) == PackageManager.PERMISSION_GRANTED;
        }

        public final void requestPhoneStatePermission(Activity activity, int requestCode) {
            if (activity != null) {
                // The grant outcome arrives in the activity's onRequestPermissionsResult under
                // this requestCode.
                ActivityCompat.requestPermissions(activity, new String[]{getPhoneStatePermission()}, requestCode);
            }
        }

        public final String getPhoneStatePermission() {
            return "android.permission.READ_PHONE_STATE";
        }

        public final boolean shouldShowPhoneStateRationale(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, getPhoneStatePermission());
        }

        public final void openAppSettings(Activity activity, int requestCode) {
            if (activity != null) {
                // Ads are released before the settings screen opens; the return arrives in
                // onActivityResult under requestCode.
                AdsLauncher.Companion.releaseAds(activity);
                activity.startActivityForResult(createAppDetailsIntent(activity), requestCode);
            }
        }

        public final Intent createAppDetailsIntent(Context context) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The data is a package URI for this app, e.g. "package:a.b" for package a.b, which
            // lets the details action pick the app; a null context throws here.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            return intent;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
