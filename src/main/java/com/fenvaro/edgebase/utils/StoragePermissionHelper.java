/*
 * Decides and requests storage read access by Android version: from API 33 (TIRAMISU)
 * hasStoragePermission reports true without any check, while older versions check and request
 * READ_EXTERNAL_STORAGE. Static methods forward to the Companion instance, which has no fields.
 * Like PhoneStateHelper, it can also open the app's details settings screen after releasing ads.
 */
package com.fenvaro.edgebase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class StoragePermissionHelper {
    public static final Companion Companion = new Companion(null);

    public static final boolean hasStoragePermission(Context context) {
        return Companion.hasStoragePermission(context);
    }

    public static final boolean isAndroid13OrLater() {
        return Companion.isAndroid13OrLater();
    }

    public static final void requestStoragePermission(Activity activity, int requestCode) {
        Companion.requestStoragePermission(activity, requestCode);
    }

    public static final class Companion {
        public Companion() {
        }

        public final boolean hasStoragePermission(Context context) {
            boolean granted = true;
            // The version test comes before the null check, so on API 33 and later even a null
            // context yields true.
            if (isAndroid13OrLater()) {
                return true;
            }
            if (context != null) {
                // Only the first entry of getStoragePermissions is checked; below API 33 that
                // entry is READ_EXTERNAL_STORAGE.
                if (ContextCompat.checkSelfPermission(context, getStoragePermissions()[0]) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
                return granted;
            }
            return false;
        }

        public final void requestStoragePermission(Activity activity, int requestCode) {
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, getStoragePermissions(), requestCode);
            }
        }

        public final void openAppSettingsForResult(Activity activity, int requestCode) {
            if (activity != null) {
                AdsLauncher.Companion.releaseAds(activity);
                // The return arrives in the activity's onActivityResult under requestCode, where
                // the grant state has to be read again with hasStoragePermission.
                activity.startActivityForResult(createAppDetailsIntent(activity), requestCode);
            }
        }

        public final boolean shouldShowStorageRationale(Activity activity) {
            // Throws for a null activity, unlike the null-tolerant methods around it.
            Intrinsics.checkNotNullParameter(activity, "activity");
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, getStoragePermissions()[0]);
        }

        public final boolean isAndroid13OrLater() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        }

        public final Intent createAppDetailsIntent(Context context) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            return intent;
        }

        public final String[] getStoragePermissions() {
            // Below API 33 the single entry is READ_EXTERNAL_STORAGE, shared by the request and by
            // the index-0 checks.
            return isAndroid13OrLater() ? new String[]{""} : new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
