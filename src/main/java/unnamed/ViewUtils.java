/*
 * Sets the click listener on the given view, replacing any earlier listener.
 */
package unnamed;

import android.view.View;

public final class ViewUtils {
    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
