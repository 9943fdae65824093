/*
 * Shows an OpenGL ES 3 water-ripple effect over an image and feeds it touch points from the finger
 * and from a timer. Touches pass through queueTouch, which drops near-duplicate moves, and then
 * through queueEvent to the GL thread, where they are scaled to the 0..1 range and handed to the
 * renderer's ripple. Rendering runs continuously while ripples are being made. An idle check,
 * re-posted by the handler every four seconds, switches it back to on-demand once the ripple and
 * picture are still. Ripple settings live in one companion object shared by every instance, and no
 * touch is delivered until surfaceChanged has supplied the view size.
 */
package com.fenvaro.effects.lib_water_ripple

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlin.math.sqrt
import kotlin.properties.Delegates
import unnamed.BaseGLSurfaceView
import unnamed.RippleConfig

open class WaterRippleGLView : BaseGLSurfaceView {
    /**
     * Set in the constructor before setRenderer; Delegates.notNull makes any earlier read throw.
     */
    protected var renderer: WaterRippleRender by Delegates.notNull()

    private val moveThreshold : Float    //移动取样阈值
    private var handler : Handler
    private var timer : Timer
    /**
     * Surface size in pixels from surfaceChanged; it stays zero until then, which blocks touch
     * delivery and auto ripples.
     */
    var viewWidth : Int = 0
    var viewHeight : Int = 0
    var lastX : Float = 0f
    var lastY : Float = 0f
    /**
     * While this is 1 or more, finger touches and auto ripples are not queued and rendering stays
     * on demand.
     */
    var touchCount = 0

    // Falls back to on-demand rendering once the ripple has settled, otherwise checks again later
    private val renderModeRunnable = Runnable {
        if (renderer.ripple.hasNoTouches() && !renderer.picture.isAnimating) {
            renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
            requestRender()
        } else {
            scheduleIdleCheck()
        }
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        renderer = WaterRippleRender(context.applicationContext)

        setEGLContextClientVersion(3)
        setRenderer(renderer)
        renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY

        moveThreshold = dpToPx(3f)
        // Needs a looper on the constructing thread; myLooper() returns null on a thread without
        // one, and the !! then throws.
        handler = Handler(Looper.myLooper()!!)
        timer = Timer()
    }

    override fun dispatchWindowVisibilityChanged(visibility: Int) {
        super.dispatchWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            startAutoRipple()
        } else {
            timer.cancel()
        }
    }

    // The auto-ripple timer's thread and the UI thread both queue touches.
    @Synchronized
    fun queueTouch(clickX : Float, clickY : Float , type : Int, isPress : Boolean) {
        // Also drops an exact repeat of the last queued point; lastX and lastY are reset to 0 on
        // ACTION_UP, so a gesture's first point is measured from the origin.
        if (clickX == lastX && clickY == lastY) return
        val offsetX = lastX - clickX
        val offsetY = lastY - clickY
        // Types below 2 (auto -1 and move 0) must move farther than moveThreshold: with a
        // threshold of 6, going from (100,100) to (103,104) is 5 px and is dropped; down (2) and
        // up (3) skip this test.
        if (type < 2){
            if (sqrt((offsetX * offsetX + offsetY * offsetY).toDouble()) <= moveThreshold) return
        }
        // The point becomes the new reference only after it is queued, so dropped points never
        // move the reference.
        queueEvent { sendTouchToRenderer(clickX, clickY, type, isPress) }
        lastX = clickX
        lastY = clickY
    }

    private fun sendTouchToRenderer(clickX: Float, clickY: Float, type: Int, isPress: Boolean) {
        // Y is flipped so the origin is at the bottom left: in a 1080x1920 view, (540, 480)
        // becomes (0.5, 0.75).
        if (viewWidth > 0 && viewHeight > 0) {
            renderer.ripple.addTouch(clickX / viewWidth.toFloat(), 1.0f - clickY / viewHeight.toFloat(), type ,isPress)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Cancels a pending idle check so it cannot switch back to on-demand rendering
                // while the finger is down.
                handler.removeCallbacks(renderModeRunnable)

                if (touchCount < 1) {
                    queueTouch(event.x, event.y, 2, true)
                }

                if (touchCount < 1) {
                    startContinuousRender()
                } else {
                    renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchCount < 1) {
                    if (rippleConfig.isMoveTouchEnabled) {
                        queueTouch(event.x, event.y, 0, true)
                    }
                } else {
                    requestRender()
                }
            }
            MotionEvent.ACTION_UP -> {
                // A release ripple is queued only when more than 10 ripples are live.
                if (touchCount < 1 && renderer.ripple.touchCount > 10) {
                    queueTouch(event.x, event.y, 3, false)
                }
                // Same lock as queueTouch, since the timer thread may be reading these fields.
                synchronized(this) {
                    lastX = 0f
                    lastY = 0f
                }
                scheduleIdleCheck()
            }
        }
        // Consuming every event keeps MOVE and UP coming to this view.
        return true
    }

    fun startAutoRipple() {
        // A cancelled Timer cannot take new tasks, so a fresh one replaces it each time.
        timer.cancel()
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                if (touchCount >= 1) {
                    renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
                    return
                }
                // This runs on the timer thread, and a random drop is added only when the renderer
                // reports no touches.
                if (!renderer.ripple.hasNoTouches()) return
                val random = Random()
                if (viewWidth > 10 && viewHeight > 10) {
                    queueTouch(
                        random.nextInt(viewWidth).toFloat(), random.nextInt(
                            viewHeight
                        ).toFloat(), -1, false
                    )
                    startContinuousRender()
                    // The handler posts the idle check to the constructor's looper thread even
                    // though this code runs on the timer thread.
                    scheduleIdleCheck()
                }
            }
        }
        // The first drop comes after 5 s, then one every 6 s until the timer is cancelled by
        // hiding, surface loss or release.
        timer.scheduleAtFixedRate(task, 5000, 6000)
    }

    open fun release() {
        renderer.release()
        handler.removeCallbacks(renderModeRunnable)
        timer.cancel()
    }

    fun startContinuousRender() {
        renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
        requestRender()
    }

    fun scheduleIdleCheck() {
        handler.removeCallbacks(renderModeRunnable)
        // Re-posting replaces any earlier check, so the switch to on-demand happens 4 s after the
        // latest call.
        handler.postDelayed(renderModeRunnable, IDLE_CHECK_DELAY_MS)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
        super.surfaceChanged(holder, format, w, h)
        viewWidth = w
        viewHeight = h
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        super.surfaceCreated(holder)
        startAutoRipple()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        super.surfaceDestroyed(holder)
        timer.cancel()
    }

    fun setImage(image: Bitmap) {
        // Renderer calls go through queueEvent so that they run on the GL thread that owns the
        // context.
        queueEvent { applyImage(image) }
    }

    private fun applyImage(image: Bitmap) {
        renderer.setImage(image)
        // Continuous mode lets the new image draw without waiting for a render request.
        startContinuousRender()
    }

    fun configure(speedType: Int, sizeType: Int, isMoveTouchEnable : Boolean) {
        // Writes the shared companion config, so the change reaches every instance at once.
        rippleConfig.speedType = speedType
        rippleConfig.sizeType = sizeType
        rippleConfig.isMoveTouchEnabled = isMoveTouchEnable
    }

    fun setRippleOffset(offset: Float) {
        queueEvent { applyOffset(offset) }
    }

    private fun applyOffset(offset: Float) {
        renderer.picture.setTargetOffsetX(offset)
    }

    companion object {
        private const val IDLE_CHECK_DELAY_MS = 4000L

        /**
         * One config object for the whole process; config returns this same object, so its fields
         * can be changed through either.
         */
        private var rippleConfig = RippleConfig()
        val config : RippleConfig
            get() = rippleConfig
    }
}
