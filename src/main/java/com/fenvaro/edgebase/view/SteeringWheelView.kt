package com.fenvaro.edgebase.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.hypot
import kotlin.math.min

/**
 * A joystick pad. Each move reports the knob's offset from the centre as rates in -1..1 (x to the
 * right, y downwards; 1 is the pad's edge); a tap without a move reports onReset; every release
 * then reports onFinish, and the knob springs back to the centre.
 */
class SteeringWheelView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface OnPositionChangeListener {
        fun onFinish()

        fun onPositionChanged(rateX: Double, rateY: Double)

        fun onReset()
    }

    private var listener: OnPositionChangeListener? = null
    private val padPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFD6D6D6") }
    private val knobPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF3D7BFF") }
    private var knobX = 0f
    private var knobY = 0f
    private var moved = false
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val padRadius get() = min(width, height) / 2f
    private val knobRadius get() = padRadius / 3f

    fun setOnPositionChangeListener(listener: OnPositionChangeListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(width / 2f, height / 2f, padRadius, padPaint)
        canvas.drawCircle(width / 2f + knobX, height / 2f + knobY, knobRadius, knobPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                moved = false
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val reach = padRadius - knobRadius
                var dx = event.x - width / 2f
                var dy = event.y - height / 2f
                val distance = hypot(dx, dy)
                if (!moved && hypot(event.x - downX, event.y - downY) < touchSlop) {
                    return true
                }
                if (distance > reach) {
                    dx *= reach / distance
                    dy *= reach / distance
                }
                knobX = dx
                knobY = dy
                moved = true
                if (reach > 0) {
                    listener?.onPositionChanged((dx / reach).toDouble(), (dy / reach).toDouble())
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                knobX = 0f
                knobY = 0f
                if (!moved) {
                    listener?.onReset()
                }
                listener?.onFinish()
            }
        }
        invalidate()
        return true
    }
}
