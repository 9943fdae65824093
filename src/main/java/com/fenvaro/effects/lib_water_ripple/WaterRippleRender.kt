package com.fenvaro.effects.lib_water_ripple

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import unnamed.BaseGlRenderer
import unnamed.GlUtils
import unnamed.RippleMapRenderer
import unnamed.RippleRenderer
import unnamed.RippleResourceIds

/**
 * Owns the two passes: [ripple] turns the touches into a ripple texture, [picture] draws the
 * picture displaced by it. A video, when set through [setVideoSink], is drawn over the picture
 * from an external texture, displaced by the same ripple texture.
 */
class WaterRippleRender(private val context: Context) : GLSurfaceView.Renderer {
    val ripple = RippleMapRenderer(context)
    val picture = RippleRenderer(context)

    /** The picture shown, kept so that a new GL context can upload it again. */
    private var image: Bitmap? = null
    private var width = 0
    private var height = 0

    private var videoSink: ((SurfaceTexture) -> Unit)? = null
    private var surfaceTexture: SurfaceTexture? = null
    private var videoTexture = 0
    private var videoMainProgram = 0
    private var videoRippleProgram = 0
    private val stMatrix = FloatArray(16)
    private val vertexBuffer = GlUtils.toFloatBuffer(BaseGlRenderer.vertexCoords)

    /** GL thread. */
    fun setImage(image: Bitmap) {
        this.image = image
        if (width > 0 && height > 0) picture.setImage(image, width, height)
    }

    /** GL thread. A new external texture for a video; [sink] gets its SurfaceTexture. Null stops it. */
    fun setVideoSink(sink: ((SurfaceTexture) -> Unit)?) {
        releaseVideo()
        videoSink = sink
        if (sink != null && videoMainProgram != 0) createVideoTexture()
    }

    private fun createVideoTexture() {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        videoTexture = ids[0]
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoTexture)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        val texture = SurfaceTexture(videoTexture)
        surfaceTexture = texture
        videoSink?.invoke(texture)
    }

    private fun releaseVideo() {
        surfaceTexture?.release()
        surfaceTexture = null
        if (videoTexture != 0) GLES20.glDeleteTextures(1, GlUtils.toIntBuffer(videoTexture))
        videoTexture = 0
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // A new context holds none of the old textures.
        picture.texture = 0
        picture.oldTexture = 0
        ripple.textureId = 0
        ripple.framebufferId = 0
        videoTexture = 0
        surfaceTexture?.release()
        surfaceTexture = null
        ripple.initProgram()
        picture.setupProgram()
        videoMainProgram = GlUtils.createProgram(context, RippleResourceIds.video_main_vertex, RippleResourceIds.video_main_fragment)
        videoRippleProgram = GlUtils.createProgram(context, RippleResourceIds.video_ripple_vertex, RippleResourceIds.video_ripple_fragment)
        if (videoSink != null) createVideoTexture()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        this.width = width
        this.height = height
        GLES20.glViewport(0, 0, width, height)
        if (ripple.textureId != 0) GLES20.glDeleteTextures(1, GlUtils.toIntBuffer(ripple.textureId))
        if (ripple.framebufferId != 0) GLES20.glDeleteFramebuffers(1, GlUtils.toIntBuffer(ripple.framebufferId))
        ripple.createFramebuffer(width, height)
        image?.let { picture.setImage(it, width, height) }
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        ripple.drawRipples(width, height)
        picture.draw(ripple.hasNoTouches(), ripple.textureId, width, height)
        surfaceTexture?.let { drawVideo(it) }
    }

    private fun drawVideo(texture: SurfaceTexture) {
        texture.updateTexImage()
        texture.getTransformMatrix(stMatrix)
        val withRipple = !ripple.hasNoTouches()
        val program = if (withRipple) videoRippleProgram else videoMainProgram
        GLES20.glUseProgram(program)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glViewport(0, 0, width, height)
        GLES20.glDisable(GLES20.GL_BLEND)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoTexture)
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "s_video"), 0)
        if (withRipple) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ripple.textureId)
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "s_TextureMap"), 1)
        }
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_stMatrix"), 1, false, stMatrix, 0)
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "widthRatio"), picture.widthRatio)
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "offsetX"), picture.widthRatio * picture.offsetX)
        val position = GLES20.glGetAttribLocation(program, "vertex")
        GLES20.glEnableVertexAttribArray(position)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4)
        GLES20.glDisableVertexAttribArray(position)
    }

    fun release() {
        ripple.release()
        picture.release()
        releaseVideo()
        videoSink = null
    }
}
