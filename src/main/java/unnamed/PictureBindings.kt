/*
 * Binds four layouts to typed view references. Each companion inflate call creates the layout's
 * root view, looks up the children by id and passes them to the binding's constructor, and getRoot
 * returns that root. Only ItemPictureBinding takes a parent and an attach flag. It always inflates
 * detached, so the layout params still come from the parent, and it adds the root to the parent
 * itself when attach is true. The other three inflate with no parent, so the root's layout params
 * from the XML are not applied until a caller attaches the root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenvaro.special.widget.CommonTitleBarView
import com.fenvaro.videoRipper.widget.VideoRippleGlSurfaceView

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
            // This is skipped when attach is false or parent is null, and the caller must then add
            // the root itself.
            if (attach) parent?.addView(root)
            // Every id must exist in item_picture and hold a view of the declared type. A missing
            // id gives null, which the non-null constructor parameters reject with an exception.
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
            // The RecyclerView is the view with id rv_image, and that id must exist in the layout.
            return FragmentPicPickerBinding(root, root.findViewById(R.id.rv_image))
        }
    }
}

/** View binding of activity_collect. */
class ActivityCollectBinding(
    private val rootView: View,
    val titleBar: CommonTitleBarView,
    val recyclerView: RecyclerView,
    val emptyLayout: View,
    val edgeLayout: ViewGroup,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityCollectBinding {
            val root = inflater.inflate(R.layout.activity_collect, null, false)
            // Arguments go by position, so the ids must follow the constructor's parameter order:
            // title_bar, rv_list, iv_not_data_tips, then fl_banner_layout.
            return ActivityCollectBinding(root, root.findViewById(R.id.title_bar), root.findViewById(R.id.rv_list),
                root.findViewById(R.id.iv_not_data_tips), root.findViewById(R.id.fl_banner_layout))
        }
    }
}

/** View binding of activity_preview_picture. */
class ActivityPreviewPictureBinding(
    private val rootView: View,
    val waterRipple: VideoRippleGlSurfaceView,
    val topContainer: View,
    val backButton: View,
    val infoButton: View,
    val settingsButton: View,
    val loadingContainer: View,
    val loadingBar: ProgressBar,
    val progressText: TextView,
    val tipsText: TextView,
    val bottomContainer: View,
    val collectButton: ImageView,
    val downloadButton: View,
    val applyButton: View,
    val adContainer: ViewGroup,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityPreviewPictureBinding {
            val root = inflater.inflate(R.layout.activity_preview_picture, null, false)
            // The fourteen lookups must stay in the constructor's parameter order; swapping two
            // ids of the same view type would compile and bind the wrong views.
            return ActivityPreviewPictureBinding(root, root.findViewById(R.id.water_ripple),
                root.findViewById(R.id.layout_top), root.findViewById(R.id.iv_back_btn), root.findViewById(R.id.info),
                root.findViewById(R.id.iv_setting_btn), root.findViewById(R.id.div_loading_layout),
                root.findViewById(R.id.loading_progress_bar), root.findViewById(R.id.tv_progress),
                root.findViewById(R.id.tips), root.findViewById(R.id.layout_bottom), root.findViewById(R.id.iv_collect),
                root.findViewById(R.id.iv_download), root.findViewById(R.id.btn_set_wallpaper), root.findViewById(R.id.fl_ads))
        }
    }
}
