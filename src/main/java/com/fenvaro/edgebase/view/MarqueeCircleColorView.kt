/*
 * Draws two concentric filled circles centered in the view. The outer one has radius marqueeSize/2
 * dp and alpha 51 of 255. The inner one is one dp smaller and opaque, so a thin ring shows around
 * the fill. marqueeSize comes from the XML attribute (default 50) and also sets the wrap_content
 * size. The three color setters restyle the two paints in different ways and then invalidate to
 * redraw.
 */
package com.fenvaro.edgebase.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.math.sqrt
import unnamed.R

class MarqueeCircleColorView @JvmOverloads constructor(
    mContext: Context?,
    attrs: AttributeSet
) : View(mContext, attrs) {

    private lateinit var mPaint: Paint
    private lateinit var mOutPaint: Paint
    private var marqueeSize = 50

    private var outerRadius = 0f
    private var innerRadius = 0f

    fun dpToPx(context: Context, dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            displayMetrics
        ).toInt()
    }

    init {
        var ta: TypedArray? = null
        context?.let {
            ta = it.obtainStyledAttributes(attrs, R.styleable.MarqueeCircleColorView)
        }
        marqueeSize = ta?.getInt(R.styleable.MarqueeCircleColorView_marqueeSize, 50) ?: 50
        ta?.recycle()
        initPaints()
    }

    fun initPaints() {
        // Integer division: marqueeSize 50 gives radii of 25 dp and 24 dp. An odd 51 also gives 25
        // and 24, so the circles fall half a dp short of the measured size.
        innerRadius = dpToPx(context, ((marqueeSize / 2) - 1)).toFloat()
        outerRadius = dpToPx(context, ((marqueeSize / 2))).toFloat()
        mPaint = Paint().apply {
            color = Color.RED
            isAntiAlias = true
            isFilterBitmap = true
        }
        mOutPaint = Paint().apply {
            color = Color.RED
            isAntiAlias = true
            isFilterBitmap = true
            alpha = 51
        }
    }

    fun isDarkColor(color: Int): Boolean {
        // OR with BLACK forces alpha to 0xFF, so transparency does not affect the result. The
        // value is the RGB distance from black, at most about 441. For example, gray 128,128,128
        // gives about 221.7 and counts as light, while 100,100,100 gives about 173.2 and counts as
        // dark.
        val baseColor = Color.BLACK or color
        val r = Color.red(baseColor)
        val g = Color.green(baseColor)
        val b = Color.blue(baseColor)
        val baseR = Color.red(Color.BLACK)
        val baseG = Color.green(Color.BLACK)
        val baseB = Color.blue(Color.BLACK)
        val diff: Double =
            sqrt(((r - baseR) * (r - baseR) + (g - baseG) * (g - baseG) + (b - baseB) * (b - baseB)).toDouble())
        return diff < 180
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The outer disc is drawn first and the inner disc over it; only the uncovered 1 dp rim of
        // the outer disc shows as the ring.
        canvas.drawCircle(
            (width / 2.0).toFloat(),
            (height / 2.0).toFloat(),
            outerRadius,
            mOutPaint
        )
        canvas.drawCircle(
            (width / 2.0).toFloat(),
            (height / 2.0).toFloat(),
            innerRadius,
            mPaint
        )
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (widthMode == MeasureSpec.AT_MOST) {
            // Only AT_MOST (wrap_content) is replaced by the diameter plus padding; EXACTLY and
            // UNSPECIFIED keep the size from the spec.
            widthSize =
                (dpToPx(context, marqueeSize) + paddingStart + paddingEnd).coerceAtLeast(suggestedMinimumWidth)
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize =
                (dpToPx(context, marqueeSize) + paddingTop + paddingBottom).coerceAtLeast(suggestedMinimumHeight)
        }
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(widthSize, widthMode),
            MeasureSpec.makeMeasureSpec(heightSize, heightMode)
        )
    }

    fun setColor(color: Int) {
        mPaint.color = color
        mOutPaint.color = color
        // Setting the color also sets alpha from the color, so the ring alpha of 51 must be
        // reapplied afterwards.
        mOutPaint.alpha = 51
        invalidate()
    }

    fun setColorWithContrastRing(color: Int) {
        val dark: Boolean = isDarkColor(color)
        mPaint.color = color
        // Dark colors get an opaque #33373D ring; light ones a transparent ring.
        mOutPaint.color = Color.parseColor(if (dark) "#33373D" else "#00000000")
        mOutPaint.alpha = if (dark) 255 else 0
        invalidate()
    }

    fun setSolidColor(color: Int) {
        mPaint.color = color
        // The inner disc draws nothing here, so the outer circle shows as one full disc at the
        // color's own alpha.
        mPaint.alpha = 0
        mOutPaint.color = color
        invalidate()
    }
}
