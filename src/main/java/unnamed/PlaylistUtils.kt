/*
 * Appends a path to a shared list at most once, under a lock on the list itself; a null path is
 * ignored.
 */
package unnamed

object PlaylistUtils {
    /** Records a shown path once; the engine's loads may run at the same time. */
    fun append(playlist: ArrayList<String>, path: String?) {
        synchronized(playlist) { if (path != null && !playlist.contains(path)) playlist.add(path) }
    }
}
