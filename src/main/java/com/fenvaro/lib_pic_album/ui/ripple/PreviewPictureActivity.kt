/*
 * Shows one wallpaper item full screen, either a still picture loaded through Glide or a video
 * that is downloaded or streamed, and renders it in a water ripple view with buttons to apply,
 * collect, download and inspect it. initViews sets the insets, then initData rebuilds the item
 * from the intent extras, starts two database observers (download record and collect state) and
 * picks the video or picture load path, and only then are the clicks and the banner set up. The
 * shared state is mSingleBean, previewBitmap (set only when a Glide picture load succeeds) and
 * downloadedBean (filled in asynchronously by the observer). Applying stores a path in
 * WallpaperSettings. If this app's live wallpaper is already active it is told to reload;
 * otherwise the system live wallpaper picker is started with request code 1000, and
 * onActivityResult reports the outcome.
 */
package com.fenvaro.lib_pic_album.ui.ripple

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.fenvaro.edgebase.utils.AdsLauncher
import com.fenvaro.edgebase.utils.BroadcastHelper
import com.fenvaro.lib_pic_album.R
import com.fenvaro.lib_pic_album.services.WaterRippleWallPaperService
import com.fenvaro.lib_pic_album.ui.setting.SettingActivity
import com.fenvaro.wallpaper.db.DaoProvider
import unnamed.ActivityPreviewPictureBinding
import unnamed.AdsConfig
import unnamed.BaseActivity
import unnamed.BitmapTarget
import unnamed.CollectBean
import unnamed.ConfirmDialog
import unnamed.DownloadPic
import unnamed.ImageSaver
import unnamed.ListItem
import unnamed.ListItemInfoDialog
import unnamed.LiveWallpaperHelper
import unnamed.LogUtil
import unnamed.NetworkUtil
import unnamed.PathProvider
import unnamed.PreviewHost
import unnamed.ToastUtil
import unnamed.WallpaperSettings
import unnamed.setDebounceClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class PreviewPictureActivity : BaseActivity<ActivityPreviewPictureBinding>(), PreviewHost {

    /**
     * Built in initData from the intent extras; it is lateinit, so it must be set before any click
     * handler or apply path reads it.
     */
    private lateinit var mSingleBean: ListItem
    /**
     * Latest download record for the resource URL, replaced on each emission of the download
     * observer and null when none has been emitted. loadPreview, the collect toggle and
     * applySetWallpaper all read it.
     */
    private var downloadedBean: DownloadPic? = null
    /**
     * Set only by imageLoadCallback, so it stays null until a still picture loads and is never set
     * for video types 4 and 5.
     */
    private var previewBitmap: Bitmap? = null

    /**
     * Allows exactly one automatic reload after a failed picture load while the network is up; the
     * first retry clears it, so a second failure shows the load-fail toast.
     */
    private var canRetry = true

    /**
     * Holds AdsConfig.isPremium() so that initBanner and releaseBanner receive the same value.
     */
    private var showAds = false

    /**
     * One Glide target shared by every picture load, including the retry, so each successful load
     * replaces previewBitmap and the ripple image.
     */
    private val imageLoadCallback = object : BitmapTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // Hides the loading overlay and reveals apply and settings, which stay hidden until
            // something can be applied.
            binding.loadingContainer.visibility = View.GONE
            binding.applyButton.visibility = View.VISIBLE
            binding.settingsButton.visibility = View.VISIBLE

            previewBitmap = resource
            binding.waterRipple.showBitmap(Bitmap.createBitmap(resource))
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)

            // The network check comes first, so a failure while offline shows its toast without
            // using up the single retry.
            when {
                !NetworkUtil.isConnected() -> {
                    ToastUtil.show(
                        this@PreviewPictureActivity,
                        getString(R.string.common_not_network_retry)
                    )
                }

                canRetry -> {
                    canRetry = false
                    postRetry()
                }

                else -> {
                    ToastUtil.show(
                        this@PreviewPictureActivity,
                        getString(R.string.common_picture_load_fail)
                    )
                }
            }

        }
    }

    override fun inflateBinding(): ActivityPreviewPictureBinding {
        return ActivityPreviewPictureBinding.inflate(layoutInflater)
    }

    /**
     * Builds the item from the extras written by launch; a missing string extra becomes "" and a
     * missing int becomes 0.
     */
    private fun initData() {
        mSingleBean = ListItem(
            intent.getStringExtra("KEY_RESOURCE") ?: "",
            intent.getStringExtra("KEY_RESOURCE2") ?: "",
            intent.getIntExtra("KEY_TYPE", 0),
            intent.getIntExtra("KEY_RESOURCE_DEFAULT", 0)
        )
        // An empty resource URL throws from initViews, which ends the activity before any loading
        // starts.
        if (mSingleBean.resource.isEmpty()) {
            throw IllegalArgumentException("Pic Resource is Empty")
        } else {
            // Collects for the lifetime of lifecycleScope. Because it runs asynchronously,
            // loadPreview below can run while downloadedBean is still null even when a record
            // exists.
            lifecycleScope.launch(Dispatchers.IO) {
                DaoProvider.getDownloadDao().queryByUrl(mSingleBean.resource)
                    .collect {
                        ToastUtil.d("download callback ${it?.saveTime}")
                        downloadedBean = it
                    }
            }
            // 收藏数据库
            lifecycleScope.launch(Dispatchers.IO) {
                // Every emission resets the collect icon on the main thread: empty means not
                // collected, a record means collected. The collect toggle therefore never sets the
                // icon itself.
                DaoProvider.getCollectDao().queryByUrl(mSingleBean.resource)
                    .collect {
                        ToastUtil.d("collect callback ${it?.time}")
                        withContext(Dispatchers.Main) {
                            binding.collectButton.setImageResource(
                                if (it == null) {
                                    R.drawable.ic_favorite
                                } else {
                                    R.drawable.ic_favorite_selected
                                }
                            )
                        }
                    }
            }

            // Types 4 and 5 are video: 4 is downloaded from videoResource before playing, 5 is played
            // straight from videoResource. All other types load a still picture.
            if (mSingleBean.type == 4 || mSingleBean.type == 5) {
                loadVideoSource()
            } else {
                loadPreview()
            }
        }
    }

    private fun initAds() {
        // The same value goes to releaseBanner in onDestroy.
        showAds = AdsConfig.isPremium()
        AdsLauncher.initBanner(this@PreviewPictureActivity, binding.adContainer, showAds)
    }

    private fun initClicks() {
        binding.backButton.setOnClickListener {
            // Finishes with the exit transition, if one is set, instead of finishing at once.
            finishAfterTransition()
        }
        binding.applyButton.setOnClickListener {
            AdsLauncher.launchWithAd(this@PreviewPictureActivity, object : AdsLauncher.ResultCallback {
                override fun onResult(result: Boolean) {
                    // The wallpaper is applied after the ad flow, whatever the result value is.
                    onApplyClick()
                }

            })
        }
        binding.settingsButton.setOnClickListener {
            startActivity(BroadcastHelper.newIntent(this@PreviewPictureActivity ,SettingActivity::class.java))
        }
        binding.infoButton.setOnClickListener {
            // The dialog gets the same ListItem that drives this screen.
            val infoDialog = ListItemInfoDialog()
            infoDialog.setItem(mSingleBean)
            infoDialog.show(supportFragmentManager, infoDialog.tag)
        }
        // Toggles the collect state in the database. If a record exists it is deleted. For type 3
        // the localPath file is removed too, but only when no download record exists, because a
        // download writes its picture to the same localPath.
        binding.collectButton.setDebounceClick {
            lifecycleScope.launch(Dispatchers.IO) {
                DaoProvider.getCollectDao().findByUrl(mSingleBean.resource)?.let {
                    DaoProvider.getCollectDao().delete(it)
                    if (downloadedBean == null) {
                        when (mSingleBean.type) {
                            3 -> {
                                PathProvider.delete(mSingleBean.localPath)
                            }
                        }
                    }
                } ?: let {
                    DaoProvider.getCollectDao().insert(
                        CollectBean(
                            mSingleBean.resource,
                            mSingleBean.type,
                            10,
                            System.currentTimeMillis()
                        )
                    ).let {
                        // For type 3 the loaded bitmap, once there is one, is written to
                        // localPath so the collected picture can later be found locally.
                        when (mSingleBean.type) {
                            3 -> {
                                previewBitmap?.let { ImageSaver.saveBitmap(it, mSingleBean.localPath) }
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        ToastUtil.show(
                            this@PreviewPictureActivity,
                            getString(R.string.common_has_collect)
                        )
                    }
                }
            }
        }
        // Saves the loaded picture to localPath and records it as a download. The click does
        // nothing until a picture has loaded, so video types never reach the save.
        binding.downloadButton.setDebounceClick {
            lifecycleScope.launch {
                if (previewBitmap == null) return@launch
                // The loading tip shows on the main thread before the IO work and is hidden only
                // after it and the success toast.
                showLoadingTip(R.string.common_loading)
                val localPath = mSingleBean.localPath
                withContext(Dispatchers.IO) {
                    ImageSaver.saveBitmap(previewBitmap!!, localPath)
                    DaoProvider.getDownloadDao().insert(
                        DownloadPic(
                            mSingleBean.resource,
                            localPath,
                            mSingleBean.type,
                            10,
                            System.currentTimeMillis()
                        )
                    )
                    // Keeps the loading tip visible for at least half a second even when the save
                    // is fast.
                    delay(500)
                }
                ToastUtil.show(
                    this@PreviewPictureActivity,
                    getString(R.string.common_save_local_success)
                )
                hideLoading()
            }
        }
    }

    override fun initViews() {
        // Tints the indeterminate spinner white whatever its drawable's own color.
        binding.loadingBar.indeterminateDrawable.setColorFilter(
            PorterDuffColorFilter(
                Color.WHITE,
                PorterDuff.Mode.SRC_IN
            )
        )
        // Pads the top bar by the status-bar inset and the bottom bar by the navigation-bar inset,
        // then returns the insets unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val topBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.topContainer.setPadding(0, topBarsInsets.top, 0, 0)
            binding.bottomContainer.setPadding(0, 0, 0, topBarsInsets.bottom)
            insets
        }
        // initData must run first because the click handlers and the apply path read mSingleBean.
        initData()
        initClicks()
        initAds()
    }

    /**
     * Called after the apply button's ad flow. Video types go on only once the ripple view reports
     * a videoPath. Pictures are first written to PathProvider.picturePath, and applyLiveWallpaper
     * runs on the main thread only when that save succeeds.
     */
    override fun onApplyClick() {
        if (mSingleBean.type == 4 || mSingleBean.type == 5) {
            if (binding.waterRipple.videoPath != null) {
                applyLiveWallpaper()
            }
        } else {
            if (previewBitmap == null) return
            showLoadingTip()
            lifecycleScope.launch(Dispatchers.IO) {
                val succeed =
                    ImageSaver.saveBitmap(previewBitmap!!, PathProvider.picturePath(context))
                withContext(Dispatchers.Main) {
                    binding.loadingContainer.visibility = View.GONE
                    if (succeed) {
                        applyLiveWallpaper()
                    } else {
                        ToastUtil.show(
                            context,
                            getString(R.string.wallpaper_set_wallpaper_fail)
                        )
                    }
                }
            }
        }
    }

    override fun onAdDismissed() {
        showAd()
    }

    /**
     * 1000 is the request code that applyLiveWallpaper passes to requestLiveWallpaper. Only
     * RESULT_OK gives feedback; a cancelled picker is silent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                ToastUtil.show(context, getString(R.string.wallpaper_set_wallpaper_success))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner with the same showAds flag it was created with, then clears the
        // container and frees the ripple view's resources.
        AdsLauncher.releaseBanner(this@PreviewPictureActivity, binding.adContainer, showAds)
        binding.adContainer.removeAllViews()
        binding.waterRipple.release()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including after the system wallpaper picker
        // closes.
        LiveWallpaperHelper.resumeRipple(binding.waterRipple)
    }

    /**
     * When LiveWallpaperHelper.isActive reports true, the running wallpaper is only repointed
     * through applySetWallpaper. Otherwise the path is stored first so WaterRippleWallPaperService
     * can read it, then the system preview is requested.
     */
    private fun applyLiveWallpaper() {
        if (LiveWallpaperHelper.isActive(context)) {
            applySetWallpaper()
        } else {
            when (mSingleBean.type) {
                4,
                5 -> {
                    // For video types onApplyClick has already checked that videoPath is not null
                    // before reaching here.
                    WallpaperSettings.setWallpaperPath(binding.waterRipple.videoPath ?: "")
                }
                else -> {
                    // The picture was already saved to this path by onApplyClick.
                    WallpaperSettings.setWallpaperPath(PathProvider.picturePath(context))
                }
            }
            // A false return means the system preview screen could not be started; the user then
            // gets a toast and the offer of a static wallpaper.
            if (!LiveWallpaperHelper.requestLiveWallpaper(
                    this,
                    packageName,
                    WaterRippleWallPaperService::class.java.name,
                    1000
                )
            ) {
                ToastUtil.show(
                    context,
                    this@PreviewPictureActivity.getString(R.string.wallpaper_set_unstart_system_preview_activity)
                )
                showSetFailDialog()
            }
        }
    }

    private fun hideLoading() {
        binding.loadingContainer.visibility = View.GONE
    }

    /**
     * 加载图片预览，这里优先级先本地然后才网络，而网络也是优先本地缓存再网络下载
     */
    private fun loadPreview() {
        // Tries, in order, the localPath file, the downloaded file, then remotePath. An exception
        // while checking the local file is printed and falls through to the later sources.
        val picPath = mSingleBean.localPath
        try {
            if (File(picPath).exists()) {
                Glide.with(this@PreviewPictureActivity)
                    .asBitmap()
                    .load(picPath)
                    .into(imageLoadCallback)
                return
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Skips starting a Glide request for an activity that is finishing or destroyed, which
        // matters when postRetry runs late.
        if (!isFinishing && !isDestroyed) {
            if (downloadedBean != null) {
                Glide.with(this@PreviewPictureActivity)
                    .asBitmap()
                    .load(downloadedBean!!.filePath)
                    .into(imageLoadCallback)
            } else {
                Glide.with(this@PreviewPictureActivity)
                    .asBitmap()
                    .load(mSingleBean.remotePath)
                    .into(imageLoadCallback)
            }
        }
    }

    /**
     * 根据视频类型，设置不同的加载逻辑
     *
     * @param tryAgain 是否多次尝试
     */
    private fun loadVideoSource(tryAgain: Boolean = true) {
        // Only types 4 and 5 do anything here. Type 4 downloads on a CoroutineScope that is not
        // tied to the lifecycle, so downloadVideo checks isFinishing and isDestroyed itself. Type
        // 5 hands the remote URL straight to the ripple view and shows the controls at once.
        when (mSingleBean.type) {
            4 -> {
                binding.progressText.visibility = View.VISIBLE
                val url = mSingleBean.videoResource
                CoroutineScope(Dispatchers.IO).launch {
                    downloadVideo(url, tryAgain)
                }
            }
            5 -> {
                binding.loadingContainer.visibility = View.GONE
                binding.progressText.visibility = View.GONE

                binding.applyButton.visibility = View.VISIBLE
                binding.settingsButton.visibility = View.VISIBLE

                binding.waterRipple.setVideoSource(mSingleBean.videoResource)
            }
        }
    }

    private suspend fun downloadVideo(url: String, tryAgain: Boolean) {
        // Uses the last path segment as the cache name. For example, ".../video/clip.mp4" is
        // stored as clip.mp4 in videoDir, with partial data kept in clip.mp4.temp.
        val videoName = url.substringAfterLast("/")
        try {
            val localFile = File(PathProvider.videoDir(this), videoName)
            if (!localFile.parentFile.exists()) {
                localFile.parentFile.mkdirs()
            }
            val tempFile = File(localFile.parent, "$videoName.temp")
            // The first attempt uses the given URL with an 8 s connect timeout; the fallback
            // requests the same file name under the remote base address with the default timeout.
            val target =
                if (tryAgain) URL(url) else URL("${ListItem.baseUrl}wallpaperVideo/$videoName")
            var fos: FileOutputStream? = null
            var bis: InputStream? = null
            // The connection is opened even when a cached file is used; the finally block
            // disconnects it in every case.
            val connection: HttpURLConnection = target.openConnection() as HttpURLConnection
            try {
                // A complete cached file is shown without making any request.
                if (localFile.exists()) {
                    withContext(Dispatchers.Main) { showLocalVideo(localFile) }
                } else {
                    //  断点续传
                    if (tempFile.exists()) {
                        // Resumes from the bytes already saved. For example, a 300000-byte temp
                        // file sends "bytes=300000-".
                        connection.setRequestProperty("Range", "bytes=" + tempFile.length() + "-")
                    }
                    if (tryAgain) {
                        //  设置超时时间为8秒
                        connection.connectTimeout = 8000
                    }
                    connection.connect()
                    val responseCode = connection.responseCode
                    // 206 answers a Range request and appends to the temp file; 200 is the whole
                    // file, which replaces it.
                    if (responseCode == 206 || responseCode == 200) {
                        //  断点续传，获取对应的长度
                        var progress = if (responseCode == 206) tempFile.length() else 0L
                        val total = connection.contentLength + progress
                        bis = connection.inputStream
                        fos = FileOutputStream(tempFile, responseCode == 206)
                        val bytes = ByteArray(1024)
                        var len: Int
                        while (bis.read(bytes).also { len = it } != -1) {
                            // Stops copying once the activity is finishing. The temp file is kept,
                            // so the next open resumes with a Range request.
                            if (isFinishing || isDestroyed) {
                                fos.close()
                                bis.close()
                                return
                            }
                            fos.write(bytes, 0, len)
                            progress += len.toLong()
                            // 显示进度到UI
                            val percent: Int = (progress * 100 / total).toInt()
                            withContext(Dispatchers.Main) {
                                binding.progressText.text = "${percent}%"
                            }
                        }
                        fos.close()
                        bis.close()
                        // The file gets its final name only after the whole stream is read, so a
                        // file under that name is treated as complete.
                        tempFile.renameTo(localFile)
                        withContext(Dispatchers.Main) {
                            showLocalVideo(localFile)
                        }
                    } else {
                        LogUtil.w("下载视频失败")
                        // Any other status retries once through loadVideoSource(false) with the
                        // fallback URL. When tryAgain is already false, no further attempt is
                        // made.
                        if (tryAgain) {
                            withContext(Dispatchers.Main) { loadVideoSource(false) }
                        }
                    }
                }
            } finally {
                // Also when a read or write throws midway.
                fos?.close()
                bis?.close()
                connection.disconnect()
            }

        } catch (e: Exception) {
            LogUtil.e(e)
            LogUtil.w("下载视频失败")
            if (tryAgain) {
                withContext(Dispatchers.Main) { loadVideoSource(false) }
            }
        }
    }

    /**
     * Defers the reload to a later main-loop message instead of starting a new request into
     * imageLoadCallback from inside its own Glide failure callback.
     */
    private fun postRetry() {
        Handler(Looper.getMainLooper()).post {
            loadPreview()
        }
    }

    /**
     * Touches views, so every caller in downloadVideo switches to the main dispatcher first.
     */
    private fun showLocalVideo(localFile: File) {
        binding.loadingContainer.visibility = View.GONE
        binding.progressText.visibility = View.GONE
        binding.applyButton.visibility = View.VISIBLE
        binding.settingsButton.visibility = View.VISIBLE
        binding.waterRipple.setVideoSource(localFile.absolutePath)
    }

    /**
     * Shows the overlay that imageLoadCallback, showLocalVideo and hideLoading hide again.
     */
    private fun showLoadingTip(@StringRes tips: Int = R.string.common_loading) {
        binding.loadingContainer.visibility = View.VISIBLE
        binding.tipsText.setText(tips)
    }

    /**
     * Offered when the live wallpaper preview cannot start. Confirm sets the loaded picture as a
     * static wallpaper and does nothing when there is no bitmap or it has been recycled, which is
     * always the case for video types.
     */
    private fun showSetFailDialog() {
        val confirmDialog = ConfirmDialog(this)
        confirmDialog.setTitleAndMessage(
            R.string.wallpaper_set_wallpaper_fail,
            R.string.wallpaper_set_statics_wallpaper_when_fail
        )
        confirmDialog.setButtonColors(Color.RED, Color.WHITE)
        confirmDialog.setCallback(object : ConfirmDialog.Callback {
            override fun onConfirm() {
                if (previewBitmap == null || previewBitmap?.isRecycled == true) {
                    return
                }
                LiveWallpaperHelper.setStaticWallpaper(this@PreviewPictureActivity, previewBitmap!!)
            }

            override fun onCancel() {
            }

        })
        confirmDialog.show()
    }
    /**
     * Used when this app's live wallpaper is already running: it stores the new path and notifies
     * the service. For pictures it prefers the downloaded file path; without a download record it
     * saves previewBitmap to picturePath on IO and uses that path if the save succeeds.
     */
    private fun applySetWallpaper() {
        if (mSingleBean.type == 4 || mSingleBean.type == 5) {
            WallpaperSettings.setWallpaperPath(binding.waterRipple.videoPath ?: "")
            LiveWallpaperHelper.notifyChanged(context)
            ToastUtil.show(context, getString(R.string.wallpaper_set_wallpaper_success))
        } else {
            if (previewBitmap == null) return
            downloadedBean?.let {
                WallpaperSettings.setWallpaperPath(it.filePath)
                LiveWallpaperHelper.notifyChanged(context)
                ToastUtil.show(
                    context,
                    getString(R.string.wallpaper_set_wallpaper_success)
                )
            } ?: let {
                lifecycleScope.launch(Dispatchers.IO) {
                    previewBitmap?.let {
                        val succeed = ImageSaver.saveBitmap(
                            it,
                            PathProvider.picturePath(context)
                        )
                        withContext(Dispatchers.Main) {
                            if (succeed) {
                                WallpaperSettings
                                    .setWallpaperPath(PathProvider.picturePath(context))
                                LiveWallpaperHelper.notifyChanged(context)
                                ToastUtil.show(
                                    context,
                                    getString(R.string.wallpaper_set_wallpaper_success)
                                )
                            } else {
                                ToastUtil.show(
                                    context,
                                    getString(R.string.wallpaper_set_wallpaper_fail)
                                )
                            }
                        }
                    }
                }
            }
        }

    }

    companion object {
        /**
         * 启动同时加入广告弹出
         */
        fun launch(
            context: Activity,
            picSingleBean: ListItem
        ) {
            // The activity starts after the ad flow whatever the result value is. The extra keys
            // must match those read in initData; note that KEY_RESOURCE2 carries videoResource.
            AdsLauncher.launchWithAd(context, object : AdsLauncher.ResultCallback {
                override fun onResult(result: Boolean) {
                    val intent = Intent(context, PreviewPictureActivity::class.java)
                    intent.putExtra("KEY_RESOURCE", picSingleBean.resource)
                    intent.putExtra("KEY_RESOURCE2", picSingleBean.videoResource)
                    intent.putExtra("KEY_RESOURCE_DEFAULT", picSingleBean.defaultRes)
                    intent.putExtra("KEY_TYPE", picSingleBean.type)
                    context.startActivity(intent)
                }
            })

        }
    }

}
