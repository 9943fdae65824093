/*
 * Builds GL programs from raw shader resources and makes the buffers that GL calls read.
 * createProgram loads and compiles each shader through loadShader, attaches both, links, and
 * checks the link status. Failures are logged, not thrown. Like every GLES20 call, these must run
 * on a thread with a current GL context.
 */
package unnamed

import android.content.Context
import android.opengl.GLES20
import android.util.Log
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.IntBuffer

/** Shader programs from raw GLSL resources, and direct buffers for GL calls. */
object GlUtils {
    fun createProgram(context: Context, vertexRawId: Int, fragmentRawId: Int): Int {
        val program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, loadShader(context, GLES20.GL_VERTEX_SHADER, vertexRawId))
        GLES20.glAttachShader(program, loadShader(context, GLES20.GL_FRAGMENT_SHADER, fragmentRawId))
        GLES20.glLinkProgram(program)
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        // On a zero status the info log goes to logcat and the id is returned anyway.
        if (status[0] == 0) Log.e("GlUtils", "link failed: " + GLES20.glGetProgramInfoLog(program))
        return program
    }

    private fun loadShader(context: Context, type: Int, rawId: Int): Int {
        // use closes the reader after the whole file has been read as one string.
        val source = context.resources.openRawResource(rawId).bufferedReader().use { it.readText() }
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val status = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
        if (status[0] == 0) Log.e("GlUtils", "compile failed: " + GLES20.glGetShaderInfoLog(shader))
        return shader
    }

    fun toIntBuffer(value: Int): IntBuffer = IntBuffer.wrap(intArrayOf(value))

    fun toFloatBuffer(values: FloatArray): FloatBuffer {
        // GL reads native memory, so the buffer is direct and in native byte order; at 4 bytes per
        // float, 8 floats take 32 bytes.
        val buffer = ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        // put leaves the position at the end; resetting it to 0 lets GL read from the first value.
        buffer.put(values).position(0)
        return buffer
    }
}
