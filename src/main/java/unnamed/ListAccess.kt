/*
 * Returns the given list as both its indexed and its ordered view, with no copying or sorting.
 */
package unnamed

/** Indexed access to the parallel lists of the album index (each view is the list itself). */
object ListAccess {
    fun indexedView(list: List<String>): List<String> = list

    fun orderedView(list: List<String>): List<String> = list
}
