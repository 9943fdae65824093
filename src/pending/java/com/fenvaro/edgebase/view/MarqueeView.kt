package com.fenvaro.edgebase.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.RenderLoop
import unnamed.WallpaperRenderer
import unnamed.n10

class MarqueeView(context: Context, attrs: AttributeSet?) : View(context, attrs),
    RenderLoop.WallpaperRendererDelegate {


    var baseScreen = WallpaperRenderer()

    override fun requestRedraw() {
        CoroutineScope(n10.c()).launch {
            delay(1)
            invalidate()
        }
    }

    override val viewWidth: Int
        get() = width
    override val viewHeight: Int
        get() = height
    val viewTag: Any
        get() = tag

    init {
        // The renderer is attached at construction, before the first draw or size change.
        initScreen()
    }

    fun initScreen() {
        context?.apply {
            baseScreen.attach(this, this@MarqueeView)
        }
    }

    public override fun onDraw(canvas: Canvas){
        super.onDraw(canvas)
        // The renderer draws into the full current view size.
        baseScreen.drawFrame(canvas,width, height, null)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // On every size change, the display rotation (0 to 3) is passed as the style index and the
        // animation restarts.
        baseScreen.setStyleIndex((context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation)
        baseScreen.applyAnimationStart()
    }


}
