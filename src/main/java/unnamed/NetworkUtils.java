/*
 * Keeps process-wide static state for the cross-promotion features, along with the helpers that
 * read it. refresh resets the gift list, points giftIconPath at the cache folder and picks up the
 * app key. The getters and shouldHideGifts then read that state. rate and showMore pull feedback
 * details from the application when it implements AppConfigProvider. Until refresh runs, the list
 * is empty and both strings are empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's side of the cross-promotion service: network state, the start count, the gift list
 * and the store links.
 */
public final class NetworkUtils {
    /** Folder of the gift icons that GiftIconLoader reads. */
    public static String giftIconPath = "";
    private static List<GiftItem> giftList = new ArrayList<>();
    private static String sourceSuffix = "";

    public static boolean hasNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and having no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Counts a tap on Start; AbstractApplication.d() reads the count. */
    public static void markStarted(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(AbstractApplication.START_PREFS, Context.MODE_PRIVATE);
        // Reads, adds one and writes back: the first tap stores 1, and apply writes
        // asynchronously.
        prefs.edit().putInt(AbstractApplication.START_COUNT, prefs.getInt(AbstractApplication.START_COUNT, 0) + 1).apply();
    }

    /**
     * Asks the cross-promotion service for its gifts again. That service is not served here: it
     * answers with no gifts.
     */
    public static void refresh(Context context) {
        // A new list replaces the old one, so a list handed out earlier by getGiftList keeps its
        // old contents.
        giftList = new ArrayList<>();
        giftIconPath = context.getCacheDir().getPath();
        // Without AppConfigProvider the suffix keeps its earlier value.
        if (context.getApplicationContext() instanceof AppConfigProvider) {
            sourceSuffix = ((AppConfigProvider) context.getApplicationContext()).getAppKey();
        }
    }

    /** Shows the rating dialog, with the app's feedback address and the first gift if any. */
    public static void rate(FragmentActivity activity) {
        // The email is null when the application isn't an AppConfigProvider, and the gift package
        // is null when there are no gifts.
        String email = activity.getApplication() instanceof AppConfigProvider ? ((AppConfigProvider) activity.getApplication()).getFeedbackInfo().getEmail() : null;
        RateDialogFragment.showRateDialog(activity.getSupportFragmentManager(), email, giftList.isEmpty() ? null : giftList.get(0).getPackageName());
    }

    /** Opens the store's list of the apps published under the app's feedback name. */
    public static void showMore(Activity activity) {
        String name = activity.getApplication() instanceof AppConfigProvider ? ((AppConfigProvider) activity.getApplication()).getFeedbackInfo().getName() : "";
        // Uri.encode escapes the publisher name, so a space becomes %20 and the name stays one
        // query value.
        MarketUtils.view(activity, "market://search?q=pub:" + Uri.encode(name), "https://play.google.com/store/search?q=pub:" + Uri.encode(name));
    }

    public static List<GiftItem> getGiftList() {
        return giftList;
    }

    public static boolean hasNoGifts() {
        return giftList.isEmpty();
    }

    public static int getBadgeCount() {
        return giftList.size();
    }

    public static boolean shouldHideGifts(Context context) {
        // True when offline or when there is no gift to show.
        return !GiftConfig.isEnabled(context) || hasNoGifts();
    }

    public static String getSourceSuffix() {
        return sourceSuffix;
    }
}
