/*
 * Passes the view to hq0.f, then stores the u42 value as the view's tag under the
 * view_tree_saved_state_registry_owner key, replacing any earlier tag there.
 */
package unnamed;

import android.view.View;

public abstract class ViewTreeSavedStateUtils {
    public static final void setSavedStateRegistryOwner(View $this$setViewTreeSavedStateRegistryOwner, u42 savedStateRegistryOwner) {
        hq0.f($this$setViewTreeSavedStateRegistryOwner, "<this>");
        $this$setViewTreeSavedStateRegistryOwner.setTag(ViewTreeIds.view_tree_saved_state_registry_owner, savedStateRegistryOwner);
    }
}
