/*
 * Extends LottieAnimationView with helpers that load a named asset animation, which loops forever
 * with hardware rendering, and that tint every layer with one color through a value callback.
 * Drawing errors are caught and printed, so a failing frame does not propagate out of onDraw.
 */
package com.fenvaro.common.view.lottie

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import unnamed.JsonAnimBean

class LottieAnimationImageView : LottieAnimationView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
    }

    fun setJsonAnimBean(jsonName: String?) {
        setImageAssetsFolder("")
        setAnimation(jsonName)
        repeatCount = LottieDrawable.INFINITE//循环播放
        renderMode = RenderMode.HARDWARE
    }

    fun setJsonAnimBean(bean: JsonAnimBean?) {
    }

    public fun getJsonAnimBean():JsonAnimBean?{
        return null
    }

    fun setImageColor(@ColorInt color: Int) {
        val colorFilter = SimpleColorFilter(color)
        // The "**" key path matches every element at any depth, so the color filter applies to the
        // whole animation.
        val keyPath = KeyPath("**")
        val callback: LottieValueCallback<ColorFilter> = LottieValueCallback(colorFilter)
        addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
    }

    public override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun setComposition(composition: LottieComposition) {
        super.setComposition(composition)
    }

}
