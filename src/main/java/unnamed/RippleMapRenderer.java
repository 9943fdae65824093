/*
 * Keeps a list of ripple rings and draws them each frame into a half-float texture, which another
 * pass can sample through getTextureId. The GL calls must run on the thread that owns the context.
 * initProgram builds the program and vertex buffer, and createFramebuffer makes the texture and
 * framebuffer for a size. After that, addTouch feeds input and drawRipples advances and draws the
 * rings once per frame; release deletes the GL objects. addTouch and drawRipples both change
 * touches without a lock, so they must run on the same thread.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Draws live touch ripples into an offscreen texture-backed framebuffer, at most maxTouches per
 * frame.
 */
public final class RippleMapRenderer extends BaseGlRenderer {
    public final Context context;
    /**
     * initProgram sets this. Until then it is 0, and deleting program 0 in release is ignored by
     * GL.
     */
    public int programId;
    /**
     * Holds the corners from BaseGlRenderer, two floats each, drawn as a four-vertex fan.
     */
    public FloatBuffer vertexBuffer;
    /**
     * Order matters because drawRipples keeps only the first maxTouches live rings.
     */
    public ArrayList<RippleTouch> touches;
    public final int maxTouches;
    public final float[] touchData;
    /**
     * textureId and framebufferId stay 0 until createFramebuffer sets them, and release treats 0
     * as not created.
     */
    public int textureId;
    public int framebufferId;
    /**
     * This comes from the last addTouch call and is sent to the shader as u_isPress.
     */
    public boolean pressed;

    public final int getTextureId() {
        return this.textureId;
    }

    public final boolean hasNoTouches() {
        // This becomes true after drawRipples finds no live ring and clears the list; between
        // frames the list can still hold dead rings.
        return this.touches.isEmpty();
    }

    public final int getTouchCount() {
        return this.touches.size();
    }

    /**
     * Dead touches are dropped first. A type below 2 inserts before the first state-0 touch,
     * or appends. Any larger type inserts at the front whether pressing or not.
     */
    public final void addTouch(float touchX, float touchY, int type, boolean isPressing) {
        // Rings whose alpha is at or below 0 are dropped first, so the insertion positions below
        // count live rings only.
        List<RippleTouch> alive = new ArrayList<>();
        Iterator<RippleTouch> aliveIterator = this.touches.iterator();

        while (aliveIterator.hasNext()) {
            RippleTouch element = aliveIterator.next();
            if (element.isAlive()) {
                alive.add(element);
            }
        }

        // The list is refilled in place with the live rings in their old order.
        this.touches.clear();
        this.touches.addAll(alive);
        this.pressed = isPressing;
        if (type < 2) {
            // Removes one entry only; drawRipples caps what is drawn.
            if (this.touches.size() > this.maxTouches) {
                // Example: 101 live rings become 100, and the new ring makes 101 again; a list of
                // exactly 100 keeps every ring.
                kotlin.collections.CollectionsKt.removeLast(this.touches);
            }

            // position of the first touch in state 0, or -1 if there is none
            int index = -1;
            int position = 0;
            Iterator<RippleTouch> touchIterator = this.touches.iterator();
            while (touchIterator.hasNext()) {
                RippleTouch touch = touchIterator.next();
                if (touch.getState() == 0) {
                    index = position;
                    break;
                }
                position++;
            }

            // Example: with states 1, 1, 0 the new ring goes to index 2, ahead of the older
            // state-0 ring; when every state is 1 it is appended.
            if (index < 0) {
                this.touches.add(new RippleTouch(touchX, touchY, type, 0));
            } else {
                this.touches.add(index, new RippleTouch(touchX, touchY, type, 0));
            }

        } else if (isPressing) {
            // Putting types 2 and above first keeps them inside the first maxTouches that
            // drawRipples draws.
            this.touches.add(0, new RippleTouch(touchX, touchY, type, 0));
        } else {
            this.touches.add(0, new RippleTouch(touchX, touchY, type, 0));
        }

        String tag = "coo-opengl";
        String message = "size = " + this.touches.size() + "   touch x = " + touchX + " touchY = " + touchY;
        Log.i(tag, message);
    }

    /**
     * Does nothing when width or height is 0 or less. On an incomplete status, textureId is
     * already set but framebufferId is not. The failure is rethrown unchecked.
     */
    public final void createFramebuffer(int width, int height) {
        try {
            if (width > 0 && height > 0) {
                int[] texIds = new int[1];
                GLES20.glGenTextures(1, texIds, 0);
                this.textureId = texIds[0];
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
                // The min filter must not use mipmaps, since only level 0 is allocated; with a
                // mipmap filter the texture would be incomplete for sampling.
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                // RGBA16F with half floats holds values outside 0..1 and needs GLES 3.0. Passing
                // null allocates storage without uploading pixels. Whether the device can render
                // into this format is what the status check below reports.
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES30.GL_RGBA16F, width, height, 0, GLES20.GL_RGBA, GLES30.GL_HALF_FLOAT, null);
                int[] fboIds = new int[1];
                GLES20.glGenFramebuffers(1, fboIds, 0);
                int framebuffer = fboIds[0];
                // The framebuffer is bound so that the attachment and the status check apply to
                // it.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.textureId, 0);
                int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
                if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                    throw new Exception("Framebuffer not complete, status=" + status);
                }

                // The id is stored only after the status check passes.
                this.framebufferId = framebuffer;
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            }

        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same object unwrapped, so the caller sees the original
            // Exception even though this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Advances live touches one step, then packs up to maxTouches as x, y, radius, alpha. Example:
     * 3 live touches fill touchData[0..11] and u_count is 3.
     */
    public final void drawRipples(int width, int height) {
        Iterator<RippleTouch> touchIterator = this.touches.iterator();
        while (touchIterator.hasNext()) {
            RippleTouch touch = touchIterator.next();
            if (touch.isAlive()) {
                // Every live ring grows one step before filtering, so a ring whose alpha reaches 0
                // in this step is not drawn.
                touch.update();
            }
        }

        List<RippleTouch> finalList = new ArrayList<>();
        Iterator<RippleTouch> aliveIterator = this.touches.iterator();
        while (aliveIterator.hasNext()) {
            RippleTouch element = aliveIterator.next();
            if (element.isAlive()) {
                finalList.add(element);
            }
        }

        // subList keeps list order, so the front rings win. For example, with 120 live rings only
        // rings 0 to 98 are drawn.
        if (finalList.size() > this.maxTouches) {
            finalList = finalList.subList(0, this.maxTouches);
        } else if (finalList.isEmpty()) {
            // The list is emptied only when nothing is alive; otherwise dead rings stay in touches
            // until addTouch filters them.
            this.touches.clear();
        }

        int count = 0;
        int index = 0;
        Iterator<RippleTouch> listIterator = finalList.iterator();
        while (listIterator.hasNext()) {
            RippleTouch touch = listIterator.next();
            this.touchData[index] = touch.getX();
            this.touchData[index + 1] = touch.getY();
            this.touchData[index + 2] = touch.getRadius();
            this.touchData[index + 3] = touch.getAlpha();
            index = index + 4;
            ++count;
        }

        // clear the unused slots
        for (; count < this.maxTouches; ++count) {
            // Zeroing the tail stops last frame's rings from staying in slots past this frame's
            // count. The last group, floats 396 to 399, is never written and stays 0 from
            // allocation.
            this.touchData[index] = 0.0F;
            this.touchData[index + 1] = 0.0F;
            this.touchData[index + 2] = 0.0F;
            this.touchData[index + 3] = 0.0F;
            index = index + 4;
        }

        GLES20.glUseProgram(this.programId);
        // framebufferId is 0 before createFramebuffer succeeds, and binding 0 means drawing to the
        // default framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebufferId);
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        // Clearing to transparent zero makes texels outside every ring read 0 in all four
        // channels.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Uploads maxTouches vec4 values: 99 × 4 = 396 floats of the 400-float array.
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(this.programId, "testC"), this.maxTouches, GlUtils.INSTANCE.toFloatBuffer(this.touchData));
        GLES20.glUniform2f(GLES20.glGetUniformLocation(this.programId, "u_TexSize"), (float) width, (float) height);
        int countLocation = GLES20.glGetUniformLocation(this.programId, "u_count");
        // This is the number of real rings packed into testC, at most 99; the slots after it are
        // zero.
        GLES20.glUniform1i(countLocation, finalList.size());
        GLES20.glUniform1f(GLES20.glGetUniformLocation(this.programId, "u_Boundary"), 0.04F);
        int pressLocation = GLES20.glGetUniformLocation(this.programId, "u_isPress");
        GLES20.glUniform1i(pressLocation, this.pressed ? 1 : 0);
        int vertexLocation = GLES20.glGetAttribLocation(this.programId, "vertex");
        GLES20.glEnableVertexAttribArray(vertexLocation);
        // Two floats per vertex, read from the start of vertexBuffer.
        GLES20.glVertexAttribPointer(vertexLocation, 2, GLES20.GL_FLOAT, false, 0, this.vertexBuffer);
        // Four vertices drawn as a triangle fan make two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
        GLES20.glDisableVertexAttribArray(vertexLocation);
        // Unbinding leaves the default framebuffer bound for the next pass.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public final void initProgram() {
        // This must run on the GL thread before drawRipples; it builds the program from the two
        // raw shader resources.
        this.programId = GlUtils.INSTANCE.createProgram(this.context, R.raw.vertex_ripple, R.raw.fragment_ripple);
        // 4 bytes per float, in native byte order for a direct buffer passed to GL.
        ByteBuffer bb = ByteBuffer.allocateDirect(BaseGlRenderer.Companion.getVertexCoords().length * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        this.vertexBuffer = fb;

        fb.put(BaseGlRenderer.Companion.getVertexCoords());
        // put() advanced the position, so it is reset to 0 for GL to read from the first vertex.
        fb.position(0);
    }

    public void release() {
        // Only ids that were assigned are deleted; the program is always deleted.
        if (this.textureId != 0) {
            GLES20.glDeleteTextures(1, GlUtils.INSTANCE.toIntBuffer(this.textureId));
        }

        if (this.framebufferId != 0) {
            GLES20.glDeleteFramebuffers(1, GlUtils.INSTANCE.toIntBuffer(this.framebufferId));
        }

        GLES20.glDeleteProgram(this.programId);
    }

    public RippleMapRenderer(Context context) {
        super();
        this.context = context;
        // addTouch's trimming, drawRipples' packing and the size of touchData all follow from this
        // value.
        this.maxTouches = 99;
        this.touches = new ArrayList<>();
        // One slot more than maxTouches: (99 + 1) × 4 = 400 floats.
        this.touchData = new float[(this.maxTouches + 1) * 4];
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); this method
        // never returns.
        throw (T) thrown;
    }
}
