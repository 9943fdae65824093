/*
 * Holds the base classes of the picture screens and the favourites grid. BaseBindingActivity
 * builds a binding, shows it, then calls loadData. BaseRecyclerAdapter keeps a nullable list and a
 * click listener. CollectAdapter binds ListItem cells and keeps a selection in edit mode, and
 * CollectDiffCallback compares two such lists for DiffUtil.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** An activity shown through its view binding; loadData runs once the content is set. */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {
    protected lateinit var mViewBinding: VB

    abstract fun createViewBinding(): VB

    open fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created before setContentView and loadData runs last, so loadData can use
        // every view; reading mViewBinding before onCreate throws.
        mViewBinding = createViewBinding()
        setContentView(mViewBinding.root)
        loadData()
    }
}

/** An adapter over a list of T that reports item clicks. */
abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    interface OnItemClickListener<T> {
        fun onItemClick(position: Int, data: T)
    }

    private var dataList: List<T>? = null
    protected var itemClickListener: OnItemClickListener<T>? = null

    fun getDataList(): List<T>? = dataList

    fun setDataList(list: List<T>?) {
        // Only stores the list; no change is notified here.
        dataList = list
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        itemClickListener = listener
    }

    /**
     * A null list shows as empty.
     */
    override fun getItemCount(): Int = dataList?.size ?: 0
}

/** The favourites grid: a click opens an item, or in edit mode marks it for deletion. */
class CollectAdapter : BaseRecyclerAdapter<ListItem, CollectAdapter.Holder>() {
    class Holder(val binding: ItemPictureBinding) : RecyclerView.ViewHolder(binding.root)

    private var editMode = false
    /**
     * Keeps tap order; ListItem has no equals of its own, so a cell matches its selection only
     * when it holds the same instance.
     */
    private val selected = LinkedHashSet<ListItem>()

    fun isEditMode(): Boolean = editMode

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        // Switching either way starts with nothing selected.
        selected.clear()
    }

    fun getSelectedList(): List<ListItem> = selected.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemPictureBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The list is non-null here because a null list gives a count of 0, so nothing is bound.
        val item = getDataList()!![position]
        val binding = holder.binding
        val isVideo = item.type == 4 || item.type == 5
        binding.videoIcon.visibility = if (isVideo) View.VISIBLE else View.GONE
        binding.selectIcon.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.selectIcon.isChecked = item in selected
        ListItem.loader.load(binding.root.context, binding.imageView, item.getPath(), item.getPath(), isVideo)
        binding.imageView.setOnClickListener {
            // The position is read at click time, since the cell may have moved after binding;
            // NO_POSITION means the cell is leaving, and the click is ignored.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            if (editMode) {
                // remove returns false for an unselected item, which is then added, so each tap
                // toggles the selection.
                if (!selected.remove(item)) selected.add(item)
                // Rebinds the cell so its check mark follows the selection.
                notifyItemChanged(index)
            } else {
                itemClickListener?.onItemClick(index, item)
            }
        }
    }
}

class CollectDiffCallback(private val oldList: List<ListItem>, private val newList: List<ListItem>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].getUri() == newList[newItemPosition].getUri()

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].type == newList[newItemPosition].type
}
