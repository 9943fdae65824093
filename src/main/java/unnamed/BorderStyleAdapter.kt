/*
 * Feeds the border-style grid from IconResources.ICON_IDS: row picks the inner array, each
 * position binds one icon, and a click hands the listener the tapped position and view.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The border-style grid: the icons of one row of IconResources.ICON_IDS (the chosen tab), with
 * the chosen column marked (-1 marks none).
 */
class BorderStyleAdapter(private val context: Context, private var row: Int, private var selected: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: ((Int, View) -> Unit)? = null

    fun setListener(listener: (Int, View) -> Unit) {
        this.listener = listener
    }

    /**
     * Only records the choice; the caller must notify the adapter for the mark to move.
     */
    fun setSelected(position: Int) {
        selected = position
    }

    /** The row shown, that is the chosen tab. */
    fun getRow() = row

    /**
     * Switches row and choice together and rebinds everything, since the item count can change
     * with the row.
     */
    fun setTabSelection(tab: Int, column: Int) {
        row = tab
        selected = column
        notifyDataSetChanged()
    }

    override fun getItemCount() = IconResources.ICON_IDS[row].size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_border_style, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val icon = holder.itemView as ImageView
        icon.setImageResource(IconResources.ICON_IDS[row][position])
        markChoice(icon, position == selected)
        // adapterPosition is read at click time so it stays right after the list shifts; it is -1
        // while the item is being removed.
        icon.setOnClickListener { listener?.invoke(holder.adapterPosition, it) }
    }
}
