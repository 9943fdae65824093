/*
 * Edits one ARGB colour through four sliders and a hex field that stay in step through showColor,
 * the single place that changes color. The updating flag marks showColor's own writes, so the
 * slider and text listeners ignore them instead of looping back. The result leaves only through
 * the buttons and the cancel listener, via ColorPickerListener.Listener.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog

/**
 * Picks one colour: a slider per channel (alpha only after setShowAlpha(true)), the old and the
 * new colour side by side (after setShowPreview(true)) and the value as typed hex (#RRGGBB or
 * #AARRGGBB). OK hands the colour and its "#AARRGGBB" form to the listener; Cancel, Back or a
 * touch outside calls onCancel.
 */
class ColorPickerDialog(context: Context, initialColor: Int) : AlertDialog(context) {
    private var listener: ColorPickerListener.Listener? = null
    private var color = initialColor
    /**
     * True only while showColor writes to the views; the listeners skip their work then.
     */
    private var updating = false
    private val content = LayoutInflater.from(context).inflate(R.layout.dialog_color_picker, null)
    private val hexView: EditText = content.findViewById(ViewIds.hex_val)
    private val newPanel: View = content.findViewById(ViewIds.new_color_panel)

    /** Alpha, red, green, blue, each tinted in its channel's colour. */
    private val sliders = Array(4) { channel ->
        SeekBar(context).apply {
            // 255 is the top of an 8-bit channel, so a slider's progress maps straight to a
            // channel value.
            max = 255
            val tint = ColorStateList.valueOf(intArrayOf(Color.GRAY, Color.RED, Color.GREEN, Color.BLUE)[channel])
            progressTintList = tint
            thumbTintList = tint
        }
    }

    init {
        val sliderBox = content.findViewById<LinearLayout>(ViewIds.color_picker_view)
        for (slider in sliders) {
            sliderBox.addView(slider, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (!updating) {
                        // The argument order alpha, red, green, blue matches the slider indices; a
                        // hidden alpha slider still keeps the current alpha.
                        showColor(Color.argb(sliders[0].progress, sliders[1].progress, sliders[2].progress, sliders[3].progress))
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })
        }
        hexView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Half-typed values are not colours yet; they leave the colour as it is.
                val typed = if (updating) null else runCatching { Color.parseColor(s.toString()) }.getOrNull()
                if (typed != null) {
                    showColor(typed)
                }
            }
        })
        content.findViewById<View>(ViewIds.old_color_panel).setBackgroundColor(initialColor)
        // Runs before showColor, so the first display already has the alpha row and the preview
        // hidden.
        setShowAlpha(false)
        setShowPreview(false)
        // The listeners are attached already, but updating keeps this first fill from feeding back
        // into showColor.
        showColor(initialColor)
        setView(content)
        // The "#%08X" form always has eight digits, e.g. opaque red gives #FFFF0000.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            listener?.onColorSelected(color, String.format("#%08X", color))
        }
        // The button dismisses the dialog without cancelling it, so onCancel is called here and
        // not a second time by the cancel listener.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> listener?.onCancel() }
        // Catches Back and touches outside, which cancel the dialog.
        setOnCancelListener { listener?.onCancel() }
    }

    /** Makes value the picked colour and shows it in the sliders, the hex field and the new panel. */
    private fun showColor(value: Int) {
        color = value
        updating = true
        sliders[0].progress = Color.alpha(value)
        sliders[1].progress = Color.red(value)
        sliders[2].progress = Color.green(value)
        sliders[3].progress = Color.blue(value)
        // A focused field is left alone so its text does not change while the user is typing in
        // it.
        if (!hexView.hasFocus()) {
            hexView.setText(String.format("#%08X", value))
        }
        newPanel.setBackgroundColor(value)
        updating = false
    }

    fun setOnColorSelectedListener(listener: ColorPickerListener.Listener) {
        this.listener = listener
    }

    fun setShowAlpha(show: Boolean) {
        sliders[0].visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setShowPreview(show: Boolean) {
        content.findViewById<View>(ViewIds.colorLinLayout).visibility = if (show) View.VISIBLE else View.GONE
    }
}
