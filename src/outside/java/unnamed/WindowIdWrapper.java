/*
 * Identifies a view's window by the WindowId taken once in the constructor; equals and hashCode
 * both use that WindowId.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public class WindowIdWrapper implements WindowIdentity {
    public final WindowId windowId;

    public WindowIdWrapper(View view) {
        this.windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object obj) {
        // Any other type, or a wrapper holding a WindowId that is not equal, compares false.
        return (obj instanceof WindowIdWrapper) && ((WindowIdWrapper) obj).windowId.equals(this.windowId);
    }

    @Override
    public int hashCode() {
        return this.windowId.hashCode();
    }
}
