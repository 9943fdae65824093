// Stand-in for the maker's library (net.fenvaro.android.xmlparser.utils.AdsUtils, not served):
// empties an ad container when its screen is destroyed.
package net.fenvaro.android.xmlparser.utils;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class AdsUtils {
    public static void bindLifecycle(Lifecycle lifecycle, ViewGroup container) {
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                container.removeAllViews();
            }
        });
    }
}
