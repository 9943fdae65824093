package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import java.nio.Buffer;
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
public final class RippleRenderer2 extends BaseGlRenderer {
    public final Context context;
    public int programId;
    public FloatBuffer vertexBuffer;
    public ArrayList touches;
    public final int maxTouches;
    public final float[] touchData;
    public int textureId;
    public int framebufferId;
    public boolean pressed;

    public final int getTextureId() {
        return this.textureId;
    }

    public final boolean hasNoTouches() {
        return this.touches.isEmpty();
    }

    public final int getTouchCount() {
        return this.touches.size();
    }

    /**
     * Dead touches are dropped first. A maxRadius below 2 inserts before the first state-0 touch,
     * or appends. Any larger radius inserts at the front whether pressing or not.
     */
    public final void addTouch(float touchX, float touchY, int maxRadius, boolean isPressing) {
        List alive = new ArrayList();
        Iterator aliveIterator = this.touches.iterator();

        while (aliveIterator.hasNext()) {
            Object element = aliveIterator.next();
            RippleTouch it = (RippleTouch) element;
            if (it.isAlive()) {
                alive.add(element);
            }
        }

        this.touches.clear();
        this.touches.addAll(alive);
        this.pressed = isPressing;
        if (maxRadius < 2) {
            // Removes one entry only; drawRipples caps what is drawn.
            if (this.touches.size() > this.maxTouches) {
                kotlin.collections.CollectionsKt.removeLast(this.touches);
            }

            // position of the first touch in state 0, or -1 if there is none
            int index = -1;
            int position = 0;
            Iterator touchIterator = this.touches.iterator();
            while (touchIterator.hasNext()) {
                RippleTouch touch = (RippleTouch) touchIterator.next();
                if (touch.getState() == 0) {
                    index = position;
                    break;
                }
                position++;
            }

            if (index < 0) {
                this.touches.add(new RippleTouch(touchX, touchY, maxRadius, 0));
            } else {
                this.touches.add(index, new RippleTouch(touchX, touchY, maxRadius, 0));
            }

        } else if (isPressing) {
            this.touches.add(0, new RippleTouch(touchX, touchY, maxRadius, 0));
        } else {
            this.touches.add(0, new RippleTouch(touchX, touchY, maxRadius, 0));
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
                GLES20.glBindTexture(3553, this.textureId);
                GLES20.glTexParameteri(3553, 10241, 9729);
                GLES20.glTexParameteri(3553, 10240, 9729);
                GLES20.glTexParameteri(3553, 10242, 33071);
                GLES20.glTexParameteri(3553, 10243, 33071);
                GLES20.glTexImage2D(3553, 0, 34842, width, height, 0, 6408, 5131, (Buffer) null);
                int[] fboIds = new int[1];
                GLES20.glGenFramebuffers(1, fboIds, 0);
                int framebuffer = fboIds[0];
                GLES20.glBindFramebuffer(36160, framebuffer);
                GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.textureId, 0);
                int status = GLES20.glCheckFramebufferStatus(36160);
                if (status != 36053) {
                    throw new Exception("Framebuffer not complete, status=" + status);
                }

                this.framebufferId = framebuffer;
                GLES20.glBindFramebuffer(36160, 0);
            }

        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Advances live touches one step, then packs up to maxTouches as x, y, radius, alpha. Example:
     * 3 live touches fill touchData[0..11] and u_count is 3.
     */
    public final void drawRipples(int width, int height) {
        Iterator touchIterator = this.touches.iterator();
        while (touchIterator.hasNext()) {
            RippleTouch touch = (RippleTouch) touchIterator.next();
            if (touch.isAlive()) {
                touch.update();
            }
        }

        List finalList = new ArrayList();
        Iterator aliveIterator = this.touches.iterator();
        while (aliveIterator.hasNext()) {
            Object element = aliveIterator.next();
            RippleTouch it = (RippleTouch) element;
            if (it.isAlive()) {
                finalList.add(element);
            }
        }

        if (finalList.size() > this.maxTouches) {
            finalList = finalList.subList(0, this.maxTouches);
        } else if (finalList.isEmpty()) {
            this.touches.clear();
        }

        int count = 0;
        int index = 0;
        Iterator listIterator = finalList.iterator();
        while (listIterator.hasNext()) {
            RippleTouch touch = (RippleTouch) listIterator.next();
            this.touchData[index] = touch.getX();
            this.touchData[index + 1] = touch.getY();
            this.touchData[index + 2] = touch.getRadius();
            this.touchData[index + 3] = touch.getAlpha();
            index = index + 4;
            ++count;
        }

        // clear the unused slots
        for (; count < this.maxTouches; ++count) {
            this.touchData[index] = 0.0F;
            this.touchData[index + 1] = 0.0F;
            this.touchData[index + 2] = 0.0F;
            this.touchData[index + 3] = 0.0F;
            index = index + 4;
        }

        GLES20.glUseProgram(this.programId);
        GLES20.glBindFramebuffer(36160, this.framebufferId);
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        GLES20.glClear(16384);
        // Uploads maxTouches vec4 values: 99 × 4 = 396 floats of the 400-float array.
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(this.programId, "testC"), this.maxTouches, GlUtils.INSTANCE.toFloatBuffer(this.touchData));
        GLES20.glUniform2f(GLES20.glGetUniformLocation(this.programId, "u_TexSize"), (float) width, (float) height);
        int countLocation = GLES20.glGetUniformLocation(this.programId, "u_count");
        GLES20.glUniform1i(countLocation, finalList.size());
        GLES20.glUniform1f(GLES20.glGetUniformLocation(this.programId, "u_Boundary"), 0.04F);
        int pressLocation = GLES20.glGetUniformLocation(this.programId, "u_isPress");
        GLES20.glUniform1i(pressLocation, this.pressed ? 1 : 0);
        int vertexLocation = GLES20.glGetAttribLocation(this.programId, "vertex");
        GLES20.glEnableVertexAttribArray(vertexLocation);
        FloatBuffer buffer = this.vertexBuffer;
        // Two floats per vertex, read from the start of vertexBuffer.
        GLES20.glVertexAttribPointer(vertexLocation, 2, 5126, false, 0, (Buffer) buffer);
        GLES20.glDrawArrays(6, 0, 4);
        GLES20.glDisableVertexAttribArray(vertexLocation);
        GLES20.glBindFramebuffer(36160, 0);
    }

    public final void initProgram() {
        this.programId = GlUtils.INSTANCE.createProgram(this.context, R.raw.vertex_ripple, R.raw.fragment_ripple);
        // 4 bytes per float, in native byte order for a direct buffer passed to GL.
        ByteBuffer bb = ByteBuffer.allocateDirect(BaseGlRenderer.Companion.getVertexCoords().length * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        this.vertexBuffer = fb;

        fb.put(BaseGlRenderer.Companion.getVertexCoords());
        // put() advanced the position, so it is reset to 0 for GL to read from the first vertex.
        fb = this.vertexBuffer;

        ((Buffer) fb).position(0);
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

    public RippleRenderer2(Context context) {
        super();
        this.context = context;
        this.maxTouches = 99;
        this.touches = new ArrayList();
        // One slot more than maxTouches: (99 + 1) × 4 = 400 floats.
        this.touchData = new float[(this.maxTouches + 1) * 4];
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
