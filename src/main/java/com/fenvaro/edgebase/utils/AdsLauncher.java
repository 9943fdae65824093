/*
 * Routes ad requests from screens to the AdsHelper instance that AdsHelper.Companion.getInstance
 * returns for the activity's Application: native ads and banners placed in a caller's container,
 * and interstitials. The static methods on AdsLauncher forward to the Companion instance, which
 * has no fields of its own and fetches the helper again on every call. Companion methods do
 * nothing with a null activity or container, except that interstitial requests then report false
 * to their callback. An interstitial callback gets false at once when the helper call returns
 * false, and otherwise true from the listener when the ad is dismissed.
 */
package com.fenvaro.edgebase.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import net.fenvaro.android.xmlparser.utils.AdsUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdsLauncher {
    /**
     * The one Companion instance; every static forwarder below calls through it.
     */
    public static final Companion Companion = new Companion(null);

    // Kotlin callers use these names as statics; each meets the Companion method of the same job.
    public static void releaseAds(Activity activity) { Companion.releaseAds(activity); }
    public static void loadNativeAd(Activity activity, ViewGroup container, boolean isLarge) { Companion.loadNativeAd(activity, container, isLarge); }
    /**
     * Forwards to Companion.loadNativeAd, as attach below does, so a native ad is loaded into the
     * container.
     */
    public static void initBanner(Activity activity, ViewGroup container, boolean isLarge) { Companion.loadNativeAd(activity, container, isLarge); }
    public static void attach(Activity activity, ViewGroup container, boolean isLarge) { Companion.loadNativeAd(activity, container, isLarge); }
    public static void showBanner(Activity activity, ViewGroup container, boolean isLarge) { Companion.showBanner(activity, container, isLarge); }
    /**
     * Forwards to Companion.showBanner, as detach below does, so the banner is shown in the
     * container.
     */
    public static void releaseBanner(Activity activity, ViewGroup container, boolean isLarge) { Companion.showBanner(activity, container, isLarge); }
    public static void detach(Activity activity, ViewGroup container, boolean isLarge) { Companion.showBanner(activity, container, isLarge); }
    /**
     * Shows the primary interstitial; the callback behaves as described at
     * Companion.showInterstitial.
     */
    public static void handleBack(Activity activity, ResultCallback callback) { Companion.showInterstitial(activity, callback); }
    public static void launchWithAd(Activity activity, ResultCallback callback) { Companion.showInterstitial(activity, callback); }

    /**
     * Receives one boolean outcome per interstitial request: true from the listener on dismissal,
     * false when no activity is given or the helper call returns false.
     */
    public interface ResultCallback {
        void onResult(boolean result);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns null for a null context. Width matches the parent, height wraps, and the gravity
         * centers the content.
         */
        public final LinearLayout createAdContainer(Context context) {
            LinearLayout container = null;
            if (context != null) {
                // Built on the application context, so the layout holds no reference to the
                // activity passed in.
                container = new LinearLayout(context.getApplicationContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                container.setLayoutParams(params);
            }
            return container;
        }

        public final void releaseAds(Activity activity) {
            if (activity != null) {
                AdsHelper.Companion adsHelper = AdsHelper.Companion;
                Application application = activity.getApplication();
                // Throws a NullPointerException if getApplication() returns null, so the helper is
                // never looked up with a null application.
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                adsHelper.getInstance(application).releaseAds();
            }
        }

        public final void loadNativeAd(Activity activity, ViewGroup adContainer, boolean isLarge) {
            if (activity != null && adContainer != null) {
                // Large ads use the large loader plus a lifecycle binding of the container; the
                // small path at the bottom loads without any binding.
                if (isLarge) {
                    AdsHelper.Companion adsHelper = AdsHelper.Companion;
                    Application application = activity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    AdsHelper.loadLargeNativeAd$default(adsHelper.getInstance(application), activity, adContainer, null, 0, null, 28, null);
                    // Only a ComponentActivity supplies the androidx Lifecycle, so plain Activity
                    // subclasses skip the binding.
                    if (activity instanceof ComponentActivity) {
                        AdsUtils.bindLifecycle(((ComponentActivity) activity).getLifecycle(), adContainer);
                        return;
                    }
                    return;
                }
                AdsHelper.Companion adsHelper = AdsHelper.Companion;
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                AdsHelper.loadNativeAd$default(adsHelper.getInstance(application), activity, adContainer, null, 0, null, 28, null);
            }
        }

        public final void showBanner(Activity activity, ViewGroup adContainer, boolean isLarge) {
            if (activity != null && adContainer != null) {
                if (isLarge) {
                    AdsHelper.Companion adsHelper = AdsHelper.Companion;
                    Application application = activity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    adsHelper.getInstance(application).showLargeBanner(adContainer);
                    return;
                }
                AdsHelper.Companion adsHelper = AdsHelper.Companion;
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                adsHelper.getInstance(application).showBanner(adContainer);
            }
        }

        public final void showInterstitial(Activity activity, ResultCallback callback) {
            if (activity != null) {
                AdsHelper.Companion adsHelper = AdsHelper.Companion;
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                // On a false return the callback is told false right here; on true, reporting is
                // left to InterstitialResultListener, which answers true in onAdDismissed.
                if (!adsHelper.getInstance(application).showInterstitial(activity, "", true, new InterstitialResultListener(callback)) && callback != null) {
                    callback.onResult(false);
                }
            }
            // Excludes the branch above, so a null activity with a callback yields exactly one
            // onResult(false).
            if (activity == null && callback != null) {
                callback.onResult(false);
            }
        }

        /**
         * Same flow as showInterstitial, but calls the helper's secondary interstitial and wraps
         * the callback in SecondaryInterstitialResultListener.
         */
        public final void showSecondaryInterstitial(Activity activity, ResultCallback callback) {
            if (activity != null) {
                AdsHelper.Companion adsHelper = AdsHelper.Companion;
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                if (!adsHelper.getInstance(application).showSecondaryInterstitial(activity, "", true, new SecondaryInterstitialResultListener(callback)) && callback != null) {
                    callback.onResult(false);
                }
            }
            if (activity == null && callback != null) {
                callback.onResult(false);
            }
        }

        /**
         * The marker argument is ignored; this overload lets the static Companion field be built
         * with a null argument.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Bit 2 of the mask means the callback was omitted.
        public static void showInterstitial$default(Companion companion, Activity activity, ResultCallback resultCallback, int mask, Object obj) {
            // Example: mask 2 turns any passed callback into null, so nothing is reported; mask 0
            // keeps the callback.
            if ((mask & 2) != 0) {
                resultCallback = null;
            }
            companion.showInterstitial(activity, resultCallback);
        }
    }
}
