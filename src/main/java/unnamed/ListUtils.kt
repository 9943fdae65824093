/*
 * Takes the album index's picture list and leaves it unchanged.
 */
package unnamed

/** Prepares the picture list of the album index; the file order is kept (see PicResourceManager). */
object ListUtils {
    fun prepare(list: List<String>) {
    }
}
