// Stand-in for the maker's library base application (not served): d() is the count of earlier
// starts, i.e. of taps on the launch screen's Start (NetworkUtils.markStarted adds one).
package net.fenvaro.android.xmlparser.application;

import android.app.Application;

public abstract class AbstractApplication extends Application {
    public static final String START_PREFS = "app_start";
    public static final String START_COUNT = "start_count";

    public int d() {
        return getSharedPreferences(START_PREFS, MODE_PRIVATE).getInt(START_COUNT, 0);
    }
}
