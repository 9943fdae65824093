package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding of item_picture: one cell of the picker and favourites grids. */
class ItemPictureBinding(
    private val rootView: View,
    @JvmField val imageView: ImageView,
    @JvmField val videoIcon: View,
    @JvmField val selectIcon: CheckBox,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemPictureBinding {
            val root = inflater.inflate(R.layout.item_picture, parent, false)
            if (attach) parent?.addView(root)
            return ItemPictureBinding(root, root.findViewById(R.id.iv_pic),
                root.findViewById(R.id.video_editor_icon), root.findViewById(R.id.checkbox_select))
        }
    }
}

/** View binding of fragment_pic_picker. */
class FragmentPicPickerBinding(private val rootView: View, val recyclerView: RecyclerView) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): FragmentPicPickerBinding {
            val root = inflater.inflate(R.layout.fragment_pic_picker, null, false)
            return FragmentPicPickerBinding(root, root.findViewById(R.id.rv_image))
        }
    }
}
