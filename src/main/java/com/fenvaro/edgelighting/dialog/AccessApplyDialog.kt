/*
 * Shows a non-cancelable dialog whose title, message and layout are chosen by the Type passed to
 * the constructor. onCreate inflates the binding and sets it as content before calling bindType,
 * so binding exists before any view is touched. The three setup-tip types show a progress bar,
 * which a background coroutine replaces with the OK label after 1400 ms. The confirm button acts
 * only while the OK label is visible, and the close button cancels through the listener.
 */
package com.fenvaro.edgelighting.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseDialog
import unnamed.ColorRes
import unnamed.DialogAccessApplyBinding
import unnamed.DrawableResourceIds
import unnamed.StringResourceIds

class AccessApplyDialog(context: Context, private val type: Type) : BaseDialog(context) {
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogAccessApplyBinding

    override fun onPrepare() {
    }

    /**
     * Sets texts per type, then the card color, the click listeners and the non-cancelable flag,
     * which apply to every type.
     */
    private fun bindType() {
        when (type) {
            Type.ACCESS -> {
                binding.titleText.text = context.getString(StringResourceIds.edge_coolest_feature)
                binding.messageText.text = context.getString(StringResourceIds.edge_tip_set_over_app)
            }
            Type.READ -> {
                binding.titleText.text = context.getString(StringResourceIds.edge_necessary_permissions)
                binding.messageText.text = context.getString(StringResourceIds.edge_tip_msg_read_permission)
            }
            Type.PHONE_OVER -> {
                binding.titleText.text = context.getString(StringResourceIds.edge_necessary_permissions)
                binding.messageText.text =
                    context.getString(StringResourceIds.edge_msg_phone_and_floating_permission)
            }
            Type.SETUP_WALLPAPER_TIP,
            Type.SETUP_OVER_TIP,
            Type.SETUP_INCOMING_CALL_TIP -> {
                binding.titleText.text = context.getString(StringResourceIds.edge_congratulations)
                if (type == Type.SETUP_WALLPAPER_TIP) {
                    binding.messageText.text = context.getString(StringResourceIds.edge_msg_setup_wallpaper)
                } else if (type == Type.SETUP_OVER_TIP) {
                    binding.messageText.text = context.getString(StringResourceIds.edge_msg_setup_over_app)
                } else {
                    binding.messageText.text = context.getString(StringResourceIds.edge_msg_setup_incoming_call)
                }
                // The arguments are start, top, end and bottom, so the success icon is placed
                // above the title text.
                binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    DrawableResourceIds.ic_success,
                    0,
                    0
                )
                binding.titleText.gravity = Gravity.CENTER
                binding.titleText.textAlignment = View.TEXT_ALIGNMENT_CENTER
                binding.messageText.gravity = Gravity.CENTER
                binding.messageText.textAlignment = View.TEXT_ALIGNMENT_CENTER
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                binding.closeButton.visibility = View.INVISIBLE
                binding.okText.text = context.getString(android.R.string.ok)
                // Hiding the label also blocks the confirm click handler, because that handler
                // checks the label's visibility.
                binding.okText.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
                binding.loadingView.visibility = View.VISIBLE
                binding.progressBar.progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        ColorRes.main_txt
                    )
                )
                // Show the OK button once the short progress delay has passed
                CoroutineScope(Dispatchers.Default).launch {
                    delay(1400L)
                    // Switches back to the main thread because views may only be changed there.
                    withContext(Dispatchers.Main) {
                        binding.okText.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        binding.loadingView.visibility = View.GONE
                    }
                }
            }
        }
        binding.cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                ColorRes.delete_dialog_bg
            )
        )
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.confirmButton.setOnClickListener {
            val activity = ownerActivity
            // For setup tips, taps in the first 1400 ms are ignored because the label is still
            // GONE.
            if (binding.okText.visibility == View.VISIBLE) {
                // The listener is notified before the activity check, so it runs even when the
                // dialog is then left undismissed.
                getListener()?.onConfirm("")
                if (activity == null || activity.isFinishing || !isShowing || activity.isDestroyed) return@setOnClickListener
                dismiss()
            }
        }
        // Back presses and outside touches no longer dismiss the dialog, so only the two buttons
        // can close it.
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAccessApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindType()
    }

    private fun onCloseClick(view: View) {
        val activity = ownerActivity
        // Unlike confirm, the listener's cancel is skipped entirely when the owner activity is
        // missing, finishing or destroyed, or the dialog is not showing.
        if (activity == null || activity.isFinishing || activity.isDestroyed || !isShowing) return
        getListener()?.cancel()
        dismiss()
    }

    /**
     * The style values 0 to 5 follow declaration order. No code in this class reads them.
     */
    enum class Type(var style: Int) {
        ACCESS(0),
        READ(1),
        PHONE_OVER(2),
        SETUP_WALLPAPER_TIP(3),
        SETUP_OVER_TIP(4),
        SETUP_INCOMING_CALL_TIP(5)
    }
}
