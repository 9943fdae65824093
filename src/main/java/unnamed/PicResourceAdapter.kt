/*
 * Shows the picker grid with one extra leading cell, so adapter positions run one ahead of item
 * indexes.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvaro.lib_pic_album.ui.ripple.PictureItemHolder

/** The picker grid: the pick-from-device cell first, then the album's items. */
class PicResourceAdapter(
    private val activity: Activity,
    private val pickListener: OnPickClickListener,
    private val items: List<ListItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private class PickHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Only position 0 is the pick cell; every picture has type 1.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    /**
     * One more than the item count, so an empty album still shows the pick cell.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            val view = inflater.inflate(R.layout.item_pic_pick, parent, false)
            // The pick cell has no data, so its click is wired once at creation.
            view.findViewById<View>(R.id.btn_choose_pic_from_system).setOnClickListener { pickListener.onPickClick() }
            return PickHolder(view)
        }
        val holder = PictureItemHolder(activity, ItemPictureBinding.inflate(inflater, parent, false))
        holder.setupClickListener()
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Shifts back by one: with three items, position 2 binds items[1] as index 1.
        if (holder is PictureItemHolder) holder.bindItem(position - 1, items[position - 1])
    }
}
