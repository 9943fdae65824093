/*
 * Shows a staggered two-column grid of resources loaded by PicResourceManager, together with a
 * pick action that opens the system picker for images or videos. The picker result comes back
 * through pickerLauncher to handleResult. handleResult refuses media-store URIs and checks the
 * media type. It then opens PreviewPictureActivity with a ListItem of type 3 for an image, or type
 * 5 for a video after taking a persistable read grant.
 */
package com.fenvaro.lib_pic_album.ui.ripple

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fenvaro.lib_pic_album.resource.PicResourceManager
import com.fenvaro.videoRipper.utils.MediaTypeUtil
import unnamed.ErrorReporter
import unnamed.FragmentPicPickerBinding
import unnamed.ListItem
import unnamed.OnPickClickListener
import unnamed.PicResourceAdapter
import unnamed.R
import unnamed.ToastUtil

class PicPickerFragment: Fragment() {

    private lateinit var viewBinding: FragmentPicPickerBinding
    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleResult(result)
    }

    /**
     * Given to PicResourceAdapter as its pick listener, and it starts the picker through
     * pickerLauncher.
     */
    private val openDocumentAction = object: OnPickClickListener{
        override fun onPickClick() {
            try {
                val intent =
                    Intent(Intent.ACTION_OPEN_DOCUMENT)
                // The wildcard type together with EXTRA_MIME_TYPES limits the choice to images and
                // videos.
                intent.type = "*/*"
                intent.putExtra(
                    Intent.EXTRA_MIME_TYPES, arrayOf(
                        "image/*", "video/*"
                    )
                )
                pickerLauncher.launch(intent)
            } catch (e: Throwable) {
                // Fall back to ACTION_PICK when OPEN_DOCUMENT can't be launched
                try {
                    val intent =
                        Intent(Intent.ACTION_PICK)
                    intent.type = "*/*"
                    intent.putExtra(
                        Intent.EXTRA_MIME_TYPES, arrayOf(
                            "image/*",
                            "video/*"
                        )
                    )
                    pickerLauncher.launch(intent)
                    // The first failure is reported only if the ACTION_PICK launch succeeds,
                    // because the report comes after that launch.
                    ErrorReporter.report(e)
                } catch (e: java.lang.Exception) {
                    // If both launches fail, only the stack trace is printed and the user sees
                    // nothing.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentPicPickerBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
    }

    private fun setupRecyclerView(){
        viewBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        val activity = requireActivity()
        // loadPlaylist runs again each time the view is created, so a new adapter gets a fresh
        // list.
        viewBinding.recyclerView.adapter = PicResourceAdapter(activity, openDocumentAction, PicResourceManager.loadPlaylist(requireContext()))
    }

    private fun handleResult(result: ActivityResult){
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            if (uri != null && uri.toString().contains("content://media/external")){
                ToastUtil.show(requireContext(), getString(R.string.wallpaper_getpic_from_system_fail))
                return
            }
            if (uri != null) {
                // context is null once the fragment is detached, and then the result is dropped.
                context?.let { ctx ->
                    when(MediaTypeUtil.getMediaType(ctx, uri.toString())){
                        MediaTypeUtil.Type.IMAGE_URI -> {
                            // Images are previewed with type 3 and videos with type 5. Videos
                            // also carry the URI as video.
                            val listItem = ListItem(uri.toString(), type = 3)
                            PreviewPictureActivity.launch(requireActivity(), listItem)
                        }
                        MediaTypeUtil.Type.VIDEO_URI -> {
                            try {
                                // A persistable grant keeps the video URI readable after this
                                // result is handled. If the provider refuses the grant, a
                                // SecurityException leads to a toast and no preview opens.
                                ctx.contentResolver?.takePersistableUriPermission(
                                    uri,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                                )
                                val listItem = ListItem(uri.toString(), video = uri.toString(), type = 5)
                                PreviewPictureActivity.launch(requireActivity(), listItem)
                            } catch (e: SecurityException) {
                                Toast.makeText(ctx, "No permission to access the file !", Toast.LENGTH_LONG).show()
                            }
                        }
                        else -> {
                            // Any type other than image or video ends here without opening a
                            // preview.
                            Toast.makeText(ctx, "Unknown file type !", Toast.LENGTH_LONG).show()
                        }
                    }
                }

            }
        }
    }
}
