/*
 * Declares what the lighting screen's host provides: the preview view, which may be null, and
 * setters for the three feature switches.
 */
package unnamed

import com.fenvaro.edgebase.view.MarqueeView

/**
 * The screen that hosts EdgeLightingFragment: it owns the live preview that every control
 * updates, and takes the three switches (live wallpaper, over other apps, incoming call).
 */
interface HostCallback {
    fun getMarqueeView(): MarqueeView?

    fun setWallpaperEnabled(enabled: Boolean)

    fun setOverAppEnabled(enabled: Boolean)

    fun setIncomingCallEnabled(enabled: Boolean)
}
