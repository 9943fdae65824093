/*
 * Binds the editor's colour strings to cells and forwards taps, deletes, drags and the add request
 * to Listener, which owns the list edits. Every colour cell turns its adapter position into a list
 * index by subtracting offset(), read at the moment of the touch.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvaro.edgebase.view.MarqueeCircleColorView

/**
 * The editor's colour list. Below MAX_COLORS colours, adapter position 0 is the "add" cell and
 * colour i sits at position i + 1; at MAX_COLORS there is no add cell and positions are list
 * indices. In edit mode each colour shows a delete button and a touch on it starts a drag.
 */
class ColorListAdapter(
    private val context: Context,
    private val colors: MutableList<String>,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        /** position is the colour's list index. */
        fun onItemRemove(holder: View?, position: Int)

        fun onStartDrag(holder: RecyclerView.ViewHolder)

        fun showColorPicker(index: Int, adapterPosition: Int)

        fun addColor()
    }

    private var editMode = false

    /**
     * Does not rebind; the caller must notify the adapter for the delete buttons to show or hide.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    /**
     * E.g. with 3 colours the count is 4 and position 2 shows colors[1]; with 10 the add cell
     * vanishes and offset drops to 0, so crossing MAX_COLORS shifts every position by one.
     */
    private fun offset() = if (colors.size < MAX_COLORS) 1 else 0

    override fun getItemCount() = colors.size + offset()

    override fun getItemViewType(position: Int) = if (position < offset()) TYPE_ADD else TYPE_COLOR

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == TYPE_ADD) R.layout.item_marquee_color_add else R.layout.item_marquee_color
        return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {}
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.itemView.setOnClickListener { listener.addColor() }
            return
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so every
        // stored colour must parse.
        holder.itemView.findViewById<MarqueeCircleColorView>(ViewIds.marqueeCircleColorView)
            .setColor(Color.parseColor(colors[position - offset()]))
        val delete = holder.itemView.findViewById<View>(ViewIds.iv_delete)
        delete.visibility = if (editMode) View.VISIBLE else View.GONE
        // Positions are read when touched: a drag moves cells without binding them again.
        delete.setOnClickListener { listener.onItemRemove(it, holder.adapterPosition - offset()) }
        holder.itemView.setOnClickListener {
            // Taps open the picker only outside edit mode, because in edit mode a touch starts a
            // drag instead.
            if (!editMode) {
                listener.showColorPicker(holder.adapterPosition - offset(), holder.adapterPosition)
            }
        }
        holder.itemView.setOnTouchListener { _, event ->
            if (editMode && event.actionMasked == MotionEvent.ACTION_DOWN) {
                listener.onStartDrag(holder)
            }
            // Returning false leaves the event to the view, so clicks still reach the click
            // listener.
            false
        }
    }

    companion object {
        const val MAX_COLORS = 10
        private const val TYPE_ADD = 0
        private const val TYPE_COLOR = 1
    }
}
