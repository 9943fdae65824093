/*
 * Runs a live wallpaper whose engine shows an image or video with a ripple effect on a GL view and
 * can rotate the background among downloaded files on a timer. When the surface is created, the
 * engine builds the view (only if a wallpaper path is stored), applies the ripple settings, loads
 * the current wallpaper and schedules the timer. A broadcast receiver reruns one of those last
 * three steps on request. Each timer tick picks a random download not yet shown, using the shared
 * history list that updateBitmap also appends to. The companion flag records whether a non-preview
 * engine is alive.
 */
package com.fenvaro.lib_pic_album.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.service.wallpaper.WallpaperService
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import com.fenvaro.videoRipper.utils.MediaTypeUtil
import com.fenvaro.videoRipper.widget.VideoRippleGlSurfaceView
import com.fenvaro.wallpaper.db.DaoProvider
import unnamed.BitmapLoader
import unnamed.CoroutineScopes
import unnamed.DispatcherProvider
import unnamed.Logger
import unnamed.PlaylistUtils
import unnamed.WallpaperSettings
import unnamed.startJob
import java.util.Random
import java.util.Timer
import java.util.TimerTask

/**
 * onCreateEngine returns a new RippleEngine each time, so a preview and the set wallpaper each get
 * their own view, timer and history.
 */
class WaterRippleWallPaperService : WallpaperService() {
    private fun serviceContext(): Context = this

    override fun onCreate() {
        super.onCreate()
        // Runs before any engine exists, so every engine can read WallpaperSettings.
        WallpaperSettings.init(application)
        Log.i("WaterRippleWallPaperSer", "create $this")
    }

    override fun onCreateEngine(): Engine {
        return RippleEngine()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("WaterRippleWallPaperSer", "destroy $this")
    }

    inner class RippleEngine : Engine() {
        /**
         * This is replaced rather than reused, because a cancelled java.util.Timer cannot accept
         * new tasks.
         */
        private var timer = Timer()
        /**
         * Set after one rotation while hidden, so a hidden wallpaper changes at most once until
         * onVisibilityChanged clears it.
         */
        private var visibleFlag = false

        private var surfaceView: RippleSurfaceView? = null
        /**
         * Registered in onCreate and unregistered in onDestroy.
         */
        val configReceiver = ConfigReceiver()
        /**
         * Paths already shown. A random pick avoids these until every download has been used.
         */
        private val playlist = ArrayList<String>()

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
            Logger.log("onCreate")
            // Wallpaper touches are off until asked for; the ripples follow them.
            setTouchEventsEnabled(true)
            // Only the real wallpaper marks the service active; preview engines leave the flag
            // alone.
            if (!isPreview) {
                setActive(true)
            }
            val intentFilter = IntentFilter("fenvaro.action.update.wallpaper")
            intentFilter.addAction("android.intent.action.MEDIA_MOUNTED")
            // The register overload that takes an export flag exists only from API 33, so older
            // versions use the two-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(configReceiver, intentFilter, Context.RECEIVER_EXPORTED)
            } else {
                registerReceiver(configReceiver, intentFilter)
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            // Cancelling first stops further timer ticks from starting loads into a view that is
            // about to be released.
            timer.cancel()
            try {
                // Unregistering a receiver that is not registered throws, which is caught here.
                unregisterReceiver(configReceiver)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            surfaceView?.release()
            if (!isPreview) {
                setActive(false)
            }
        }

        override fun onOffsetsChanged(
            xOffset: Float,
            yOffset: Float,
            xOffsetStep: Float,
            yOffsetStep: Float,
            xPixelOffset: Int,
            yPixelOffset: Int,
        ) {
            super.onOffsetsChanged(
                xOffset,
                yOffset,
                xOffsetStep,
                yOffsetStep,
                xPixelOffset,
                yPixelOffset
            )
            // xOffsetStep is 1/(pages − 1). Two launcher pages give 1.0 and pin the image at the
            // centre, while three pages give 0.5 and the image follows the scroll.
            if (xOffsetStep > 0.7) {
                // 固定图像在中间位置
                surfaceView?.setXOffset(0.5f)
            } else {
                // 根据桌面壁纸的滑动不断更新xOffset，实现壁纸随桌面滑动的效果
                surfaceView?.setXOffset(xOffset)
            }
        }

        override fun onSurfaceChanged(
            surfaceHolder: SurfaceHolder?,
            format: Int,
            width: Int,
            height: Int,
        ) {
            super.onSurfaceChanged(surfaceHolder, format, width, height)
            Logger.log("onSurfaceChanged")
            // With a null holder nothing is forwarded; the same holds when no view exists.
            surfaceHolder?.run {
                surfaceView?.surfaceChanged(this, format, width, height)
            }
        }

        override fun onSurfaceCreated(surfaceHolder: SurfaceHolder?) {
            super.onSurfaceCreated(surfaceHolder)
            Logger.log("onSurfaceCreated")
            // The view must exist before surfaceCreated, configure and the bitmap load reach it.
            // If no path is set, all three do nothing.
            createSurfaceView()
            surfaceHolder?.run {
                surfaceView?.surfaceCreated(this)
            }
            applyRippleSettings()
            updateBitmap()
            scheduleFromSettings()
        }

        override fun onSurfaceDestroyed(surfaceHolder: SurfaceHolder?) {
            super.onSurfaceDestroyed(surfaceHolder)
            Logger.log("onSurfaceDestroyed")
            surfaceHolder?.run {
                surfaceView?.surfaceDestroyed(this)
            }
        }

        override fun onTouchEvent(event: MotionEvent?) {
            // Touches reach the ripple view only if it exists.
            surfaceView?.onTouchEvent(event)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            Logger.log("onVisibilityChanged_visible$visible")
            surfaceView?.dispatchWindowVisibilityChanged(if (visible) View.VISIBLE else View.GONE)
            // Cleared on every visibility change, so the next hidden tick may rotate once more.
            visibleFlag = false
        }

        inner class RippleSurfaceView(
            context: Context,
            attr: AttributeSet? = null,
        ) : VideoRippleGlSurfaceView(context, attr) {
            override fun getHolder(): SurfaceHolder {
                // The view is never added to a window, so it draws into the engine's wallpaper
                // surface through this holder.
                return this@RippleEngine.surfaceHolder
            }
        }

        inner class ConfigReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent or a missing extra counts as false.
                val configChange =
                    intent?.getBooleanExtra("intent_data_config_change", false) ?: false
                val autoChange =
                    intent?.getBooleanExtra("intent_data_auto_backchange", false) ?: false

                Log.i(
                    "WaterRippleWallPaperSer",
                    "Service-Change configChange = $configChange autoChange = $autoChange"
                )

                // configChange wins over autoChange. An intent with neither extra, such as
                // MEDIA_MOUNTED, reloads the current wallpaper.
                if (configChange) {
                    applyRippleSettings()
                } else if (autoChange) {
                    scheduleFromSettings()
                } else {
                    updateBitmap()
                }
                if (intent?.action == "android.intent.action.MEDIA_MOUNTED") {
                    Logger.log("外部存储已经挂载，文件系统准备好")
                }
            }
        }


        private fun createSurfaceView() {
            // surfaceView is created only when a wallpaper path is set. Otherwise it stays null,
            // and every call on it is skipped. A view from an earlier surface is released first.
            val path = WallpaperSettings.getWallpaperPath().orEmpty()
            if (path.isNotEmpty()) {
                surfaceView?.release()
                surfaceView = RippleSurfaceView(this@WaterRippleWallPaperService)
            } else {
                Logger.log("error: Invalid path")
            }
        }

        private fun loadRandomWallpaper() {
            // Runs on the background dispatcher; preview engines never rotate.
            CoroutineScopes.create().startJob(DispatcherProvider.background()) {
                try {
                    if (isPreview) return@startJob
                    val allDownloads = DaoProvider.getDownloadDao().getAll()
                    // Fewer than two downloads leaves nothing to rotate between.
                    if (allDownloads.size < 2) return@startJob
                    val playList = allDownloads
                        .map { it.filePath }
                        .toCollection(ArrayList())
                    // With downloads A, B, C and history [A, B], only C is a candidate. Once the
                    // history covers all three, it is cleared and any of them can be picked.
                    val wallpaperPath = WallpaperSettings.getWallpaperPath()
                    // A current wallpaper that is not among the downloads joins the candidates at
                    // the front.
                    if (wallpaperPath != null && !playList.contains(wallpaperPath)) {
                        // 当前壁纸路径优先
                        playList.add(0, wallpaperPath)
                    }

                    /**
                     * 创建播放列表
                     * 将未在播放列表中的文件路径添加到该列表中
                     */
                    val unPlayList = synchronized(playlist) { playList.filterNot { p -> playlist.contains(p) } }
                    // 得到最终可以用来选择的播放列表
                    val finalPlaylist = unPlayList.ifEmpty {
                        // 列表为空，清空历史数据，重新选择
                        synchronized(playlist) { playlist.clear() }
                        // 返回包含所有数据的播放列表
                        playList
                    }

                    // 随机选取播放列表的索引
                    val randomIndex = Random().nextInt(finalPlaylist.size)
                    // The chosen list is never empty: either unseen paths remain, or it is the
                    // full list of two or more paths, so nextInt always gets a positive bound.
                    Log.i("WaterRippleWallPaperSer", "randomIndex = $randomIndex")
                    // 根据随机索引得到文件路径
                    val finalPath = finalPlaylist[randomIndex]
                    // 得到对应的Bitmap
                    val bm = BitmapLoader.load(this@WaterRippleWallPaperService, finalPath)
                    // 更新背景Bitmap
                    bm?.let { surfaceView?.setBackgroundBitmap(it) }
                    // 将播放的文件路径添加到播放列表中，播放列表不再为空
                    PlaylistUtils.append(playlist, finalPlaylist[randomIndex])
                } catch (e: Throwable) {
                    // Any failure skips this rotation; the history is appended only after the
                    // bitmap step runs.
                    e.printStackTrace()
                }
            }
        }

        fun scheduleFromSettings() {
            try {
                // Turning auto change off cancels the timer without making a new one, so rotation
                // stays stopped until a later autoChange broadcast.
                if (!WallpaperSettings.isAutoChangeEnabled()) {
                    timer.cancel()
                    return
                }
                val minutes = WallpaperSettings.getIntervalMinutes(1)
                // For example, 5 minutes gives 300,000 ms. A value of 0 makes scheduleAtFixedRate
                // throw, which the catch below prints, and the old timer is already cancelled.
                val periodMs = minutes * 60 * 1000L
                scheduleTimer(periodMs)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        private fun scheduleTimer(periodMs: Long) {
            timer.cancel()
            timer = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    // While visible, every tick rotates; while hidden, only the first tick after a
                    // visibility change does.
                    if (isVisible) {
                        loadRandomWallpaper()
                    } else {
                        if (visibleFlag)
                            return
                        loadRandomWallpaper()
                        visibleFlag = true
                    }
                }
            }
            // The first change comes after at most one minute. A 5-minute period starts at 60 s,
            // while a 30-second period starts at 30 s.
            val delay = minOf(periodMs, 60000L)
            timer.scheduleAtFixedRate(task, delay, periodMs)
        }

        fun updateBitmap() {
            Logger.log("updateReleaseOrPreviewBitmap")
            if (!isPreview) {
                Log.i("WaterRippleWallPaperSer", "updateBitmap $this")
            }
            // Nothing loads until createSurfaceView has built a view.
            surfaceView ?: return
            CoroutineScopes.create().startJob {
                val path = WallpaperSettings.getWallpaperPath().orEmpty()
                Logger.log("Path=$path")
                if (path.isNotEmpty()) {
                    // Only image and video types load; any other type leaves the background
                    // unchanged.
                    when (MediaTypeUtil.getMediaType(this@WaterRippleWallPaperService, path)) {
                        MediaTypeUtil.Type.IMAGE_NET, MediaTypeUtil.Type.IMAGE_URI -> {
                            BitmapLoader.load(serviceContext(), path)?.let {
                                surfaceView?.setBackgroundBitmap(it)
                            }
                            // Recording the current path makes the random pick skip it until every
                            // download has been shown.
                            PlaylistUtils.append(playlist, WallpaperSettings.getWallpaperPath())
                        }

                        MediaTypeUtil.Type.VIDEO_NET, MediaTypeUtil.Type.VIDEO_URI -> {
                            surfaceView?.setVideoPath(path)
                            PlaylistUtils.append(playlist, WallpaperSettings.getWallpaperPath())
                        }

                        else -> {
                            return@startJob
                        }
                    }
                }
            }

        }

        fun applyRippleSettings() {
            // Runs right after the surface is created and on every config-change broadcast: the
            // stored ripple settings reach the view.
            surfaceView?.configure(
                WallpaperSettings.getRippleSpeed(),
                WallpaperSettings.getRippleSize(),
                WallpaperSettings.isMoveTouchEnabled()
            )
        }
    }

    companion object {
        /**
         * Shared by all engines of the process and set only by non-preview engines.
         */
        private var active = false
        fun isActive() = active

        fun setActive(value: Boolean) {
            active = value
        }
    }

}
