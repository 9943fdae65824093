/*
 * Declares the drag callbacks the colour list's touch helper raises: asking to move, announcing a
 * drag start and reporting the drag's end.
 */
package unnamed

/**
 * Holds the callbacks of the colour list's drag (ItemTouchCallback).
 */
interface ColorItemListener {
    interface Listener {
        /** Adapter positions; false refuses the move. */
        fun onMove(from: Int, to: Int): Boolean

        fun onDragStart(adapterPosition: Int)

        /** A drag has ended, so the order may have changed. */
        fun onColorsChanged()
    }
}
