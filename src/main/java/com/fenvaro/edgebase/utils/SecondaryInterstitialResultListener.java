/*
 * Same bridge as InterstitialResultListener, used for the secondary interstitial: nothing on
 * display, onResult(true) on dismissal when a callback was given.
 */
package com.fenvaro.edgebase.utils;

import unnamed.AdDisplayListener;

public final class SecondaryInterstitialResultListener implements AdDisplayListener {
    public final AdsLauncher.ResultCallback callback;

    public SecondaryInterstitialResultListener(AdsLauncher.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDisplayed() {}

    @Override
    public void onAdDismissed() {
        if (callback != null) {
            callback.onResult(true);
        }
    }
}
