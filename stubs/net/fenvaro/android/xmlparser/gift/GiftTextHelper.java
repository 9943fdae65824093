// Stand-in for the maker's cross-promotion library (not served): a gift's title and description
// come from the service's translations when it has them, else from the given text.
package net.fenvaro.android.xmlparser.gift;

import android.content.Context;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class GiftTextHelper {
    /** Translated titles by gift title; the service gives none here. */
    public static Map<String, String> getTitles(Context context) {
        return new HashMap<>();
    }

    public static Map<String, String> getDescriptions(Context context) {
        return new HashMap<>();
    }

    public static void setTitle(TextView view, Map<String, String> titles, String key, String fallback) {
        view.setText(titles.containsKey(key) ? titles.get(key) : fallback);
    }

    public static void setDescription(TextView view, Map<String, String> descriptions, String key, String fallback) {
        view.setText(descriptions.containsKey(key) ? descriptions.get(key) : fallback);
    }
}
