/*
 * Runs a live wallpaper whose engines draw, in a background coroutine loop, a backdrop picture and
 * then a renderer's effect frame. Each engine creates a ColorStore and then a WallpaperSurface,
 * which hooks into the engine's surface holder, registers a broadcast receiver and configures the
 * WallpaperRenderer. A preview engine shows the system wallpaper fitted by a matrix. When it is
 * hidden, it saves that render as wallpaper.png and broadcasts the change, and non-preview engines
 * listening for that broadcast reload the file. Visibility toggles drawing flags, and drawMatrix
 * is the lock shared by loading, drawing and saving.
 */
package unnamed

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.WindowManager
import com.fenvaro.edgebase.utils.AccessManager
import com.fenvaro.edgebase.utils.BroadcastHelper
import com.fenvaro.edgebase.utils.PackageActions
import com.fenvaro.edgebase.utils.StoragePermissionHelper
import com.fenvaro.edgebase.utils.WallpaperUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 实际执行绘图动作的壁纸
 */
abstract class LiveWallpaperService : WallpaperService() {

    /**
     * Each call hands the system a new engine, so every engine keeps its own surface view, flags
     * and coroutine scopes.
     */
    override fun onCreateEngine(): Engine {
        Logger.d("onCreateEngine")
        return WallpaperEngine()
    }

    /**
     * Holds one ColorStore and one WallpaperSurface, both created in onSurfaceCreated. It forwards
     * visibility changes to the surface view, which does all loading and drawing.
     */
    inner class WallpaperEngine : Engine() {
        private var surfaceView: WallpaperSurface? = null
        /**
         * Must be set before surfaceView is built: WallpaperSurface's init reads it to apply the
         * saved edge config, and onVisible dereferences it with !!.
         */
        private var source: ColorStore? = null

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            // Only a non-preview engine reports to ServiceState, so a preview instance never marks
            // the wallpaper as running or stopped.
            if (!isPreview) ServiceState.setRunning(true)
        }

        override fun onDestroy() {
            super.onDestroy()
            if (!isPreview) ServiceState.setRunning(false)
        }

        override fun onOffsetsChanged(
            xOffset: Float, yOffset: Float, xOffsetStep: Float,
            yOffsetStep: Float, xPixelOffset: Int, yPixelOffset: Int
        ) {
            // Offsets reach super only; nothing in the drawing path reads them, so the picture
            // does not pan with xOffset.
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset)
        }


        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            Logger.d("onSurfaceCreated")
            // Assigned before the surface view below, whose constructor runs initSurface and reads
            // source; swapping these two lines would leave the initial edge config unapplied.
            source = ColorStore(this@LiveWallpaperService)
            surfaceView = WallpaperSurface(this@LiveWallpaperService)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            Logger.d("onVisibilityChanged_isPreview=$isPreview" + "_visible=$visible")
            // Visibility events arriving before onSurfaceCreated are dropped, since the surface
            // view, and the source that onVisible uses with !!, don't exist yet.
            if (surfaceView != null) {
                if (visible) {
                    surfaceView!!.onVisible()
                } else {
                    surfaceView!!.onInvisible()
                }
            }
        }

        /**
         * View用 执行真正的逻辑　很多限制条件需要满足 细节在这里
         */
        inner class WallpaperSurface(private val appContext: Context) : SurfaceView(appContext),
            SurfaceHolder.Callback,
            BaseRenderer.Callback {
            /**
             * View size in pixels, seeded from ScreenSize in initSurface and replaced on every
             * surfaceChanged; a zero or negative value makes doWithWallpaperPicture and
             * saveWallpaperAsync do nothing.
             */
            private var viewWidth: Int = 0
            private var viewHeight: Int = 0
            /**
             * Created in initSurface; it reads the size back through getViewWidth and
             * getViewHeight because this view is its BaseRenderer.Callback.
             */
            private var renderer: WallpaperRenderer? = null
            private var previewJob: Job? = null
            private var drawJob: Job? = null
            /**
             * Draw gate for the preview loop: while false the loop keeps running but draws
             * nothing. onVisible sets it; onInvisible, surfaceDestroyed and a failed unlock clear
             * it.
             */
            private var previewActive = false
            /**
             * Stop flag for the non-preview loop: once true the loop coroutine returns, so only a
             * new surfaceCreated restarts drawing.
             */
            private var paused = false
            /**
             * Draw gate for the non-preview loop, set and cleared by visibility the same way
             * previewActive is.
             */
            private var active = false
            /**
             * The two loops run in separate scopes; surfaceDestroyed cancels the matching scope
             * only after joining its job.
             */
            private val scope = CoroutineScope(Dispatchers.Default)
            private val previewScope = CoroutineScope(Dispatchers.Default)
            /**
             * Backdrop drawn under each frame. In preview it holds the system wallpaper at
             * intrinsic size and needs drawMatrix at draw time; otherwise it is already view-sized
             * and drawn as is. Every assignment happens inside the drawMatrix lock.
             */
            private var wallpaperDrawable: Drawable? = null
            /**
             * Display rotation stored by surfaceChanged (0 when the query throws); for 0 and 2 the
             * saved picture is stretched to the view instead of center-cropped.
             */
            private var rotation: Int = 0
            /**
             * Center-crop transform from a drawable's intrinsic size to the view, and also the
             * monitor that serializes picture loading, frame drawing and saving.
             */
            private val drawMatrix = Matrix()


            val viewTag: Any
                get() = tag

            /**
             * Both actions lead to the same reload; which one arrives depends on the filter built
             * in initSurface. Preview engines hear wallpaperChangedAction; the others hear
             * wallpaperPictureChangedAction, which saveWallpaperToFile sends after writing the
             * file.
             */
            private val wallpaperReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.action == PackageActions.getOrCreate(context).wallpaperChangedAction) {
                        Logger.d("壁纸更改")
                        doWithWallpaperPicture()
                    }
                    else if (intent.action == PackageActions.getOrCreate(context).wallpaperPictureChangedAction) {
                        Logger.d("壁纸图片更改")
                        doWithWallpaperPicture()
                    }

                }
            }

            /**
             * 根据不同类型的壁纸预览进行处理
             */
            fun doWithWallpaperPicture() {
                Logger.d("doWithWallpaperPicture_isPreview=$isPreview")
                // The load runs on a fresh Default-dispatcher coroutine, so a caller on the main
                // thread returns at once. Without a known size there is nothing to fit, and the
                // call does nothing.
                if (viewWidth > 0 && viewHeight > 0) {
                    CoroutineScope(Dispatchers.Default).launch {
                        // One load at a time, never while a frame draws: drawMatrix and wallpaperDrawable
                        // change in several steps.
                        synchronized(drawMatrix) {
                            // Preview engines show the device wallpaper fitted by drawMatrix; the
                            // others read the picture a preview engine saved.
                            if (isPreview) {
                                // 有读取权限时使用系统壁纸，否则清空
                                wallpaperDrawable = if (StoragePermissionHelper.hasStoragePermission(this@LiveWallpaperService) && !StoragePermissionHelper.isAndroid13OrLater()) {
                                    try {
                                        (getSystemService(Context.WALLPAPER_SERVICE) as WallpaperManager).drawable
                                    } catch (securityEx: SecurityException) {
                                        null
                                    }
                                } else {
                                    null
                                }
                                if (wallpaperDrawable != null) {
                                    //默认情况下，壁纸提供的图像被缩放以适应当前显示屏幕的大小。
                                    //将可绘制缩放的尺寸作为参数。
                                    //通过除以基本图像大小来计算尺度。
                                    val wallWidth = wallpaperDrawable!!.intrinsicWidth
                                    val wallHeight = wallpaperDrawable!!.intrinsicHeight
                                    // Bounds at intrinsic size so the matrix, not the bounds, does
                                    // the scaling.
                                    wallpaperDrawable!!.setBounds(0, 0, wallWidth, wallHeight)
                                    val scale: Float
                                    val dx: Float
                                    val dy: Float
                                    // Cross-multiplied aspect test, avoiding division: true when
                                    // the picture is relatively wider than the view, so it is
                                    // scaled to the view height and centered horizontally;
                                    // otherwise it is scaled to the width and centered vertically.
                                    // Example: view 1080x2400 and picture 2160x1920 give 5,184,000
                                    // > 2,073,600, scale 2400/1920 = 1.25, dx = (1080 - 2700) *
                                    // 0.5 = -810, dy = 0.
                                    if (wallWidth * viewHeight > viewWidth * wallHeight) {
                                        scale = viewHeight.toFloat() / wallHeight.toFloat()
                                        dx = (viewWidth - wallWidth * scale) * 0.5f
                                        dy = 0f
                                    } else {
                                        scale = viewWidth.toFloat() / wallWidth.toFloat()
                                        dx = 0f
                                        dy = (viewHeight - wallHeight * scale) * 0.5f
                                    }
                                    //制作适应
                                    drawMatrix.setScale(scale, scale)
                                    // setScale replaces the whole matrix, so an earlier fit does
                                    // not accumulate; offsets are rounded to whole pixels.
                                    drawMatrix.postTranslate(Math.round(dx).toFloat(), Math.round(dy).toFloat())
                                }
                            } else {
                                //读取保存的壁纸图片
                                val externalFilePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                // With no external files directory there is nothing to read, and
                                // the current backdrop stays as it was.
                                if (externalFilePath == null) {
                                    return@launch
                                }

                                val filePath = externalFilePath.path

                                val externalFile = File(filePath)
                                if (!externalFile.exists()) {
                                    externalFile.mkdirs()
                                }
                                // Same path saveWallpaperToFile writes, which is how a preview
                                // engine hands its picture to the non-preview one.
                                val newFilePath = externalFile.path + "/wallpaper.png"
                                try {
                                    //宽高适配
                                    val uri = Uri.parse(newFilePath)
                                    // A missing file throws FileNotFoundException here, which
                                    // selects the system-wallpaper fallback below; other
                                    // exceptions are not caught in this block.
                                    val inputStream = FileInputStream(File(uri.toString()))
                                    val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                                    wallpaperDrawable = BitmapDrawable(this@LiveWallpaperService.resources, bitmap)
                                    // Bounds equal to the view stretch the picture to fill it; for
                                    // rotation 0 or 2 that is the final result.
                                    wallpaperDrawable?.setBounds(0, 0, viewWidth, viewHeight)
                                    if (rotation == 0 || rotation == 2) return@launch
                                    //默认情况下，壁纸提供的图像被缩放以适应当前显示屏幕的大小。
                                    //将可绘制缩放的尺寸作为参数。
                                    //通过除以基本图像大小来计算尺度。
                                    if (wallpaperDrawable != null) {
                                        val wallWidth = wallpaperDrawable!!.intrinsicWidth
                                        val wallHeight = wallpaperDrawable!!.intrinsicHeight
                                        wallpaperDrawable!!.setBounds(0, 0, wallWidth, wallHeight)
                                        val scale: Float
                                        val dx: Float
                                        val dy: Float
                                        if (wallWidth * viewHeight > viewWidth * wallHeight) {
                                            scale = viewHeight.toFloat() / wallHeight.toFloat()
                                            dx = (viewWidth - wallWidth * scale) * 0.5f
                                            dy = 0f
                                        } else {
                                            scale = viewWidth.toFloat() / wallWidth.toFloat()
                                            dx = 0f
                                            dy = (viewHeight - wallHeight * scale) * 0.5f
                                        }
                                        //制作适应
                                        drawMatrix.setScale(scale, scale)
                                        drawMatrix.postTranslate(Math.round(dx).toFloat(), Math.round(dy).toFloat())
                                        // The crop is baked into a new view-sized bitmap, so
                                        // drawFrame's non-preview branch draws it without the
                                        // matrix.
                                        val bg = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
                                        val canvas = Canvas(bg)
                                        canvas.concat(drawMatrix)
                                        wallpaperDrawable!!.draw(canvas)

                                        val drawable = BitmapDrawable(this@LiveWallpaperService.resources, bg)
                                        drawable.setBounds(0, 0, viewWidth, viewHeight)
                                        wallpaperDrawable = drawable
                                    }
                                } catch (e: FileNotFoundException) {
                                    // Fallback when no picture has been saved: the system
                                    // wallpaper under the same permission rule as the preview,
                                    // cropped and baked for every rotation, not only 1 and 3.
                                    Logger.e(e)
                                    // 有读取权限时使用系统壁纸，否则清空
                                    wallpaperDrawable = if (StoragePermissionHelper.hasStoragePermission(this@LiveWallpaperService) && !StoragePermissionHelper.isAndroid13OrLater()) {
                                        try {
                                            (getSystemService(Context.WALLPAPER_SERVICE) as WallpaperManager).drawable
                                        } catch (securityEx: SecurityException) {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                    if (wallpaperDrawable != null) {
                                        //默认情况下，壁纸提供的图像被缩放以适应当前显示屏幕的大小。
                                        //将可绘制缩放的尺寸作为参数。
                                        //通过除以基本图像大小来计算尺度。
                                        val wallWidth = wallpaperDrawable!!.intrinsicWidth
                                        val wallHeight = wallpaperDrawable!!.intrinsicHeight
                                        wallpaperDrawable!!.setBounds(0, 0, wallWidth, wallHeight)
                                        val scale: Float
                                        val dx: Float
                                        val dy: Float
                                        if (wallWidth * viewHeight > viewWidth * wallHeight) {
                                            scale = viewHeight.toFloat() / wallHeight.toFloat()
                                            dx = (viewWidth - wallWidth * scale) * 0.5f
                                            dy = 0f
                                        } else {
                                            scale = viewWidth.toFloat() / wallWidth.toFloat()
                                            dx = 0f
                                            dy = (viewHeight - wallHeight * scale) * 0.5f
                                        }
                                        //制作适应
                                        drawMatrix.setScale(scale, scale)
                                        drawMatrix.postTranslate(Math.round(dx).toFloat(), Math.round(dy).toFloat())
                                        val bg = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
                                        val canvas = Canvas(bg)
                                        canvas.concat(drawMatrix)
                                        wallpaperDrawable!!.draw(canvas)

                                        val drawable = BitmapDrawable(this@LiveWallpaperService.resources, bg)
                                        drawable.setBounds(0, 0, viewWidth, viewHeight)
                                        wallpaperDrawable = drawable
                                    }
                                }

                            }
                        }
                    }
                }
            }

            init {
                // Receiver registration and renderer setup happen here at construction, before any
                // surface callback reaches this view.
                initSurface()
            }

            /**
             * Size the renderer reads back through BaseRenderer.Callback; it follows the latest
             * surfaceChanged.
             */
            override fun getViewWidth(): Int {
                return viewWidth
            }

            override fun getViewHeight(): Int {
                return viewHeight
            }

            // Ignore
            override fun onInvalidate() {}

            /**
             * Overridden so that holder, addCallback and lockCanvas in this class act on the
             * engine's wallpaper surface rather than on one belonging to this view.
             */
            override fun getHolder(): SurfaceHolder {
                return this@WallpaperEngine.surfaceHolder
            }

            /**
             * Size and rotation are stored before the reload is launched, because
             * doWithWallpaperPicture's coroutine reads these fields when it runs. The rotation
             * also becomes the renderer's style index.
             */
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                Logger.d("surfaceChanged_width=$width" + "_height=$height")
                this.viewWidth = width
                this.viewHeight = height
                val wm = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // Reset first so a failing display query leaves 0, the case where the saved
                // picture is stretched.
                rotation = 0
                try {
                    rotation = wm.defaultDisplay.rotation
                } catch (e: java.lang.Exception) {
                    Logger.e(e)
                }

                //处理图片
                doWithWallpaperPicture()
                renderer?.setStyleIndex(rotation)
            }

            /**
             * Starts the draw loop. The non-preview loop ends when paused is set or the job is
             * cancelled, drawing while active. The preview loop ends only by cancellation, drawing
             * while previewActive. Cancellation is detected by the isActive check after each pass.
             */
            override fun surfaceCreated(holder: SurfaceHolder) {
                Logger.d("surfaceCreated=$isPreview")
                if (!isPreview){
                    // Cleared first, because an earlier surfaceDestroyed or failed unlock may have
                    // left it true and would end the new loop at once.
                    paused = false
                    //开启一个循环
                    active = true
                    drawJob = scope.launch {
                        while (true) {
                            if (paused) {
                                return@launch
                            }
                            if (active) {
                                drawFrame()
                            }
                            // 协程不再活跃时退出循环
                            if (!isActive) {
                                return@launch
                            }
                        }
                    }
                }else{
                    previewJob = previewScope.launch {
                        while (true) {
                            if (previewActive) {
                                drawFrame()
                            }
                            if (!isActive) {
                                return@launch
                            }
                        }
                    }
                }

            }

            /**
             * Tear-down order: stop callbacks and broadcasts, clear the flags, cancel the loop,
             * then block until it returns so no frame locks the canvas after this method ends. The
             * scope is cancelled last.
             */
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                Logger.d("surfaceDestroyed")
                //移除监听
                getHolder().removeCallback(this)
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered; any exception here is ignored so tear-down continues.
                try{
                    //监听取消注册
                    unregisterReceiver(wallpaperReceiver)
                }catch (ignored:Exception){

                }
                if (isPreview){
                    previewActive = false
                    previewJob?.cancel()
                    // Blocks the calling thread until the loop's current pass has finished.
                    runBlocking {
                        previewJob?.join()
                    }
                    previewScope.cancel()
                }else{
                    paused = true
                    active = false
                    drawJob?.cancel()
                    runBlocking {
                        drawJob?.join()
                    }
                    scope.cancel()
                }
            }


            /**
             * 绘图
             */

            private suspend fun drawFrame() {
                // One frame: renderer clear, backdrop, effect, post, then a 6 ms pause. The
                // surface is checked first, and a null canvas from lockCanvas skips the frame
                // without posting.
                var canvas: Canvas? = null
                try {
                    if (holder.surface.isValid) {
                        canvas = holder.lockCanvas()
                        if (canvas != null) {
                            renderer?.clearCanvas(canvas)
                            // Taking the lock keeps a drawable and matrix that are only half
                            // replaced by doWithWallpaperPicture from being drawn.
                            synchronized(drawMatrix) {
                                if (wallpaperDrawable != null) {
                                    if (isPreview) {
                                        // saveCount and restoreToCount undo the matrix, so the
                                        // renderer below draws in plain view coordinates.
                                        val save = canvas.saveCount
                                        canvas.save()
                                        canvas.concat(drawMatrix)
                                        wallpaperDrawable!!.draw(canvas)
                                        canvas.restoreToCount(save)
                                    } else {
                                        // Non-preview drawables are already view-sized, so no
                                        // matrix is applied.
                                        wallpaperDrawable!!.draw(canvas)
                                    }
                                }
                            }
                            // The effect is skipped only when all three hold: the over-app setting
                            // is on, overlay permission is granted and OverlayState reports
                            // showing. Otherwise it is drawn over the backdrop.
                            if (!SettingsPreferences.store.isOverApp(this@LiveWallpaperService) || !AccessManager.hasOverlayPermission(
                                    this@LiveWallpaperService
                                ) || !OverlayState.isShowing(this@LiveWallpaperService)
                            ) {
                                renderer?.drawFrame(canvas, viewWidth, viewHeight, null)
                            }
                            holder.unlockCanvasAndPost(canvas)
                            delay(6)  // 绘制间隔
                        }
                    }
                } catch (ex: Exception) {
                    // Posts a canvas that is still locked. If posting also fails, drawing stops: a
                    // preview only pauses until the next onVisible, while the non-preview loop
                    // ends through paused.
                    if (canvas != null) {
                        try {
                            holder.unlockCanvasAndPost(canvas)
                        } catch (e2: Exception) {
                            if (isPreview) {
                                previewActive = false
                            } else {
                                paused = true
                                active = false
                            }
                        }

                    }
                }

            }


            /**
             * 屏幕不可视时刷新
             */

            fun onInvisible() {
                // Stops drawing without ending the loop, then starts a save, which writes
                // something only for a preview engine.
                if (isPreview) {
                    previewActive = false
                } else {
                    active = false
                }
                saveWallpaperAsync()
            }

            /**
             * 屏幕可视时开启并且设置样式
             */
            fun onVisible() {
                // Reads settings off the main thread, then applies the config and re-enables
                // drawing on the main thread. positions[0] picks the list and positions[1] the
                // entry; an out-of-range entry falls back to entry 0 of list 1. Drawing resumes
                // after the config is applied and, for a preview, after the picture reload is
                // launched.
                CoroutineScope(Dispatchers.Default).launch {
                    val positions = SettingsPreferences.store.getTemplatePositions(this@LiveWallpaperService)
                    val list = source!!.getSettingsList(positions[0])
                    withContext(Dispatchers.Main) {
                        if (renderer != null) {
                            if (positions[1] < list.size && positions[1] >= 0) {
                                //防止外部传入的数据不匹配
                                renderer!!.applyEdgeConfig(list[positions[1]])
                            } else {
                                // The fallback list is also read on Default, keeping settings
                                // reads off the main thread.
                                val default = withContext(Dispatchers.Default) {
                                    source!!.getSettingsList(1)
                                }
                                renderer!!.applyEdgeConfig(default[0])
                            }
                        }
                        if (isPreview) {
                            //预览更新
                            doWithWallpaperPicture()
                        }
                        //开启绘图data
                        if (isPreview) {
                            previewActive = true
                        } else {
                            active = true
                        }
                    }
                }
            }

            /**
             * 启动一个线程来执行保存壁纸图片的方法
             */
            private fun saveWallpaperAsync() {
                // Without a surface size there is no bitmap to render, so nothing is saved.
                if (viewWidth <= 0 || viewHeight <= 0) {
                    return
                }
                val service = this@LiveWallpaperService
                val engine = this@WallpaperEngine
                val surface = this@WallpaperSurface
                // Saving runs on its own thread so onInvisible returns at once.
                Thread(
                    Runnable { this@WallpaperSurface.saveWallpaperToFile(service, engine, surface) },
                    "saveWallPictureThread"
                )
                    .start()
            }

            /**
             * 保存图片
             */
            private fun saveWallpaperToFile(
                service: WallpaperService,
                engine: WallpaperEngine,
                surface: WallpaperSurface
            ) {
                // Waits 200 ms before rendering; an interruption only cuts the wait short.
                try {
                    Thread.sleep(200)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                // A file is written only by a preview engine with a loaded drawable, and only when
                // WallpaperUtils.canSaveWallpaper agrees.
                val context = service
                //预览图才可以保存壁纸
                if (engine.isPreview && context != null && WallpaperUtils.canSaveWallpaper(context)
                    && surface.wallpaperDrawable != null
                ) {
                    // Renders at view size with the same matrix the preview draws with, so the
                    // saved picture matches what the preview showed.
                    val bg = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bg)
                    synchronized(drawMatrix) {
                        canvas.concat(drawMatrix)
                        wallpaperDrawable!!.draw(canvas)
                    }
                    val baos = ByteArrayOutputStream()
                    // PNG is lossless, so the quality value 90 has no effect; the bitmap is
                    // recycled once its bytes are in memory.
                    bg.compress(Bitmap.CompressFormat.PNG, 90, baos)
                    bg.recycle()

                    val externalFilePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    if (externalFilePath == null) {
                        return
                    }
                    val filePath = externalFilePath.path

                    if (filePath != null) {
                        val externalFile = File(filePath)
                        if (!externalFile.exists()) {
                            externalFile.mkdirs()
                        }
                        // Same file doWithWallpaperPicture reads, overwritten on each save.
                        val newFilePath = externalFile.path + "/wallpaper.png"
                        try {
                            FileOutputStream(newFilePath).use { fileOutputStream ->
                                fileOutputStream.write(baos.toByteArray())
                                fileOutputStream.flush()
                            }
                            Logger.d("newFilePath=$newFilePath")
                            // Broadcast only after a successful write, so non-preview engines
                            // registered for this action reload the picture. A failed write is
                            // logged, and nothing is sent.
                            BroadcastHelper.sendAction(context, PackageActions.getOrCreate(context).wallpaperPictureChangedAction)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            Logger.e(e)
                        }

                    }
                }
            }


            /**
             * 监听壁纸变化并初始化绘图
             */
            private fun initSurface() {
                Logger.d("isPreview=$isPreview")
                val intentFilter = IntentFilter()
                //预览壁纸更改
                if (isPreview) {
                    // Each engine's receiver listens for one action only, chosen by whether the
                    // engine is a preview.
                    intentFilter.addAction(PackageActions.getOrCreate(appContext).wallpaperChangedAction)
                } else {
                    intentFilter.addAction(PackageActions.getOrCreate(appContext).wallpaperPictureChangedAction)
                }
                // From API 33 the receiver is registered as not exported, so broadcasts from other
                // apps don't reach it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this@LiveWallpaperService.registerReceiver(wallpaperReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    this@LiveWallpaperService.registerReceiver(wallpaperReceiver, intentFilter)
                }
                // Registering on the engine's holder (see getHolder) is what delivers
                // surfaceCreated, surfaceChanged and surfaceDestroyed to this view.
                holder.addCallback(this)
                //获取设备的宽高
                this.viewWidth = ScreenSize.getSize(appContext)[0]
                this.viewHeight = ScreenSize.getSize(appContext)[1]
                //绘图工具类
                renderer = WallpaperRenderer()
                renderer!!.setClockwise(false)
                renderer!!.attach(appContext, this)
                val positions = SettingsPreferences.store.getTemplatePositions(appContext)
                if (source != null) {
                    val list = source!!.getSettingsList(positions[0])
                    if (positions[1] >= 0 && positions[1] < list.size) {
                        //防止外部传入的数据不匹配
                        renderer!!.applyEdgeConfig(list[positions[1]])
                    } else {
                        val list = source!!.getSettingsList(1)
                        renderer!!.applyEdgeConfig(list[0])
                    }
                }

            }
        }

    }


}
