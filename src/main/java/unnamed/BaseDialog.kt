/*
 * Dialog base that removes the title, makes the window background transparent and calls the
 * subclass's onPrepare after Dialog.onCreate; the listener is stored for subclasses to call.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window

/**
 * A dialog whose buttons report to a listener; subclasses prepare their state in onPrepare.
 */
abstract class BaseDialog(context: Context) : Dialog(context) {
    private var listener: Listener? = null

    init {
        // A dialog on an activity's context belongs to that activity; its buttons check the owner.
        (context as? Activity)?.let { setOwnerActivity(it) }
    }

    interface Listener {
        fun onConfirm(text: String)
        fun cancel()
    }

    abstract fun onPrepare()

    fun getListener(): Listener? = listener

    fun setListener(listener: Listener?): BaseDialog {
        this.listener = listener
        // Returns this so that setting the listener can be chained.
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this comes ahead of
        // super.onCreate and onPrepare.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
        onPrepare()
    }
}
