// Stand-in for the maker's ads library (com.fenvaro.promotion.ads.helper.AdsHelper), which is not
// served: it never has an ad ready, shows none, and answers consent at once so the app goes on.
// The short names (a0, y, h0, ...) are the ones the launch screen calls.
package com.fenvaro.promotion.ads.helper;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import unnamed.AdDisplayListener;
import unnamed.ConsentCallback;

public final class AdsHelper {
    public static final Companion Companion = new Companion();
    private static AdsHelper instance;

    public static final class Companion {
        public AdsHelper getInstance(Application application) {
            if (instance == null) {
                instance = new AdsHelper();
            }
            return instance;
        }
    }

    public static AdsHelper a0(Application application) {
        return Companion.getInstance(application);
    }

    public static void loadLargeNativeAd$default(AdsHelper helper, Activity activity, ViewGroup container, Object a, int b, Object c, int mask, Object d) {}

    public static void loadNativeAd$default(AdsHelper helper, Activity activity, ViewGroup container, Object a, int b, Object c, int mask, Object d) {}

    public void releaseAds() {}

    public void showLargeBanner(ViewGroup container) {}

    public void showBanner(ViewGroup container) {}

    public boolean showInterstitial(Activity activity, String placement, boolean b, AdDisplayListener listener) {
        return false;
    }

    public boolean showSecondaryInterstitial(Activity activity, String placement, boolean b, AdDisplayListener listener) {
        return false;
    }

    /** Shows the launch ad: none here. */
    public boolean y(Activity activity) { return false; }
    public void c0() {}
    /** Interstitial loaded. */
    public boolean h0() { return false; }
    public boolean j0() { return false; }
    /** Loads the launch ads. */
    public void M(Activity activity) {}
    public boolean f0() { return false; }
    /** Reward ad ready. */
    public boolean e0(Activity activity) { return false; }
    /** Shows the interstitial. */
    public boolean G0(Activity activity) { return false; }
    public void B0(boolean shown) {}
    public void C0(Activity activity) {}
    public void m0() { releaseAds(); }
    public void P() {}

    /** Ad consent: nothing to ask here, so it succeeds at once. */
    public void w0(Activity activity, ConsentCallback callback) {
        callback.onConsentInfoUpdateSuccess();
    }
}
