/*
 * Opens Play Store pages, trying the market scheme first and falling back to the web address when
 * no app handles it.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Store pages: the store app when there is one, else the store's web page. */
public final class MarketUtils {
    public static void rate(Activity activity) {
        // Opens this app's own store page.
        open(activity, activity.getPackageName());
    }

    /** Opens the store page of the given package; anything after it (a referrer) goes along. */
    public static void open(Activity activity, String packageName) {
        view(activity, "market://details?id=" + packageName, "https://play.google.com/store/apps/details?id=" + packageName);
    }

    static void view(Activity activity, String marketUri, String webUri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUri)));
        }
    }
}
