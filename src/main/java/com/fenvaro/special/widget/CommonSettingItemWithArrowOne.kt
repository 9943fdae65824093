/*
 * A settings row that inflates its own layout, shows a title taken from an optional title
 * attribute in XML, and lets callers set the value text from either a string or a string resource.
 */
package com.fenvaro.special.widget

import com.fenvaro.edgelighting.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes

class CommonSettingItemWithArrowOne(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    lateinit var viewBinding: CommonSettingItemWithArrowOneBinding

    @StringRes
    var mTextResId = 0

    init {
        viewBinding = CommonSettingItemWithArrowOneBinding.inflate(LayoutInflater.from(context), this, true)

        attributeSet?.let {
            context.obtainStyledAttributes(it, R.styleable.CommonSettingItemWithArrowOne).apply {
                mTextResId = getResourceId(R.styleable.CommonSettingItemWithArrowOne_title, 0)
                recycle()
            }
        }

        // Zero means the attribute was absent or no attrs were given, so the layout's own title
        // text is left untouched.
        if (mTextResId != 0) viewBinding.title.setText(mTextResId)
    }

    fun setValueContent(value: String?) {
        viewBinding.value.text = value
    }

    fun setValueContent(@StringRes value: Int) {
        viewBinding.value.setText(value)
    }
}
