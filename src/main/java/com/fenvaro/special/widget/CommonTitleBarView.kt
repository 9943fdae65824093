/*
 * A title bar that inflates its layout and reads optional title, end image and back image
 * attributes. It wires its back button to the hosting Activity's back handling. Only the end image
 * view is exposed, so callers can set its picture or listener after construction.
 */
package com.fenvaro.special.widget

import com.fenvaro.edgelighting.R
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView

class CommonTitleBarView(context: Context, val attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private lateinit var viewBinding: CommonTitleBarViewBinding

    val endImage: AppCompatImageView get() = viewBinding.endImage

    @StringRes
    private var title = 0

    init {
        initViews()
    }

    /**
     * Casts the view's context to Activity, so the bar must be inflated with an Activity context;
     * with any other context, a back tap throws ClassCastException.
     */
    private fun onBackClicked(view: View) {
        (context as Activity).onBackPressed()
    }

    private fun bindListeners() {
        viewBinding.backButton.setOnClickListener {
            onBackClicked(it)
        }
    }

    private fun initViews() {
        viewBinding = CommonTitleBarViewBinding.inflate(LayoutInflater.from(context), this, true)
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.CommonTitleBarView).apply {
                title = getResourceId(R.styleable.CommonTitleBarView_title, 0)
                val endImage = getResourceId(R.styleable.CommonTitleBarView_end_img, 0)
                val backImage = getResourceId(R.styleable.CommonTitleBarView_back_img, 0)

                if (endImage > 0) {
                    viewBinding.endImage.setImageResource(endImage)
                }
                if (backImage != 0) {
                    viewBinding.backButton.setImageResource(backImage)
                }

                recycle()
            }
        }
        if (title != 0) {
            viewBinding.titleText.setText(title)
        }

        // Listeners are bound last, because viewBinding must be assigned before backButton can be
        // reached.
        bindListeners()
    }
}
