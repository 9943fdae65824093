/*
 * Shows either a bitmap or a muted, looping video behind the ripple, and switching to either first
 * releases any current player. For video, the MediaPlayer is set up on the calling thread, then a
 * sink goes to the renderer on the GL thread. When that sink gets the SurfaceTexture, the player
 * draws into it and prepares asynchronously, and each new frame requests a render. Playback starts
 * on prepare only while shown, and later visibility changes start or pause it.
 */
package com.fenvaro.videoRipper.widget

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import com.fenvaro.effects.lib_water_ripple.WaterRippleGLView

/**
 * The ripple view of the wallpaper and the preview: a picture as in [WaterRippleGLView], or a
 * muted looping video played into the renderer's SurfaceTexture.
 */
open class VideoRippleGlSurfaceView(context: Context, attr: AttributeSet?) : WaterRippleGLView(context, attr) {
    /** The video shown, null while a picture is. */
    var videoPath: String? = null
        private set
    /** The picture shown, null while a video is. */
    var bitmap: Bitmap? = null
        private set
    private var player: MediaPlayer? = null
    /**
     * Set by the prepared listener and read in the sink and the visibility handler, which may run
     * on different threads.
     */
    @Volatile private var prepared = false
    /** Tracked here: a wallpaper's view has no window whose visibility could be read. */
    @Volatile private var shown = true

    fun showBitmap(bitmap: Bitmap) = setBackgroundBitmap(bitmap)

    fun setBackgroundBitmap(bitmap: Bitmap) {
        stopVideo()
        this.bitmap = bitmap
        setImage(bitmap)
    }

    fun setVideoSource(path: String) = setVideoPath(path)

    fun setVideoPath(path: String) {
        stopVideo()
        bitmap = null
        videoPath = path
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setDataSource(context, Uri.parse(path))
            mediaPlayer.isLooping = true
            mediaPlayer.setVolume(0f, 0f)
        } catch (e: Exception) {
            Log.e("VideoRippleGlSurfaceView", "cannot play $path", e)
            return
        }
        mediaPlayer.setOnPreparedListener {
            prepared = true
            if (shown) it.start()
        }
        queueEvent {
            renderer.setVideoSink { texture ->
                texture.setOnFrameAvailableListener { requestRender() }
                // A sink from an earlier call can still fire after player was replaced or cleared;
                // this check keeps a released player from being attached.
                if (player !== mediaPlayer) return@setVideoSink
                mediaPlayer.setSurface(Surface(texture))
                // Once prepared, a later sink call only reattaches the surface.
                if (!prepared) mediaPlayer.prepareAsync()
            }
        }
    }

    fun setXOffset(offset: Float) = setRippleOffset(offset)

    override fun dispatchWindowVisibilityChanged(visibility: Int) {
        super.dispatchWindowVisibilityChanged(visibility)
        shown = visibility == VISIBLE
        val mediaPlayer = player ?: return
        if (!prepared) return
        if (shown) mediaPlayer.start() else if (mediaPlayer.isPlaying) mediaPlayer.pause()
    }

    private fun stopVideo() {
        val mediaPlayer = player ?: return
        player = null
        // Reset because the flag is shared with whichever player comes next.
        prepared = false
        videoPath = null
        mediaPlayer.release()
        queueEvent { renderer.setVideoSink(null) }
    }

    override fun release() {
        stopVideo()
        super.release()
    }
}
