/*
 * Shared screen base: onCreate installs an optional view binding and then calls initViews, while
 * showAd is a no-op hook.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base screen. A subclass that returns a binding from inflateBinding gets it as its content view,
 * then initViews runs; one that returns none (used raw) sets its own content.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Stays uninitialized when inflateBinding returns null; reading it then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    val context: Context get() = this

    /** Shows the screen's ad; screens with one of their own override it (BaseLauncherActivity). */
    open fun showAd() {}

    open fun inflateBinding(): VB? = null

    open fun initViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateBinding()?.let {
            binding = it
            setContentView(it.root)
            // initViews runs only when a binding was installed, so raw subclasses must set up
            // their views themselves.
            initViews()
        }
    }
}
