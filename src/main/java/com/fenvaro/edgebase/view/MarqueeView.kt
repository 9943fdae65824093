/*
 * Hosts a WallpaperRenderer in an ordinary view. The renderer is attached during construction,
 * draws each frame into the view's canvas at its current size, and asks for redraws through
 * onInvalidate. Each size change passes the display rotation as the style index and restarts the
 * animation.
 */
package com.fenvaro.edgebase.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseRenderer
import unnamed.WallpaperRenderer

class MarqueeView(context: Context, attrs: AttributeSet?) : View(context, attrs),
    BaseRenderer.Callback {


    var renderer = WallpaperRenderer()

    override fun onInvalidate() {
        // Each request launches a main-thread coroutine that waits 1 ms before calling invalidate,
        // so a call from any thread ends on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1)
            invalidate()
        }
    }

    override fun getViewWidth(): Int = width

    override fun getViewHeight(): Int = height

    val viewTag: Any
        get() = tag

    init {
        initScreen()
    }

    fun initScreen() {
        context?.apply {
            renderer.attach(this, this@MarqueeView)
        }
    }

    public override fun onDraw(canvas: Canvas){
        super.onDraw(canvas)
        renderer.drawFrame(canvas,width, height, null)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        renderer.setStyleIndex((context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation)
        renderer.applyAnimationStart()
    }


}
