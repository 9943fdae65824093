/*
 * Lists ten fixed cells labelled 1 to 10 and marks the cell at the selected position. The position
 * is zero-based, so selected 0 marks label 1. A tap passes the holder's current position and the
 * cell to the listener. The adapter does not change selected itself, so the caller must call
 * setSelected to move the mark.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The run-style choice: the renderer's ten animation modes, numbered 1 to 10.
 */
class RunStyleAdapter(private val context: Context, private var selected: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: ((Int, View) -> Unit)? = null

    fun setListener(listener: (Int, View) -> Unit) {
        this.listener = listener
    }

    fun setSelected(position: Int) {
        selected = position
        // Every cell is rebound so that the old choice is unmarked too.
        notifyDataSetChanged()
    }

    override fun getItemCount() = MODES

    /**
     * onBindViewHolder casts the item view, so item_edge_type's root must be a TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_edge_type, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val label = holder.itemView as TextView
        label.text = (position + 1).toString()
        markChoice(label, position == selected)
        // adapterPosition is read at tap time; it is -1 (NO_POSITION) while the holder is being
        // removed or an update is waiting for layout.
        label.setOnClickListener { listener?.invoke(holder.adapterPosition, it) }
    }

    companion object {
        const val MODES = 10
    }
}
