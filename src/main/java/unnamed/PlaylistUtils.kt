package unnamed

object PlaylistUtils {
    /** Records a shown path once. */
    fun append(playlist: ArrayList<String>, path: String?) {
        if (path != null && !playlist.contains(path)) playlist.add(path)
    }
}
