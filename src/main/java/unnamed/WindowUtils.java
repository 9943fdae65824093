/*
 * Copies the cutout mode into the window parameters. Below API 28 that field doesn't exist, so the
 * call does nothing there.
 */
package unnamed;

import android.os.Build;
import android.view.WindowManager;

public final class WindowUtils {
    /** Sets how the window lays out around a display cutout (API 28 and later). */
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = mode;
        }
    }
}
