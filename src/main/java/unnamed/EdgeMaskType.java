/*
 * Passes on the template flag array that EdgeDatabaseHelper returns; the class can't be
 * instantiated.
 */
package unnamed;

/**
 * The template flags of table edge; [0] is flag 1, the default group.
 */
public final class EdgeMaskType {
    private EdgeMaskType() {
    }

    public static int[] getIds() {
        return EdgeDatabaseHelper.getTemplateFlags();
    }
}
