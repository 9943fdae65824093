/*
 * Shows the user's collected items from the collect DAO in a two-column grid and lets them switch
 * into an edit mode to delete the selected ones. loadData sets up the title bar's end button, then
 * collects the DAO query on a background dispatcher, maps each entity to a ListItem and passes the
 * list to updateList on the main thread. The end button toggles the adapter's edit mode. In edit
 * mode, a tap deletes the selected rows, and the files of type 3 items, in the background while
 * removing them from the shown list at once. updateList picks between the empty placeholder, a
 * DiffUtil update and first-time adapter setup.
 */
package com.fenvaro.lib_pic_album.ui.collect

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvaro.edgebase.utils.AdsLauncher
import com.fenvaro.lib_pic_album.ui.ripple.PreviewPictureActivity
import com.fenvaro.wallpaper.db.DaoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityCollectBinding
import unnamed.BaseBindingActivity
import unnamed.BaseRecyclerAdapter
import unnamed.CollectAdapter
import unnamed.CollectDiffCallback
import unnamed.EdgeConfig
import unnamed.ListItem
import unnamed.R
import unnamed.setDebounceClick

class CollectActivity : BaseBindingActivity<ActivityCollectBinding>() {

    private val adapter = CollectAdapter()
    /**
     * Kept so that onDestroy detaches with the same flag that initEdgeBase attached with.
     */
    private var edgeEnabled = false

    private fun initEdgeBase() {
        edgeEnabled = EdgeConfig.isEnabled()
        AdsLauncher.attach(this, mViewBinding.edgeLayout, edgeEnabled)
    }

    override fun createViewBinding(): ActivityCollectBinding {
        return ActivityCollectBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        setupEndImage()
        // The flow collection stays active for the lifecycle scope, so every later DAO emission
        // runs the mapping and updateList again.
        lifecycleScope.launch(Dispatchers.Default) {
                DaoProvider.getCollectDao().queryAll()
                    .collect { list ->
                        val dataList = mutableListOf<ListItem>()
                        for (entity in list) {
                            dataList.add(ListItem(entity.getUri(), type = entity.getType()))
                        }

                        // updateList changes views and the adapter, so it has to run on the main
                        // thread.
                        withContext(Dispatchers.Main) {
                            updateList(dataList)
                        }
                    }

        }
        initEdgeBase()
    }

    fun updateEndImage() {
        // Edit mode shows the delete icon, because the next tap deletes; normal mode shows the
        // edit icon.
        if (adapter.isEditMode()) {
            mViewBinding.titleBar.endImage.setImageResource(R.drawable.baseline_delete_24)
        } else {
            mViewBinding.titleBar.endImage.setImageResource(R.drawable.baseline_edit_24)
        }
    }

    fun setupEndImage() {
        updateEndImage()
        mViewBinding.titleBar.endImage.visibility = View.VISIBLE
        mViewBinding.titleBar.endImage.setDebounceClick {
            if (adapter.isEditMode()) {
                // Delete the selected items from the database
                val list = adapter.getSelectedList()
                if (list.isNotEmpty()) {
                    val uris = list.map { it.getUri() }
                    lifecycleScope.launch(Dispatchers.Default) {
                        try {
                            DaoProvider.getCollectDao()
                                .deleteByUris(uris)
                            list.forEach {
                                // Only items of type 3 also have their backing file removed; other
                                // types lose just their database row.
                                if (it.getType() == 3) {
                                    it.deleteFile()
                                }
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }

                // Update the shown list
                val dataList = adapter.getDataList()?.filterNot { item -> list.contains(item) }
                adapter.setEditMode(false)
                updateList(dataList ?: emptyList())
            } else {
                adapter.setEditMode(true)
            }
            updateEndImage()
            // Rebinds every item so each one reflects the new edit-mode state.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onBackPressed() {
        // While in edit mode, the first back press only leaves edit mode, and a second press
        // finishes the activity.
        if (adapter.isEditMode()) {
            adapter.setEditMode(false)
            updateEndImage()
            adapter.notifyDataSetChanged()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdsLauncher.detach(this, mViewBinding.edgeLayout, edgeEnabled)
    }

    fun updateList(dataList: List<ListItem>) {
        if (dataList.isEmpty()) {
            mViewBinding.emptyLayout.visibility = View.VISIBLE
            mViewBinding.recyclerView.visibility = View.GONE
            mViewBinding.titleBar.endImage.visibility = View.GONE
            // With null data the adapter holds no list, so the next non-empty update takes the
            // first-time branch and attaches the adapter again.
            adapter.setDataList(null)
        } else {
            mViewBinding.emptyLayout.visibility = View.GONE
            mViewBinding.recyclerView.visibility = View.VISIBLE
            mViewBinding.titleBar.endImage.visibility = View.VISIBLE
            adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<ListItem> {
                override fun onItemClick(position: Int, data: ListItem) {
                    PreviewPictureActivity.launch(this@CollectActivity, data)
                }
            })
            // The diff is used only when the adapter already holds items. For example, with 3 old
            // items and 2 new ones, DiffUtil dispatches one removal instead of reloading the whole
            // grid.
            if (adapter.getDataList() != null && (adapter.getDataList()
                    ?.isEmpty() != true)
            ) {
                val diffResult = DiffUtil.calculateDiff(CollectDiffCallback(adapter.getDataList()!!, dataList))
                adapter.setDataList(dataList)
                diffResult.dispatchUpdatesTo(adapter)
            } else {
                adapter.setDataList(dataList)
                // First display, or first display after an empty list: this sets the 2-column grid
                // and attaches the adapter.
                mViewBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
                mViewBinding.recyclerView.adapter = adapter
            }
        }
    }

}
