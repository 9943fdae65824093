package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a picture displaced by the ripple texture, with an animated horizontal offset and a
 * cross-fade between images. Every GLES call needs the current GL context.
 */
public final class RippleRenderer extends BaseGlRenderer {

    // 上下文引用
    public final Context context;

    // OpenGL程序ID
    public int program;

    // 位图
    public Bitmap bitmap;

    // 纹理 ID
    public int texture;

    // 顶点缓冲区
    public FloatBuffer vertexBuffer;

    // 旧纹理 ID
    public int oldTexture;

    // 宽度比例
    public final float widthRatio = 0.15f;

    // 偏移量 X
    public float offsetX = 0.0f;

    // 目标偏移量 X
    public float targetOffsetX = 0.0f;

    // 淡入淡出 alpha 值
    public float fadeAlpha = 0f;

    public RippleRenderer(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context"); // 检查上下文非空
        this.context = context; // 赋值上下文
    }

    /**
     * 上传纹理
     *
     * @param bitmap 位图
     * @return 纹理 ID
     */
    public final int uploadTexture(Bitmap bitmap) {
        // Leaves the new texture bound to the active unit.
        int[] texArray = new int[1]; // 创建纹理 ID 数组
        GLES20.glGenTextures(1, texArray, 0); // 生成纹理
        int tex = texArray[0]; // 获取纹理 ID
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex); // 绑定纹理

        // 使用 GLUtils 上传纹理
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        // 设置纹理参数
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        // NEAREST for both filters means no mipmaps are needed; only level 0 is uploaded.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);

        return tex; // 返回纹理 ID
    }

    /**
     * Draws nothing until setImage has produced a texture.
     */
    public final void draw(boolean noRipple, int rippleTexture, int scrwidth, int scrheight) {
        // 激活程序并设置视图
        GLES20.glUseProgram(program); // 激活程序
        GLES20.glViewport(0, 0, scrwidth, scrheight); // 设置视图大小
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0); // 绑定帧缓冲区

        // 设置 uniform 变量
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "widthRatio"), widthRatio);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "hasRippleData"), noRipple ? 0 : 1);

        // 更新偏移逻辑
        if (offsetX < targetOffsetX) {
            // Steps 0.002 while more than 0.05 away, then 0.001; e.g. 0 to 0.3 takes about 125 +
            // 50 = 175 frames.
            if ((targetOffsetX - offsetX) > 0.05) {
                offsetX += 0.002f;
            } else {
                offsetX += 0.001f;
            }
        } else if (offsetX > targetOffsetX + 0.01f) {
            if ((offsetX - targetOffsetX) > 0.05) {
                offsetX -= 0.002f;
            } else {
                offsetX -= 0.001f;
            }
        }

        // A target above 1 or below -0.01 is never reached, so isAnimating keeps returning true.
        offsetX = (offsetX < 0) ? 0 : offsetX;
        // This keeps the shader offset widthRatio * offsetX within 0 to 0.15, the extra width
        // added in setImage.
        offsetX = (offsetX > 1) ? 1 : offsetX;

        // 应用偏移
        GLES20.glUniform1f(
                GLES20.glGetUniformLocation(program, "offsetX"),
                widthRatio * offsetX
        );

        // 渲染逻辑
        if (oldTexture != 0) {
            // 淡入淡出渲染
            drawTexture(oldTexture, GLES20.GL_TEXTURE0, rippleTexture, 1.0f);

            // Old image at full alpha, new one blended over it. The fade ends once above 0.99, so
            // float error cannot leave it short. With 30 fade frames, it takes 30 blended frames
            // plus one final frame.
            if (fadeAlpha > 0.99f) {
                drawTexture(texture, GLES20.GL_TEXTURE0, rippleTexture, fadeAlpha);

                GLES20.glDeleteTextures(
                        1,
                        GlUtils.INSTANCE.toIntBuffer(oldTexture)
                );
                // Zero means no fade is pending.
                oldTexture = 0;

                fadeAlpha = 0f;
            } else {
                fadeAlpha += 1f / FrameConfig.Companion.getFadeFrameCount();
                drawTexture(texture, GLES20.GL_TEXTURE0, rippleTexture, fadeAlpha);
            }
        } else if (texture != 0) {
            // 单一纹理渲染
            drawTexture(texture, GLES20.GL_TEXTURE0, rippleTexture, 1.0f);
        }
    }

    /**
     * 绑定纹理
     *
     * @param textureId 纹理 ID
     * @param unit 纹理单元
     */
    public final void bindTexture(int textureId, int unit) {
        GLES20.glActiveTexture(unit); // 激活纹理单元
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId); // 绑定纹理
        GLES20.glEnable(GLES20.GL_TEXTURE_2D); // 启用纹理
        // Source-alpha blending lets the alpha uniform fade the new image over the old one. It
        // stays enabled afterwards.
        GLES20.glEnable(GLES20.GL_BLEND); // 启用混合模式
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA); // 设置混合函数
    }

    /**
     * 绘制纹理
     *
     * @param pictureTexture 纹理 ID
     * @param pictureTextureUnit 纹理单元
     * @param rippleTexture 波纹纹理 ID
     * @param fadeAlpha 淡入淡出 alpha 值
     */
    public final void drawTexture(int pictureTexture, int pictureTextureUnit, int rippleTexture, float fadeAlpha) {
        // u_texture is fixed to unit 0, so pictureTextureUnit must be GL_TEXTURE0.
        bindTexture(pictureTexture, pictureTextureUnit); // 绑定纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1); // 激活纹理单元 1
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, rippleTexture); // 绑定波纹纹理

        // 设置 uniform 变量
        GLES20.glUniform1i(
                GLES20.glGetUniformLocation(program, "u_texture"),
                0
        );

        // Must match GL_TEXTURE1, the unit the ripple texture is bound to above.
        GLES20.glUniform1i(
                GLES20.glGetUniformLocation(program, "s_TextureMap"),
                1
        );

        GLES20.glUniform1f(
                GLES20.glGetUniformLocation(program, "alpha"),
                fadeAlpha
        );

        // 设置顶点属性
        int position = GLES20.glGetAttribLocation(program, "vertex");
        GLES20.glEnableVertexAttribArray(position);
        // Two tightly packed floats per vertex, read from vertexBuffer; setupProgram must run
        // first.
        GLES20.glVertexAttribPointer(
                position,
                2,
                GLES20.GL_FLOAT,
                false,
                0,
                vertexBuffer
        );

        // 绘制矩形
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
        // Disabled again so the attribute state does not leak into other draws.
        GLES20.glDisableVertexAttribArray(position);
    }

    /**
     * 设置程序
     */
    public final void setupProgram() {
        program = GlUtils.INSTANCE.createProgram(
                context,
                RippleResourceIds.vertex_ripple,
                RippleResourceIds.fragment_texture
        );

        // 创建顶点缓冲区
        float[] vertices = BaseGlRenderer.Companion.getVertexCoords();
        // Direct buffer in native byte order, 4 bytes per float, as client-side vertex arrays
        // require.
        vertexBuffer = ByteBuffer
                .allocateDirect(vertices.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();

        vertexBuffer.put(vertices);
        // Rewind so GL reads from the first vertex.
        vertexBuffer.position(0);
    }

    /**
     * 检查是否正在动画
     *
     * @return 是否正在动画
     */
    public final boolean isAnimating() {
        // Same 0.01 dead band as draw.
        return (offsetX < targetOffsetX || offsetX > targetOffsetX + 0.01);
    }

    /**
     * Must run with the context that created the texture and program.
     */
    public void release() {
        if (texture != 0) {
            GLES20.glDeleteTextures(
                    1,
                    GlUtils.INSTANCE.toIntBuffer(texture)
            );
        }
        if (oldTexture != 0) {
            GLES20.glDeleteTextures(1, GlUtils.INSTANCE.toIntBuffer(oldTexture));
        }
        GLES20.glDeleteProgram(program);
    }

    public final void setImage(Bitmap image, int width, int height) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(image, "image");
        // Zero-sized images are ignored and the current texture is kept.
        if (image.getWidth() == 0 || image.getHeight() == 0) {
            return;
        }

        // The width is widened by 1 + widthRatio to leave room for the offset; e.g. width 1000
        // gives a 1150-pixel bitmap.
        if (width <= 0 || height <= 0) return;

        // 按宽度比例缩放位图
        bitmap = BitmapUtils.Companion.scale(
                image,
                (int) (width * (1 + widthRatio)),
                height
        );

        if (bitmap != null) {
            // The current texture becomes the fade source and the fade restarts; a fade source
            // still pending is deleted first. The first image appears without fading.
            if (texture != 0) {
                if (oldTexture != 0) {
                    GLES20.glDeleteTextures(1, GlUtils.INSTANCE.toIntBuffer(oldTexture));
                }
                oldTexture = texture;
                fadeAlpha = 0.0f;
            }
            texture = uploadTexture(bitmap);
        }

        // 释放临时bitmap
        if (bitmap != null) {
            // Safe to recycle after upload because texImage2D copies the pixels into GL.
            bitmap.recycle();
        }
    }

    /**
     * Not clamped here; draw clamps offsetX and moves towards this target over later frames.
     */
    public final void setTargetOffsetX(float targetOffsetX) {
        this.targetOffsetX = targetOffsetX;
    }
}
