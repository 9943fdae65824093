/*
 * Ties gift offers to connectivity: they are enabled exactly when NetworkUtils reports a connected
 * network.
 */
package unnamed;

import android.content.Context;

/** Gifts are offered only while the cross-promotion service can be reached. */
public final class GiftConfig {
    public static boolean isEnabled(Context context) {
        return NetworkUtils.hasNetwork(context);
    }
}
