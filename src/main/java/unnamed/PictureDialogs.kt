/*
 * Builds two dialogs with the platform AlertDialog. ConfirmDialog's setters only store values, and
 * show reads them once when it builds the dialog, so every setter must run before show.
 * ListItemInfoDialog is a DialogFragment that receives its item through setItem before it is
 * shown, and builds its text in onCreateDialog.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

/** A question with confirm and cancel buttons. */
class ConfirmDialog(private val activity: Activity) {
    interface Callback {
        fun onConfirm()

        fun onCancel()
    }

    private var title = 0
    private var message = 0
    /**
     * A colour of 0 counts as unset and is skipped by show, so fully transparent black cannot be
     * chosen.
     */
    private var confirmBackground = 0
    private var confirmText = 0
    private var callback: Callback? = null

    fun setTitleAndMessage(@StringRes title: Int, @StringRes message: Int) {
        this.title = title
        this.message = message
    }

    /** Background and text colour of the confirm button. */
    fun setButtonColors(background: Int, text: Int) {
        confirmBackground = background
        confirmText = text
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun show() {
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback?.onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback?.onCancel() }
            .show()
        // getButton is read after show because the button views exist only once the dialog is
        // shown; before that it returns null, which the safe call skips.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.run {
            if (confirmBackground != 0) setBackgroundColor(confirmBackground)
            if (confirmText != 0) setTextColor(confirmText)
        }
    }
}

/** The addresses, kind and stored copy of an album item. */
class ListItemInfoDialog : DialogFragment() {
    /**
     * While this is null, onCreateDialog shows no title and an empty message.
     */
    private var item: ListItem? = null

    fun setItem(item: ListItem) {
        this.item = item
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val item = item
        // Empty parts are dropped before joining. For example, a path, an empty videoResource,
        // type 1 and an empty localPath give two lines: the path and "type 1".
        val message = if (item == null) "" else listOf(
            item.getPath(),
            item.videoResource,
            "type ${item.type}",
            item.localPath,
        ).filter { it.isNotEmpty() }.joinToString("\n")
        // The title is the text after the last slash of the path, or the whole path if it has no
        // slash.
        return AlertDialog.Builder(requireContext())
            .setTitle(item?.getPath()?.substringAfterLast('/'))
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
