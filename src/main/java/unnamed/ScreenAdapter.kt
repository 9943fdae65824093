/*
 * Shows a list of string-resource labels as choice cells and marks the selected one. It shares
 * item_edge_type and markChoice with the run-style adapter. The public constructor supplies the
 * four shape labels, while the internal one lets code in the same module pass any list. markChoice
 * recolours a cell on every bind, from colour resources plus white text when the cell is chosen.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * The screen-shape choice: full, water drop, hole, notch. A tap hands the listener the id given at
 * construction, the position and the cell.
 */
open class ScreenAdapter internal constructor(
    private val context: Context,
    private val viewId: Int,
    private val labels: IntArray
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: ((Int, Int, View) -> Unit)? = null
    /**
     * This starts at 0, so the first label is marked until setSelected runs; a position outside
     * labels marks nothing.
     */
    private var selected = 0

    constructor(context: Context, viewId: Int) : this(
        context, viewId, intArrayOf(
            StringResourceIds.marquee_full_screen, StringResourceIds.marquee_water_drop_screen,
            StringResourceIds.marquee_hole_screen, StringResourceIds.marquee_notch_screen
        )
    )

    fun setListener(listener: (Int, Int, View) -> Unit) {
        this.listener = listener
    }

    fun setSelected(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    override fun getItemCount() = labels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_edge_type, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val label = holder.itemView as TextView
        // setText with an Int loads a string resource, so labels must hold string ids.
        label.setText(labels[position])
        markChoice(label, position == selected)
        // The position may be -1 if the cell is tapped while its holder is leaving.
        label.setOnClickListener { listener?.invoke(viewId, holder.adapterPosition, it) }
    }
}

/**
 * Shows a choice cell as chosen (accent background, white text) or not.
 */
internal fun markChoice(view: View, chosen: Boolean) {
    val context = view.context
    // Both states are set on every bind, so a reused cell never keeps its old colours.
    view.setBackgroundColor(ContextCompat.getColor(context, if (chosen) ColorRes.colorAccent else ColorRes.edge_bg_border_style_uncheck))
    (view as? TextView)?.setTextColor(if (chosen) Color.WHITE else ContextCompat.getColor(context, ColorRes.main_txt))
}
