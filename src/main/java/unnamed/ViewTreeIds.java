/*
 * Holds one integer key, which ViewTreeSavedStateUtils uses as a view tag key.
 */
package unnamed;

public abstract class ViewTreeIds {
    public static int view_tree_saved_state_registry_owner = 2131297148;
}
