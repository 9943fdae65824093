/*
 * Animates a colored border along the host view's outline. Each frame, one of the ten animation
 * modes (0 to 9) draws white strokes or icons along a primary path and an optional secondary path
 * into an offscreen ARGB bitmap. That bitmap is wrapped in a BitmapShader and multiplied with a
 * SweepGradient centered on the host. drawFrame then fills the whole host rectangle on the
 * caller's canvas with shaderPaint, so only the painted pixels show, colored by the gradient, and
 * it rotates the gradient by angle, which advances by speed each frame. rebuildPaths builds the
 * outline from pathType and subType and recreates the measures, gradient, bitmap and, for
 * non-simple styles, the icon. attach must run first, nothing is built until the callback reports
 * a non-zero host size, and the mode methods share mutable fields such as progress, drawPosition,
 * the direction flags, fillPaint and canvas.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperRenderer extends BaseRenderer {
    /**
     * Shared instance of the empty Companion holder; it carries no state and nothing in this class
     * reads it.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Paint that drawFrame fills the host rectangle with. Every drawing mode replaces its shader
     * with a fresh composeShader. The color setters may instead set the bare sweep gradient in the
     * simple style. It is created in attach, so drawFrame fails its null check on this paint if
     * attach has not run.
     */
    public Paint shaderPaint;
    public Paint strokePaint;
    /**
     * Outline that every mode walks. rebuildPaths replaces it and measures it into pathMeasure.
     * drawFrame runs no mode while it is null.
     */
    public Path primaryPath;
    /**
     * Second outline traced beside the primary one. rebuildPaths resets it to empty and refills it
     * only when pathType is 2 with subType 0 or 1. In every other layout secondaryMeasure has zero
     * length and the while loops that step along it stop before drawing anything.
     */
    public Path secondaryPath;
    /**
     * Gradient centered on the host that colors the mask. rebuildPaths and both color setters
     * recreate it, and drawFrame sets its local rotation matrix each frame.
     */
    public SweepGradient sweepGradient;
    /**
     * Gradient rotation in whole degrees. drawFrame advances it and resets it to 0 once it reaches
     * 360.
     */
    public int angle;
    /**
     * Degrees added to angle per frame, doubled when clockwise is false. It does not affect how
     * fast strokes or icons move along the path; stepSize controls that.
     */
    public int speed;
    /**
     * Stroke width in pixels. It is also the edge of each icon square and the base unit for dash,
     * gap and dot spacing in every mode, so changing it rescales all patterns as well as the line
     * thickness.
     */
    public float strokeWidth;
    public Paint dotPaint;
    /**
     * Corner radii in pixels handed to the path builders. Every setter stores twice the converted
     * dp value; only attach stores the converted value undoubled.
     */
    public float radiusTop;
    public float radiusBottom;
    /**
     * Set in attach. toPixels and the icon loading in rebuildPaths read it, so both need attach
     * first.
     */
    public Context context;
    /**
     * Builders for the alternative outlines, all created in attach. rebuildPaths takes the primary
     * path from waterDropBuilder when pathType is 1 and from trapezoidNotchBuilder when it is 3.
     * It takes the secondary path from the circle or capsule builder when pathType is 2.
     */
    public WaterDropBuilder waterDropBuilder;
    public TrapezoidNotchBuilder trapezoidNotchBuilder;
    public CircleHoleBuilder circleHoleBuilder;
    public CapsuleHoleBuilder capsuleHoleBuilder;
    /**
     * Passed to rebuildPaths as the style argument. For the rounded rectangle it selects the
     * starting corner (0 to 3), and that decides where distance 0, the origin of every animation,
     * lies on the outline.
     */
    public int styleIndex;
    /**
     * Row and column of the icon in IconResources.ICON_IDS. Row 0 with column 0 is the simple
     * style, which draws plain strokes with fillPaint instead of icons.
     */
    public int styleRow;
    /**
     * Selects the drawing method in drawFrame, 0 to 9. Any other value runs no mode and leaves
     * shaderPaint with whatever shader it last had.
     */
    public int animationMode;
    /**
     * Length and positions along primaryPath, built by rebuildPaths. Every mode reads it through
     * checkNotNull, so a mode called before the first successful rebuild throws.
     */
    public PathMeasure pathMeasure;
    /**
     * Cursor, in path distance, that the drawing loops step along. It is a field rather than a
     * local, so each loop overwrites it and its value means nothing between calls.
     */
    public float drawPosition;
    /**
     * Most recent shader over bitmap, kept so the color setters can recombine it with a new
     * gradient without redrawing the mask.
     */
    public BitmapShader bitmapShader;
    /**
     * Animation position: a distance along primaryPath in pixels for most modes, and a spin angle
     * in degrees for drawRotatingDots. Modes change it in place and each keeps its own range. For
     * example, drawLoopingTrail without wrap and drawTrailPath let it dip below zero for one frame
     * at the turn.
     */
    public float progress;
    /**
     * bitmapShader multiplied by sweepGradient. With MULTIPLY, transparent mask pixels stay
     * transparent and opaque white ones take the gradient's color at that point.
     */
    public ComposeShader composeShader;
    /**
     * Phase of stepStateMachine: 0 reveals dashes, 1 runs the looping trail, 2 runs the reverse
     * trail.
     */
    public int state;
    /**
     * Measure of secondaryPath; its length is zero whenever that path is empty.
     */
    public PathMeasure secondaryMeasure;
    /**
     * Offscreen ARGB mask that the modes paint into. Each mode that draws replaces it with a new
     * host-sized bitmap before drawing, so no image carries over between frames.
     */
    public Bitmap bitmap;
    /**
     * drawCircleChase phase flags. reversed is set when the head first passes the path end,
     * fullyDrawn when the full-length lap starts after that, and wrapped on the next pass of the
     * end. All three and progress are cleared once the body has shrunk away, and setAnimationMode
     * clears them too.
     */
    public boolean reversed;
    /**
     * Canvas over bitmap. It is recreated together with the bitmap so draws land in the current
     * mask.
     */
    public Canvas canvas;
    public boolean wrapped;
    public boolean fullyDrawn;
    /**
     * Path source for rebuildPaths: 1 is waterDropBuilder, 2 is the rounded rectangle plus a
     * secondary path, 3 is trapezoidNotchBuilder, and any other value is the rounded rectangle
     * alone.
     */
    public int pathType;
    /**
     * Vector icon drawn at each point in non-simple styles, loaded by rebuildPaths for the current
     * row and column. Seven modes skip their icon branch when it is null. drawStatic still runs
     * its loops but draws nothing. drawRotatingDots requires it and fails its null check.
     */
    public VectorDrawableCompat icon;
    /**
     * Link to the host. It supplies view width and height and receives invalidate requests.
     * Without it the host size reads as 0, so rebuildPaths does nothing and drawFrame draws at
     * zero size.
     */
    public Callback callback;
    /**
     * Amount added to or taken from progress per frame: a path distance in pixels for most modes
     * and degrees for drawRotatingDots.
     */
    public float stepSize = 16.0F;
    /**
     * Which half of updateAlternatingDirection runs next: true runs drawAlternatingSegments(true),
     * false runs drawWrappingSegments. Each half switches the flag when its method reports a wrap.
     */
    public boolean expanding = true;
    /**
     * White paint used for all mask drawing. drawSegment, drawStatic, drawRotatingDots and
     * drawCircleChase all change its style or stroke width. Each user sets the style it needs
     * before drawing rather than relying on the state the previous user left.
     */
    public final Paint fillPaint = new Paint();
    /**
     * Direction flag shared by drawLoopingTrail and drawBouncingDots. stepStateMachine sets it
     * true when entering its second phase, and setAnimationMode does not reset it.
     */
    public boolean forward = true;
    /**
     * Separate direction flags for drawTrailPath: trailForward in the simple style and
     * iconTrailForward in the icon style. Switching style mid-run therefore resumes each style
     * with its own direction.
     */
    public boolean iconTrailForward = true;
    public boolean trailForward = true;
    /**
     * Read only by drawFrame. When false the gradient angle advances by twice speed; both settings
     * add a positive amount.
     */
    public boolean clockwise = true;
    public final Paint clearPaint = new Paint();
    /**
     * Twelve points that buildStylePath fills and buildShapePath reads. For each of the four
     * corners there is the start of the curve, the corner itself as the quadratic control point,
     * and the end of the curve. Because they are fields, each buildStylePath call overwrites the
     * previous outline's points.
     */
    public float[] controlPoint1 = new float[2];
    public float[] controlPoint2 = new float[2];
    public float[] controlPoint3 = new float[2];
    public float[] controlPoint4 = new float[2];
    public float[] controlPoint5 = new float[2];
    public float[] controlPoint6 = new float[2];
    public float[] controlPoint7 = new float[2];
    public float[] controlPoint8 = new float[2];
    public float[] controlPoint9 = new float[2];
    public float[] controlPoint10 = new float[2];
    public float[] controlPoint11 = new float[2];
    public float[] controlPoint12 = new float[2];
    /**
     * Colors of the sweep gradient. The setters keep at least two entries because SweepGradient
     * requires two or more colors.
     */
    public int[] gradientColors = {Color.parseColor("#10000000"), Color.parseColor("#10000000")};
    /**
     * Reused each frame to rotate the gradient about the host center.
     */
    public final Matrix rotationMatrix = new Matrix();
    /**
     * Defaults to 2, so a new renderer is not in the simple style until styleColumn is set to 0
     * along with styleRow.
     */
    public int styleColumn = 2;
    /**
     * Output buffer for PathMeasure.getPosTan, reused for every point drawn.
     */
    public final float[] position = {0.0F, 0.0F}; // [x, y]
    public final Path scratchPath = new Path();
    /**
     * While true, drawFrame asks the callback to invalidate after every frame and
     * applyAnimationStart does nothing.
     */
    public boolean autoRedraw = true;
    /**
     * Used only when pathType is 2: 0 builds the secondary path with circleHoleBuilder, 1 with
     * capsuleHoleBuilder, and other values leave it empty.
     */
    public int subType = 1;

    /**
     * Mode 4: progress travels from 0 to the primary length and back, and the visible trail ends
     * at progress, so it grows and shrinks like a bar. The simple style draws one rounded stroke;
     * the icon style draws icons on a fixed grid up to progress. In the icon style with no icon
     * loaded nothing happens.
     */
    public final void drawTrailPath() {
        if (isSimpleStyle()) {
            // Bitmap.createBitmap rejects a zero width or height, so this mode needs a host size
            // above zero. The same holds wherever a mode creates its bitmap.
            this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
            Bitmap created = this.bitmap;
            Intrinsics.checkNotNull(created);
            this.canvas = new Canvas(created);
            // The direction flips only after the step that crosses the end, so progress overshoots
            // by up to stepSize for one frame. With length 1000 and step 16, 992 becomes 1008 and
            // the flag turns false. drawSegment then draws 0 to 1000 plus 0 to 8 wrapped to the
            // start. The next frame progress is back at 992.
            if (this.trailForward) {
                float next = this.progress += this.stepSize;
                PathMeasure measure = this.pathMeasure;
                Intrinsics.checkNotNull(measure);
                if (next >= measure.getLength()) {
                    this.trailForward = false;
                }
            } else if ((this.progress -= this.stepSize) < 0.0F) {
                this.trailForward = true;
            }
            drawSegment(0.0F, this.progress, this.pathMeasure);
            float current = this.progress;
            PathMeasure secondary = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary);
            // The secondary trail is scaled by the ratio of the two lengths so both reach their
            // ends together. With primary 1000, secondary 200 and progress 500, the secondary
            // stroke runs 0 to 100.
            float scaled = current * secondary.getLength();
            PathMeasure measure = this.pathMeasure;
            Intrinsics.checkNotNull(measure);
            drawSegment(0.0F, scaled / measure.getLength(), this.secondaryMeasure);
            Bitmap result = this.bitmap;
            Intrinsics.checkNotNull(result);
            // The bitmap has the host size and no local matrix, so it lines up pixel for pixel
            // with the rectangle drawFrame fills from the origin.
            this.bitmapShader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            BitmapShader shader = this.bitmapShader;
            Intrinsics.checkNotNull(shader);
            SweepGradient gradient = this.sweepGradient;
            Intrinsics.checkNotNull(gradient);
            // A new ComposeShader is built every frame because the bitmap behind bitmapShader is
            // new every frame; installing it on shaderPaint is what makes this frame's mask
            // visible.
            this.composeShader = new ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY);
            Paint paint = this.shaderPaint;
            Intrinsics.checkNotNull(paint);
            paint.setShader(this.composeShader);
        } else if (this.icon != null) {
            this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
            Bitmap created = this.bitmap;
            Intrinsics.checkNotNull(created);
            this.canvas = new Canvas(created);
            // Same back-and-forth progress as the simple branch, driven by iconTrailForward
            // instead of trailForward.
            if (this.iconTrailForward) {
                float next = this.progress += this.stepSize;
                PathMeasure measure = this.pathMeasure;
                Intrinsics.checkNotNull(measure);
                if (next >= measure.getLength()) {
                    this.iconTrailForward = false;
                }
            } else if ((this.progress -= this.stepSize) < 0.0F) {
                this.iconTrailForward = true;
            }
            // size is both the icon edge and half of the icon period used below.
            float size = this.strokeWidth;
            PathMeasure measure = this.pathMeasure;
            Intrinsics.checkNotNull(measure);
            float length = measure.getLength();
            float period = size + size;
            PathMeasure measure1 = this.pathMeasure;
            Intrinsics.checkNotNull(measure1);
            // Spacing rule shared by the icon modes: one icon per period of twice strokeWidth,
            // with the leftover length spread evenly over the periods so icons fit the closed
            // outline. With strokeWidth 10 and length 1005: period 20, leftover 5, 50.25 periods,
            // step 20 + 5 / 50.25 ≈ 20.10, giving about 50 icons.
            float step = measure1.getLength() % period / (length / period) + size + size;
            // Starting at progress modulo step puts one icon exactly on progress while the others
            // stay on the same grid, so the head of the trail matches progress. With progress 305
            // and step 20.1 the first icon sits at about 3.5 and the sixteenth at 305.
            this.drawPosition = this.progress % step;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.pathMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                // The loop stops at the path length; getPosTan would pin any farther distance to
                // the end point and stack icons there.
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                // Only icons up to progress are drawn, which makes the trail grow and shrink with
                // progress.
                if (this.drawPosition <= this.progress) {
                    PathMeasure pointMeasure = this.pathMeasure;
                    Intrinsics.checkNotNull(pointMeasure);
                    pointMeasure.getPosTan(this.drawPosition, this.position, null);
                    Canvas target = this.canvas;
                    Intrinsics.checkNotNull(target);
                    target.save();
                    Drawable drawable = this.icon;
                    if (drawable != null) {
                        float[] point = this.position;
                        float centerX = point[0];
                        float iconSize = this.strokeWidth;
                        float centerY = point[1];
                        // Bounds are a strokeWidth square centered on the point, truncated to int.
                        // Center (100.6, 50.2) with width 21 gives left 90, top 39, right 111 and
                        // bottom 60.
                        drawable.setBounds((int) (centerX - iconSize / 2.0F), (int) (centerY - iconSize / 2.0F),
                                (int) (centerX - iconSize / 2.0F + iconSize), (int) (centerY - iconSize / 2.0F + iconSize));
                    }
                    VectorDrawableCompat iconDrawable = this.icon;
                    if (iconDrawable != null) {
                        Canvas drawTarget = this.canvas;
                        Intrinsics.checkNotNull(drawTarget);
                        iconDrawable.draw(drawTarget);
                    }
                    Canvas restoreTarget = this.canvas;
                    Intrinsics.checkNotNull(restoreTarget);
                    restoreTarget.restore();
                }
                this.drawPosition += step;
            }
            // The secondary pass uses the same spacing rule with the secondary length, but its
            // cut-off is still the primary progress. On a shorter secondary path every icon shows
            // once progress passes that path's length, unlike the proportional scaling in the
            // simple branch.
            float secondarySize = this.strokeWidth;
            PathMeasure secondary = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary);
            float secondaryLength = secondary.getLength();
            float secondaryPeriod = size + secondarySize;
            PathMeasure secondary1 = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary1);
            float secondaryStep = size + (secondarySize + secondary1.getLength() % secondaryPeriod / (secondaryLength / secondaryPeriod));
            this.drawPosition = this.progress % secondaryStep;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.secondaryMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                if (this.drawPosition <= this.progress) {
                    PathMeasure pointMeasure = this.secondaryMeasure;
                    Intrinsics.checkNotNull(pointMeasure);
                    pointMeasure.getPosTan(this.drawPosition, this.position, null);
                    Canvas target = this.canvas;
                    Intrinsics.checkNotNull(target);
                    target.save();
                    Drawable drawable = this.icon;
                    if (drawable != null) {
                        float[] point = this.position;
                        float centerX = point[0];
                        float iconSize = this.strokeWidth;
                        float centerY = point[1];
                        drawable.setBounds((int) (centerX - iconSize / 2.0F), (int) (centerY - iconSize / 2.0F),
                                (int) (centerX - iconSize / 2.0F + iconSize), (int) (centerY - iconSize / 2.0F + iconSize));
                    }
                    VectorDrawableCompat iconDrawable = this.icon;
                    if (iconDrawable != null) {
                        Canvas drawTarget = this.canvas;
                        Intrinsics.checkNotNull(drawTarget);
                        iconDrawable.draw(drawTarget);
                    }
                    Canvas restoreTarget = this.canvas;
                    Intrinsics.checkNotNull(restoreTarget);
                    restoreTarget.restore();
                }
                this.drawPosition += secondaryStep;
            }
            Bitmap result = this.bitmap;
            Intrinsics.checkNotNull(result);
            this.bitmapShader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            BitmapShader shader = this.bitmapShader;
            Intrinsics.checkNotNull(shader);
            SweepGradient gradient = this.sweepGradient;
            Intrinsics.checkNotNull(gradient);
            this.composeShader = new ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY);
            Paint paint = this.shaderPaint;
            Intrinsics.checkNotNull(paint);
            paint.setShader(this.composeShader);
            return;
        }
    }

    // Cycles through: alternating segments, looping trail, reverse trail.
    public final void stepStateMachine() {
        // Each phase method returns true on the frame it finishes, and only then does the state
        // advance. The phases share progress, so every transition also leaves progress where the
        // next phase expects to start.
        int current = this.state;
        if (current != 0) {
            if (current != 1) {
                // Phase 2 runs drawReverseTrail, which counts progress down and returns true at
                // zero, leaving progress 0 for phase 0.
                if (current == 2 && drawReverseTrail()) {
                    this.state = 0;
                }
            } else if (drawLoopingTrail(true)) {
                this.state = 2;
                PathMeasure measure = this.pathMeasure;
                Intrinsics.checkNotNull(measure);
                this.progress = measure.getLength();
            }
        } else if (drawAlternatingSegments(true)) {
            this.state = 1;
            this.forward = true;
        }
    }

    /**
     * Mode 1, and the second half of mode 5: a dashed pattern covering the whole path slides
     * forward by stepSize per frame. Returns true on the frame progress passes the primary length
     * and is wrapped back by that length. Returns false, without drawing, in the icon style with
     * no icon loaded.
     */
    public final boolean drawWrappingSegments() {
        boolean simple = isSimpleStyle();
        boolean wrappedAround = false;
        if (simple) {
            this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
            Bitmap created = this.bitmap;
            Intrinsics.checkNotNull(created);
            this.canvas = new Canvas(created);
            // Subtracting the length instead of resetting to 0 keeps the overshoot, so the pattern
            // moves evenly across the wrap. With length 1000, progress 990 and step 16, the sum
            // 1006 is stored as 6.
            float next = this.progress += this.stepSize;
            PathMeasure measure = this.pathMeasure;
            Intrinsics.checkNotNull(measure);
            if (next >= measure.getLength()) {
                float current = this.progress;
                PathMeasure measure1 = this.pathMeasure;
                Intrinsics.checkNotNull(measure1);
                this.progress = current - measure1.getLength();
                wrappedAround = true;
            }
            // Dash of one strokeWidth and gap of two. The leftover length is spread over the gaps
            // so the pattern tiles the closed path. With strokeWidth 10 and length 1000: period
            // 30, leftover 10 over 33.3 periods adds 0.3, so the step is 30.3 and exactly 33
            // dashes fit.
            float size = this.strokeWidth;
            float dash = size;
            float gap = size * 2;
            PathMeasure measure1 = this.pathMeasure;
            Intrinsics.checkNotNull(measure1);
            float length = measure1.getLength();
            float period = dash + gap;
            PathMeasure measure2 = this.pathMeasure;
            Intrinsics.checkNotNull(measure2);
            float adjustedGap = gap + measure2.getLength() % period / (length / period);
            float current = this.progress;
            float step = adjustedGap + dash;
            // Offsetting the first dash by progress modulo step is what moves the pattern; each
            // full step of progress returns it to the same picture.
            this.drawPosition = current % step;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.pathMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                float start = this.drawPosition;
                // A dash that starts near the end can reach past the length; drawSegment draws the
                // excess from the start of the path.
                drawSegment(start, start + dash, this.pathMeasure);
                this.drawPosition += step;
            }
            // The secondary pattern gets its own leftover correction from its own length but
            // shares progress as the phase source, so both patterns move together.
            float secondaryGap = this.strokeWidth * 2;
            PathMeasure secondary = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary);
            float secondaryLength = secondary.getLength();
            float secondaryPeriod = dash + secondaryGap;
            PathMeasure secondary1 = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary1);
            float adjustedSecondaryGap = secondaryGap + secondary1.getLength() % secondaryPeriod / (secondaryLength / secondaryPeriod);
            float current1 = this.progress;
            float secondaryStep = adjustedSecondaryGap + dash;
            this.drawPosition = current1 % secondaryStep;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.secondaryMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                float start = this.drawPosition;
                drawSegment(start, start + dash, this.secondaryMeasure);
                this.drawPosition += secondaryStep;
            }
            Bitmap result = this.bitmap;
            Intrinsics.checkNotNull(result);
            this.bitmapShader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            BitmapShader shader = this.bitmapShader;
            Intrinsics.checkNotNull(shader);
            SweepGradient gradient = this.sweepGradient;
            Intrinsics.checkNotNull(gradient);
            this.composeShader = new ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY);
            Paint paint = this.shaderPaint;
            Intrinsics.checkNotNull(paint);
            paint.setShader(this.composeShader);
            return wrappedAround;
        }
        // Icon branch: the same wrapping progress and icons on the shared spacing.
        if (this.icon != null) {
            this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
            Bitmap created = this.bitmap;
            Intrinsics.checkNotNull(created);
            this.canvas = new Canvas(created);
            float next = this.progress += this.stepSize;
            PathMeasure measure = this.pathMeasure;
            Intrinsics.checkNotNull(measure);
            if (next >= measure.getLength()) {
                float current = this.progress;
                PathMeasure measure1 = this.pathMeasure;
                Intrinsics.checkNotNull(measure1);
                this.progress = current - measure1.getLength();
                wrappedAround = true;
            } else {
                wrappedAround = false;
            }
            float size = this.strokeWidth;
            PathMeasure measure1 = this.pathMeasure;
            Intrinsics.checkNotNull(measure1);
            float length = measure1.getLength();
            float period = size + size;
            PathMeasure measure2 = this.pathMeasure;
            Intrinsics.checkNotNull(measure2);
            float step = measure2.getLength() % period / (length / period) + size + size;
            // No icon is compared against progress here, so the whole ring of icons shifts along
            // the path instead of growing.
            this.drawPosition = this.progress % step;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.pathMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                PathMeasure pointMeasure = this.pathMeasure;
                Intrinsics.checkNotNull(pointMeasure);
                pointMeasure.getPosTan(this.drawPosition, this.position, null);
                Canvas target = this.canvas;
                Intrinsics.checkNotNull(target);
                target.save();
                Drawable drawable = this.icon;
                if (drawable != null) {
                    float[] point = this.position;
                    float centerX = point[0];
                    float iconSize = this.strokeWidth;
                    float centerY = point[1];
                    drawable.setBounds((int) (centerX - iconSize / 2.0F), (int) (centerY - iconSize / 2.0F),
                            (int) (centerX - iconSize / 2.0F + iconSize), (int) (centerY - iconSize / 2.0F + iconSize));
                }
                VectorDrawableCompat iconDrawable = this.icon;
                if (iconDrawable != null) {
                    Canvas drawTarget = this.canvas;
                    Intrinsics.checkNotNull(drawTarget);
                    iconDrawable.draw(drawTarget);
                }
                Canvas restoreTarget = this.canvas;
                Intrinsics.checkNotNull(restoreTarget);
                restoreTarget.restore();
                this.drawPosition += step;
            }
            float secondarySize = this.strokeWidth;
            PathMeasure secondary = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary);
            float secondaryLength = secondary.getLength();
            float secondaryPeriod = size + secondarySize;
            PathMeasure secondary1 = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary1);
            float secondaryStep = size + (secondarySize + secondary1.getLength() % secondaryPeriod / (secondaryLength / secondaryPeriod));
            this.drawPosition = this.progress % secondaryStep;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.secondaryMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                PathMeasure pointMeasure = this.secondaryMeasure;
                Intrinsics.checkNotNull(pointMeasure);
                pointMeasure.getPosTan(this.drawPosition, this.position, null);
                Canvas target = this.canvas;
                Intrinsics.checkNotNull(target);
                target.save();
                Drawable drawable = this.icon;
                if (drawable != null) {
                    float[] point = this.position;
                    float centerX = point[0];
                    float iconSize = this.strokeWidth;
                    float centerY = point[1];
                    drawable.setBounds((int) (centerX - iconSize / 2.0F), (int) (centerY - iconSize / 2.0F),
                            (int) (centerX - iconSize / 2.0F + iconSize), (int) (centerY - iconSize / 2.0F + iconSize));
                }
                VectorDrawableCompat iconDrawable = this.icon;
                if (iconDrawable != null) {
                    Canvas drawTarget = this.canvas;
                    Intrinsics.checkNotNull(drawTarget);
                    iconDrawable.draw(drawTarget);
                }
                Canvas restoreTarget = this.canvas;
                Intrinsics.checkNotNull(restoreTarget);
                restoreTarget.restore();
                this.drawPosition += secondaryStep;
            }
            Bitmap result = this.bitmap;
            Intrinsics.checkNotNull(result);
            this.bitmapShader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            BitmapShader shader = this.bitmapShader;
            Intrinsics.checkNotNull(shader);
            SweepGradient gradient = this.sweepGradient;
            Intrinsics.checkNotNull(gradient);
            this.composeShader = new ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY);
            Paint paint = this.shaderPaint;
            Intrinsics.checkNotNull(paint);
            paint.setShader(this.composeShader);
            return wrappedAround;
        }
        // Reached only in the icon style with no icon loaded: nothing is drawn and false is
        // returned, so mode 5 never switches halves while the icon is missing.
        return wrappedAround;
    }

    /**
     * Mode 9: items stay at fixed points along both paths and each spins in place. progress is the
     * shared spin angle in degrees, not a distance.
     */
    public final void drawRotatingDots() {
        if (isSimpleStyle()) {
            this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
            Bitmap created = this.bitmap;
            Intrinsics.checkNotNull(created);
            this.canvas = new Canvas(created);
            // The angle resets to 0 instead of wrapping, so a stepSize that does not divide 360
            // drops the remainder. With step 16 the sequence reaches 352, then 368 is replaced by
            // 0.
            if ((this.progress += this.stepSize) >= 360.0F) {
                this.progress = 0.0F;
            }
            float size = this.strokeWidth;
            PathMeasure measure = this.pathMeasure;
            Intrinsics.checkNotNull(measure);
            float length = measure.getLength();
            float period = size + size;
            PathMeasure measure1 = this.pathMeasure;
            Intrinsics.checkNotNull(measure1);
            float step = measure1.getLength() % period / (length / period) + size + size;
            // Points start at distance 0 on every frame in this method, so only the rotation
            // animates.
            this.drawPosition = 0.0F;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.pathMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                PathMeasure pointMeasure = this.pathMeasure;
                Intrinsics.checkNotNull(pointMeasure);
                pointMeasure.getPosTan(this.drawPosition, this.position, null);
                Canvas target = this.canvas;
                Intrinsics.checkNotNull(target);
                target.save();
                float[] point = this.position;
                float centerX = point[0];
                float iconSize = this.strokeWidth;
                float centerY = point[1];
                // Item box: a strokeWidth square centered on the point, truncated to int like the
                // icon bounds in the other modes.
                Rect rect = new Rect((int) (centerX - iconSize / 2.0F), (int) (centerY - iconSize / 2.0F),
                        (int) (centerX - iconSize / 2.0F + iconSize), (int) (centerY - iconSize / 2.0F + iconSize));
                Canvas translateTarget = this.canvas;
                Intrinsics.checkNotNull(translateTarget);
                // Translate, rotate and translate back spins the item about its box center; the
                // surrounding save and restore undo the transform before the next point.
                translateTarget.translate(rect.centerX(), rect.centerY());
                Canvas rotateTarget = this.canvas;
                Intrinsics.checkNotNull(rotateTarget);
                rotateTarget.rotate(this.progress);
                Canvas translateBackTarget = this.canvas;
                Intrinsics.checkNotNull(translateBackTarget);
                translateBackTarget.translate(-rect.centerX(), -rect.centerY());
                // The shape is a bar over the middle half of the box plus two circles of
                // quarter-width radius centered on the bar's ends, forming a capsule as wide as
                // the box and half as tall. A 20 pixel box at the origin gives a bar from (5, 5)
                // to (15, 15) and circles at x 5 and 15 with radius 5.
                this.fillPaint.setStyle(Paint.Style.FILL);
                Canvas rectTarget = this.canvas;
                Intrinsics.checkNotNull(rectTarget);
                float rectLeft = rect.left + rect.width() / 4.0F;
                float rectTop = rect.top + rect.height() / 4.0F;
                float left = rect.left;
                float quarterWidth = rect.width() / 4.0F;
                rectTarget.drawRect(rectLeft, rectTop, left + quarterWidth * 3, rect.top + rect.height() / 4.0F * 3, this.fillPaint);
                Canvas leftCircleTarget = this.canvas;
                Intrinsics.checkNotNull(leftCircleTarget);
                leftCircleTarget.drawCircle(rect.left + rect.width() / 4.0F, rect.centerY(), rect.width() / 4.0F, this.fillPaint);
                Canvas rightCircleTarget = this.canvas;
                Intrinsics.checkNotNull(rightCircleTarget);
                rightCircleTarget.drawCircle(rect.left + rect.width() / 4.0F * 3, rect.centerY(), rect.width() / 4.0F, this.fillPaint);
                Canvas restoreTarget = this.canvas;
                Intrinsics.checkNotNull(restoreTarget);
                restoreTarget.restore();
                this.drawPosition += step;
            }
            // The secondary path gets the same spinning capsules at its own adjusted spacing; with
            // an empty secondary path the step is not a number and the loop ends at once.
            float secondarySize = this.strokeWidth;
            PathMeasure secondary = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary);
            float secondaryLength = secondary.getLength();
            float secondaryPeriod = size + secondarySize;
            PathMeasure secondary1 = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary1);
            float secondaryStep = size + (secondarySize + secondary1.getLength() % secondaryPeriod / (secondaryLength / secondaryPeriod));
            this.drawPosition = 0.0F;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.secondaryMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                PathMeasure pointMeasure = this.secondaryMeasure;
                Intrinsics.checkNotNull(pointMeasure);
                pointMeasure.getPosTan(this.drawPosition, this.position, null);
                Canvas target = this.canvas;
                Intrinsics.checkNotNull(target);
                target.save();
                float[] point = this.position;
                float centerX = point[0];
                float iconSize = this.strokeWidth;
                float centerY = point[1];
                Rect rect = new Rect((int) (centerX - iconSize / 2.0F), (int) (centerY - iconSize / 2.0F),
                        (int) (centerX - iconSize / 2.0F + iconSize), (int) (centerY - iconSize / 2.0F + iconSize));
                Canvas translateTarget = this.canvas;
                Intrinsics.checkNotNull(translateTarget);
                translateTarget.translate(rect.centerX(), rect.centerY());
                Canvas rotateTarget = this.canvas;
                Intrinsics.checkNotNull(rotateTarget);
                rotateTarget.rotate(this.progress);
                Canvas translateBackTarget = this.canvas;
                Intrinsics.checkNotNull(translateBackTarget);
                translateBackTarget.translate(-rect.centerX(), -rect.centerY());
                this.fillPaint.setStyle(Paint.Style.FILL);
                Canvas rectTarget = this.canvas;
                Intrinsics.checkNotNull(rectTarget);
                float rectLeft = rect.left + rect.width() / 4.0F;
                float rectTop = rect.top + rect.height() / 4.0F;
                float left = rect.left;
                float quarterWidth = rect.width() / 4.0F;
                rectTarget.drawRect(rectLeft, rectTop, left + quarterWidth * 3, rect.top + rect.height() / 4.0F * 3, this.fillPaint);
                Canvas leftCircleTarget = this.canvas;
                Intrinsics.checkNotNull(leftCircleTarget);
                leftCircleTarget.drawCircle(rect.left + rect.width() / 4.0F, rect.centerY(), rect.width() / 4.0F, this.fillPaint);
                Canvas rightCircleTarget = this.canvas;
                Intrinsics.checkNotNull(rightCircleTarget);
                rightCircleTarget.drawCircle(rect.left + rect.width() / 4.0F * 3, rect.centerY(), rect.width() / 4.0F, this.fillPaint);
                Canvas restoreTarget = this.canvas;
                Intrinsics.checkNotNull(restoreTarget);
                restoreTarget.restore();
                this.drawPosition += secondaryStep;
            }
            Bitmap result = this.bitmap;
            Intrinsics.checkNotNull(result);
            this.bitmapShader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            BitmapShader shader = this.bitmapShader;
            Intrinsics.checkNotNull(shader);
            SweepGradient gradient = this.sweepGradient;
            Intrinsics.checkNotNull(gradient);
            this.composeShader = new ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY);
            Paint paint = this.shaderPaint;
            Intrinsics.checkNotNull(paint);
            paint.setShader(this.composeShader);
            return;
        }
        // Icon branch with no icon null guard around it: icon must be loaded, which rebuildPaths
        // does for non-simple styles, or the checkNotNull on its bounds throws.
        this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
        Bitmap created = this.bitmap;
        Intrinsics.checkNotNull(created);
        this.canvas = new Canvas(created);
        if ((this.progress += this.stepSize) >= 360.0F) {
            this.progress = 0.0F;
        }
        float size = this.strokeWidth;
        PathMeasure measure = this.pathMeasure;
        Intrinsics.checkNotNull(measure);
        float length = measure.getLength();
        float period = size + size;
        PathMeasure measure1 = this.pathMeasure;
        Intrinsics.checkNotNull(measure1);
        float step = measure1.getLength() % period / (length / period) + size + size;
        this.drawPosition = 0.0F;
        while (true) {
            float distance = this.drawPosition;
            PathMeasure loopMeasure = this.pathMeasure;
            Intrinsics.checkNotNull(loopMeasure);
            if (!(distance < loopMeasure.getLength())) {
                break;
            }
            PathMeasure pointMeasure = this.pathMeasure;
            Intrinsics.checkNotNull(pointMeasure);
            pointMeasure.getPosTan(this.drawPosition, this.position, null);
            Canvas target = this.canvas;
            Intrinsics.checkNotNull(target);
            target.save();
            Drawable drawable = this.icon;
            if (drawable != null) {
                float[] point = this.position;
                float centerX = point[0];
                float iconSize = this.strokeWidth;
                float centerY = point[1];
                drawable.setBounds((int) (centerX - iconSize / 2.0F), (int) (centerY - iconSize / 2.0F),
                        (int) (centerX - iconSize / 2.0F + iconSize), (int) (centerY - iconSize / 2.0F + iconSize));
            }
            // The rotation center comes from the bounds just set, so each icon spins about its own
            // center.
            Drawable boundsSource = this.icon;
            Intrinsics.checkNotNull(boundsSource);
            Rect bounds = boundsSource.getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
            Canvas translateTarget = this.canvas;
            Intrinsics.checkNotNull(translateTarget);
            translateTarget.translate(bounds.centerX(), bounds.centerY());
            Canvas rotateTarget = this.canvas;
            Intrinsics.checkNotNull(rotateTarget);
            rotateTarget.rotate(this.progress);
            Canvas translateBackTarget = this.canvas;
            Intrinsics.checkNotNull(translateBackTarget);
            translateBackTarget.translate(-bounds.centerX(), -bounds.centerY());
            VectorDrawableCompat iconDrawable = this.icon;
            if (iconDrawable != null) {
                Canvas drawTarget = this.canvas;
                Intrinsics.checkNotNull(drawTarget);
                iconDrawable.draw(drawTarget);
            }
            Canvas restoreTarget = this.canvas;
            Intrinsics.checkNotNull(restoreTarget);
            restoreTarget.restore();
            this.drawPosition += step;
        }
        float secondarySize = this.strokeWidth;
        PathMeasure secondary = this.secondaryMeasure;
        Intrinsics.checkNotNull(secondary);
        float secondaryLength = secondary.getLength();
        float secondaryPeriod = size + secondarySize;
        PathMeasure secondary1 = this.secondaryMeasure;
        Intrinsics.checkNotNull(secondary1);
        float secondaryStep = size + (secondarySize + secondary1.getLength() % secondaryPeriod / (secondaryLength / secondaryPeriod));
        this.drawPosition = 0.0F;
        while (true) {
            float distance = this.drawPosition;
            PathMeasure loopMeasure = this.secondaryMeasure;
            Intrinsics.checkNotNull(loopMeasure);
            if (!(distance < loopMeasure.getLength())) {
                break;
            }
            PathMeasure pointMeasure = this.secondaryMeasure;
            Intrinsics.checkNotNull(pointMeasure);
            pointMeasure.getPosTan(this.drawPosition, this.position, null);
            Canvas target = this.canvas;
            Intrinsics.checkNotNull(target);
            target.save();
            Drawable drawable = this.icon;
            if (drawable != null) {
                float[] point = this.position;
                float centerX = point[0];
                float iconSize = this.strokeWidth;
                float centerY = point[1];
                drawable.setBounds((int) (centerX - iconSize / 2.0F), (int) (centerY - iconSize / 2.0F),
                        (int) (centerX - iconSize / 2.0F + iconSize), (int) (centerY - iconSize / 2.0F + iconSize));
            }
            Drawable boundsSource = this.icon;
            Intrinsics.checkNotNull(boundsSource);
            Rect bounds = boundsSource.getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
            Canvas translateTarget = this.canvas;
            Intrinsics.checkNotNull(translateTarget);
            translateTarget.translate(bounds.centerX(), bounds.centerY());
            Canvas rotateTarget = this.canvas;
            Intrinsics.checkNotNull(rotateTarget);
            rotateTarget.rotate(this.progress);
            Canvas translateBackTarget = this.canvas;
            Intrinsics.checkNotNull(translateBackTarget);
            translateBackTarget.translate(-bounds.centerX(), -bounds.centerY());
            VectorDrawableCompat iconDrawable = this.icon;
            if (iconDrawable != null) {
                Canvas drawTarget = this.canvas;
                Intrinsics.checkNotNull(drawTarget);
                iconDrawable.draw(drawTarget);
            }
            Canvas restoreTarget = this.canvas;
            Intrinsics.checkNotNull(restoreTarget);
            restoreTarget.restore();
            this.drawPosition += secondaryStep;
        }
        Bitmap result = this.bitmap;
        Intrinsics.checkNotNull(result);
        this.bitmapShader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        BitmapShader shader = this.bitmapShader;
        Intrinsics.checkNotNull(shader);
        SweepGradient gradient = this.sweepGradient;
        Intrinsics.checkNotNull(gradient);
        this.composeShader = new ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY);
        Paint paint = this.shaderPaint;
        Intrinsics.checkNotNull(paint);
        paint.setShader(this.composeShader);
    }

    /**
     * Modes 3, 5 and 6. With outward true, the dashed pattern is revealed from distance 0 up to
     * progress, its phase follows progress, and true is returned on the frame progress wraps past
     * the primary length. With outward false in the simple style, one solid stroke grows from 0 to
     * progress and restarts at 0, and false is returned. The icon branch ignores outward.
     */
    public final boolean drawAlternatingSegments(boolean outward) {
        boolean simple = isSimpleStyle();
        boolean wrappedAround = false;
        if (simple) {
            this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
            Bitmap created = this.bitmap;
            Intrinsics.checkNotNull(created);
            this.canvas = new Canvas(created);
            if (outward) {
                float next = this.progress += this.stepSize;
                PathMeasure measure = this.pathMeasure;
                Intrinsics.checkNotNull(measure);
                if (next >= measure.getLength()) {
                    float current = this.progress;
                    PathMeasure measure1 = this.pathMeasure;
                    Intrinsics.checkNotNull(measure1);
                    this.progress = current - measure1.getLength();
                    wrappedAround = true;
                }
                float size = this.strokeWidth;
                float dash = size;
                float gap = size * 2;
                PathMeasure measure1 = this.pathMeasure;
                Intrinsics.checkNotNull(measure1);
                float length = measure1.getLength();
                float period = dash + gap;
                PathMeasure measure2 = this.pathMeasure;
                Intrinsics.checkNotNull(measure2);
                float adjustedGap = gap + measure2.getLength() % period / (length / period);
                float current = this.progress;
                float step = adjustedGap + dash;
                this.drawPosition = current % step;
                while (true) {
                    float distance = this.drawPosition;
                    PathMeasure loopMeasure = this.pathMeasure;
                    Intrinsics.checkNotNull(loopMeasure);
                    if (!(distance < loopMeasure.getLength())) {
                        break;
                    }
                    float start = this.drawPosition;
                    // Only dashes that start before progress are drawn, so the pattern fills in
                    // behind the head. After the wrap progress is small again and the revealed
                    // part restarts near the start.
                    if (start < this.progress) {
                        drawSegment(start, start + dash, this.pathMeasure);
                    }
                    this.drawPosition += step;
                }
                float secondaryGap = this.strokeWidth * 2;
                PathMeasure secondary = this.secondaryMeasure;
                Intrinsics.checkNotNull(secondary);
                float secondaryLength = secondary.getLength();
                float secondaryPeriod = dash + secondaryGap;
                PathMeasure secondary1 = this.secondaryMeasure;
                Intrinsics.checkNotNull(secondary1);
                float adjustedSecondaryGap = secondaryGap + secondary1.getLength() % secondaryPeriod / (secondaryLength / secondaryPeriod);
                float current1 = this.progress;
                float secondaryStep = adjustedSecondaryGap + dash;
                this.drawPosition = current1 % secondaryStep;
                while (true) {
                    float distance = this.drawPosition;
                    PathMeasure loopMeasure = this.secondaryMeasure;
                    Intrinsics.checkNotNull(loopMeasure);
                    if (!(distance < loopMeasure.getLength())) {
                        break;
                    }
                    float start = this.drawPosition;
                    if (start < this.progress) {
                        drawSegment(start, start + dash, this.secondaryMeasure);
                    }
                    this.drawPosition += secondaryStep;
                }
            } else {
                float next = this.progress += this.stepSize;
                PathMeasure measure = this.pathMeasure;
                Intrinsics.checkNotNull(measure);
                // Reset to 0 rather than wrapped, so the frame that reaches the length draws
                // nothing: drawSegment(0, 0) is an empty stretch.
                if (next >= measure.getLength()) {
                    this.progress = 0.0F;
                }
                drawSegment(0.0F, this.progress, this.pathMeasure);
                float current = this.progress;
                PathMeasure secondary = this.secondaryMeasure;
                Intrinsics.checkNotNull(secondary);
                // The secondary stroke is scaled by the ratio of the two lengths, as in
                // drawTrailPath, so both strokes reach their ends on the same frame.
                float scaled = current * secondary.getLength();
                PathMeasure measure1 = this.pathMeasure;
                Intrinsics.checkNotNull(measure1);
                drawSegment(0.0F, scaled / measure1.getLength(), this.secondaryMeasure);
            }
            Bitmap result = this.bitmap;
            Intrinsics.checkNotNull(result);
            this.bitmapShader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            BitmapShader shader = this.bitmapShader;
            Intrinsics.checkNotNull(shader);
            SweepGradient gradient = this.sweepGradient;
            Intrinsics.checkNotNull(gradient);
            this.composeShader = new ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY);
            Paint paint = this.shaderPaint;
            Intrinsics.checkNotNull(paint);
            paint.setShader(this.composeShader);
        } else if (this.icon != null) {
            // Icon branch: outward is ignored, so mode 3 and the first phases of modes 5 and 6
            // look the same in icon styles.
            this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
            Bitmap created = this.bitmap;
            Intrinsics.checkNotNull(created);
            this.canvas = new Canvas(created);
            float next = this.progress += this.stepSize;
            PathMeasure measure = this.pathMeasure;
            Intrinsics.checkNotNull(measure);
            if (next >= measure.getLength()) {
                float current = this.progress;
                PathMeasure measure1 = this.pathMeasure;
                Intrinsics.checkNotNull(measure1);
                this.progress = current - measure1.getLength();
                wrappedAround = true;
            } else {
                wrappedAround = false;
            }
            float size = this.strokeWidth;
            PathMeasure measure1 = this.pathMeasure;
            Intrinsics.checkNotNull(measure1);
            float length = measure1.getLength();
            float period = size + size;
            PathMeasure measure2 = this.pathMeasure;
            Intrinsics.checkNotNull(measure2);
            float step = measure2.getLength() % period / (length / period) + size + size;
            this.drawPosition = this.progress % step;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.pathMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                // Icons up to and including progress are drawn; the comparison is <= here where
                // the simple branch uses <.
                if (this.drawPosition <= this.progress) {
                    PathMeasure pointMeasure = this.pathMeasure;
                    Intrinsics.checkNotNull(pointMeasure);
                    pointMeasure.getPosTan(this.drawPosition, this.position, null);
                    Canvas target = this.canvas;
                    Intrinsics.checkNotNull(target);
                    target.save();
                    Drawable drawable = this.icon;
                    if (drawable != null) {
                        float[] point = this.position;
                        float centerX = point[0];
                        float iconSize = this.strokeWidth;
                        float centerY = point[1];
                        drawable.setBounds((int) (centerX - iconSize / 2.0F), (int) (centerY - iconSize / 2.0F),
                                (int) (centerX - iconSize / 2.0F + iconSize), (int) (centerY - iconSize / 2.0F + iconSize));
                    }
                    VectorDrawableCompat iconDrawable = this.icon;
                    if (iconDrawable != null) {
                        Canvas drawTarget = this.canvas;
                        Intrinsics.checkNotNull(drawTarget);
                        iconDrawable.draw(drawTarget);
                    }
                    Canvas restoreTarget = this.canvas;
                    Intrinsics.checkNotNull(restoreTarget);
                    restoreTarget.restore();
                }
                this.drawPosition += step;
            }
            float secondarySize = this.strokeWidth;
            PathMeasure secondary = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary);
            float secondaryLength = secondary.getLength();
            float secondaryPeriod = size + secondarySize;
            PathMeasure secondary1 = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary1);
            float secondaryStep = size + (secondarySize + secondary1.getLength() % secondaryPeriod / (secondaryLength / secondaryPeriod));
            this.drawPosition = this.progress % secondaryStep;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.secondaryMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                if (this.drawPosition <= this.progress) {
                    PathMeasure pointMeasure = this.secondaryMeasure;
                    Intrinsics.checkNotNull(pointMeasure);
                    pointMeasure.getPosTan(this.drawPosition, this.position, null);
                    Canvas target = this.canvas;
                    Intrinsics.checkNotNull(target);
                    target.save();
                    Drawable drawable = this.icon;
                    if (drawable != null) {
                        float[] point = this.position;
                        float centerX = point[0];
                        float iconSize = this.strokeWidth;
                        float centerY = point[1];
                        drawable.setBounds((int) (centerX - iconSize / 2.0F), (int) (centerY - iconSize / 2.0F),
                                (int) (centerX - iconSize / 2.0F + iconSize), (int) (centerY - iconSize / 2.0F + iconSize));
                    }
                    VectorDrawableCompat iconDrawable = this.icon;
                    if (iconDrawable != null) {
                        Canvas drawTarget = this.canvas;
                        Intrinsics.checkNotNull(drawTarget);
                        iconDrawable.draw(drawTarget);
                    }
                    Canvas restoreTarget = this.canvas;
                    Intrinsics.checkNotNull(restoreTarget);
                    restoreTarget.restore();
                }
                this.drawPosition += secondaryStep;
            }
            Bitmap result = this.bitmap;
            Intrinsics.checkNotNull(result);
            this.bitmapShader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            BitmapShader shader = this.bitmapShader;
            Intrinsics.checkNotNull(shader);
            SweepGradient gradient = this.sweepGradient;
            Intrinsics.checkNotNull(gradient);
            this.composeShader = new ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY);
            Paint paint = this.shaderPaint;
            Intrinsics.checkNotNull(paint);
            paint.setShader(this.composeShader);
            return wrappedAround;
        }
        // Reached only in the icon style with no icon loaded; false is returned, so mode 6 stays
        // in phase 0 and mode 5 stays in its first half.
        return wrappedAround;
    }

    /**
     * Mode 7: a stroke runs along the primary path toward a row of dots, growing one strokeWidth
     * for each dot spacing it covers and hiding dots it reaches. After its head first passes the
     * end it keeps full length for one lap. After the next pass its head stays just past the start
     * while the tail catches up. When nothing is left, every flag and progress reset. The
     * secondary stroke grows while the head is in the first half of the primary length and shrinks
     * after it.
     */
    public final void drawCircleChase() {
        if (isSimpleStyle()) {
            this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
            Bitmap created = this.bitmap;
            Intrinsics.checkNotNull(created);
            this.canvas = new Canvas(created);
            // progress resets to 0 at the length rather than wrapping; the phase flags carry the
            // lap count across that reset.
            float next = this.progress += this.stepSize;
            PathMeasure measure = this.pathMeasure;
            Intrinsics.checkNotNull(measure);
            if (next >= measure.getLength()) {
                this.progress = 0.0F;
            }
            float size = this.strokeWidth;
            // Dots sit spacing = 4 strokeWidths apart, and the head runs lead = 8 strokeWidths
            // ahead of progress.
            float spacing = 4 * size;
            float lead = spacing * 2;
            float current = this.progress;
            float head = current + lead;
            // (int)(head / spacing) - 2 counts the whole spacings progress has covered, so the
            // tail lags by one strokeWidth per dot passed. With strokeWidth 10 and progress 100:
            // head 180, 180 / 40 truncates to 4, minus 2 is 2, so start is 80 and the stroke is
            // 100 pixels long.
            float start = current - ((int) (head / spacing) - 2) * size;
            float end;
            // Phase choice: reversed false is the growing first lap. Reversed with wrapped false
            // covers the first overshoot and the full-length lap. Reversed with wrapped true
            // covers the second overshoot and the shrinking lap.
            if (this.reversed) {
                float span;
                if (!this.wrapped) {
                    PathMeasure measure1 = this.pathMeasure;
                    Intrinsics.checkNotNull(measure1);
                    if (head > measure1.getLength()) {
                        PathMeasure measure2 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure2);
                        // Past the end the stroke keeps its final length tailSpan and slides on,
                        // with the excess wrapped to the start by drawSegment. With strokeWidth 10
                        // and length 1000: 25 spacings minus 2 is 23, so tailSpan is 80 + 230 =
                        // 310. Head 1005 gives a stroke from 695 to 1005.
                        float overflow = head - measure2.getLength();
                        PathMeasure measure3 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure3);
                        float tailSpan = lead + ((int) (measure3.getLength() / spacing) - 2) * this.strokeWidth;
                        PathMeasure measure4 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure4);
                        start = measure4.getLength() - tailSpan + overflow;
                        end = tailSpan + start;
                        // wrapped is set only on an overshoot that follows the full-length lap;
                        // the first overshoot leaves fullyDrawn and wrapped false.
                        if (this.fullyDrawn) {
                            this.wrapped = true;
                        }
                    } else {
                        // Head back inside the path after the reset: the stroke keeps length span
                        // and crosses the start. With length 1000, span 310 and head 80: remaining
                        // is 230, start 770, end 1080, drawn as 770 to 1000 plus 0 to 80.
                        this.fullyDrawn = true;
                        PathMeasure measure2 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure2);
                        span = lead + ((int) (measure2.getLength() / spacing) - 2) * this.strokeWidth;
                        float remaining = span - head;
                        // Once head itself exceeds span, the stroke lies wholly inside the path,
                        // from head minus span to head.
                        if (!(remaining > 0.0F)) {
                            start = head - span;
                            end = head;
                        } else {
                            PathMeasure measure3 = this.pathMeasure;
                            Intrinsics.checkNotNull(measure3);
                            start = measure3.getLength() - remaining;
                            end = span + start;
                        }
                    }
                } else {
                    PathMeasure measure1 = this.pathMeasure;
                    Intrinsics.checkNotNull(measure1);
                    // Shrinking lap: end stays at length plus lead, which drawSegment wraps to
                    // distance lead. start advances with head, so the stroke shortens by stepSize
                    // each frame. Its length is span plus lead minus head.
                    if (!(head > measure1.getLength())) {
                        PathMeasure measure2 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure2);
                        float remaining = ((int) (measure2.getLength() / spacing) - 2) * this.strokeWidth + lead - head;
                        // When nothing is left, all phase state resets and the method returns
                        // before the shader is rebuilt, so for this frame shaderPaint still shows
                        // the previous frame's mask.
                        if (!(remaining > 0.0F)) {
                            this.reversed = false;
                            this.wrapped = false;
                            this.fullyDrawn = false;
                            this.progress = 0.0F;
                            return;
                        }
                        PathMeasure measure3 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure3);
                        start = measure3.getLength() - remaining;
                        PathMeasure measure4 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure4);
                        end = lead + measure4.getLength();
                    } else {
                        PathMeasure measure2 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure2);
                        float overflow = head - measure2.getLength();
                        PathMeasure measure3 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure3);
                        span = lead + ((int) (measure3.getLength() / spacing) - 2) * this.strokeWidth;
                        PathMeasure measure4 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure4);
                        start = measure4.getLength() - span + overflow;
                        end = span + start;
                    }
                }
            } else {
                PathMeasure measure1 = this.pathMeasure;
                Intrinsics.checkNotNull(measure1);
                // The first overshoot ends the growing lap: reversed is set here, before the dot
                // check below, so the dots already disappear on this frame.
                if (head > measure1.getLength()) {
                    PathMeasure measure2 = this.pathMeasure;
                    Intrinsics.checkNotNull(measure2);
                    float overflow = head - measure2.getLength();
                    PathMeasure measure3 = this.pathMeasure;
                    Intrinsics.checkNotNull(measure3);
                    float tailSpan = lead + ((int) (measure3.getLength() / spacing) - 2) * this.strokeWidth;
                    PathMeasure measure4 = this.pathMeasure;
                    Intrinsics.checkNotNull(measure4);
                    start = measure4.getLength() - tailSpan + overflow;
                    end = tailSpan + start;
                    this.reversed = true;
                } else {
                    end = head;
                }
            }
            drawSegment(start, end, this.pathMeasure);
            PathMeasure measure1 = this.pathMeasure;
            Intrinsics.checkNotNull(measure1);
            // The split uses the primary length even though the stroke lies on the secondary path.
            // With length 1000 and lead 80: progress 400 gives head 480 and a 400 pixel stroke;
            // progress 500 gives head 580 and a 420 pixel stroke.
            if (head < measure1.getLength() / 2.0F) {
                drawSegment(0.0F, this.progress, this.secondaryMeasure);
            } else {
                PathMeasure measure2 = this.pathMeasure;
                Intrinsics.checkNotNull(measure2);
                drawSegment(0.0F, measure2.getLength() - head, this.secondaryMeasure);
            }
            if (!this.reversed) {
                // Dots sit every spacing from distance 0 and only those beyond the stroke end are
                // drawn, so a dot vanishes as soon as the head reaches it. They are hidden for the
                // rest of the cycle once reversed is set.
                this.drawPosition = 0.0F;
                this.fillPaint.setStyle(Paint.Style.FILL);
                while (true) {
                    float distance = this.drawPosition;
                    PathMeasure loopMeasure = this.pathMeasure;
                    Intrinsics.checkNotNull(loopMeasure);
                    if (!(distance < loopMeasure.getLength())) {
                        break;
                    }
                    if (this.drawPosition > end) {
                        PathMeasure pointMeasure = this.pathMeasure;
                        Intrinsics.checkNotNull(pointMeasure);
                        pointMeasure.getPosTan(this.drawPosition, this.position, null);
                        Canvas target = this.canvas;
                        Intrinsics.checkNotNull(target);
                        target.save();
                        Canvas circleTarget = this.canvas;
                        Intrinsics.checkNotNull(circleTarget);
                        float[] point = this.position;
                        // Dots are one strokeWidth across, matching the stroke thickness.
                        circleTarget.drawCircle(point[0], point[1], this.strokeWidth / 2, this.fillPaint);
                        Canvas restoreTarget = this.canvas;
                        Intrinsics.checkNotNull(restoreTarget);
                        restoreTarget.restore();
                    }
                    this.drawPosition += spacing;
                }
            }
            Bitmap result = this.bitmap;
            Intrinsics.checkNotNull(result);
            this.bitmapShader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            BitmapShader shader = this.bitmapShader;
            Intrinsics.checkNotNull(shader);
            SweepGradient gradient = this.sweepGradient;
            Intrinsics.checkNotNull(gradient);
            this.composeShader = new ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY);
            Paint paint = this.shaderPaint;
            Intrinsics.checkNotNull(paint);
            paint.setShader(this.composeShader);
        } else if (this.icon != null) {
            this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
            Bitmap created = this.bitmap;
            Intrinsics.checkNotNull(created);
            this.canvas = new Canvas(created);
            float next = this.progress += this.stepSize;
            PathMeasure measure = this.pathMeasure;
            Intrinsics.checkNotNull(measure);
            if (next >= measure.getLength()) {
                this.progress = 0.0F;
            }
            float size = this.strokeWidth;
            float spacing = 4 * size;
            float lead = 2 * spacing;
            float current = this.progress;
            float head = current + lead;
            // The phase logic from here to the drawSegment calls repeats the simple branch line
            // for line, so both styles pass through the same phases at the same progress values.
            float start = current - ((int) (head / spacing) - 2) * size;
            float end;
            if (this.reversed) {
                float span;
                if (!this.wrapped) {
                    PathMeasure measure1 = this.pathMeasure;
                    Intrinsics.checkNotNull(measure1);
                    if (head > measure1.getLength()) {
                        PathMeasure measure2 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure2);
                        float overflow = head - measure2.getLength();
                        PathMeasure measure3 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure3);
                        float tailSpan = lead + ((int) (measure3.getLength() / spacing) - 2) * this.strokeWidth;
                        PathMeasure measure4 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure4);
                        start = measure4.getLength() - tailSpan + overflow;
                        end = tailSpan + start;
                        if (this.fullyDrawn) {
                            this.wrapped = true;
                        }
                    } else {
                        this.fullyDrawn = true;
                        PathMeasure measure2 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure2);
                        span = lead + ((int) (measure2.getLength() / spacing) - 2) * this.strokeWidth;
                        float remaining = span - head;
                        if (!(remaining > 0.0F)) {
                            start = head - span;
                            end = head;
                        } else {
                            PathMeasure measure3 = this.pathMeasure;
                            Intrinsics.checkNotNull(measure3);
                            start = measure3.getLength() - remaining;
                            end = span + start;
                        }
                    }
                } else {
                    PathMeasure measure1 = this.pathMeasure;
                    Intrinsics.checkNotNull(measure1);
                    if (!(head > measure1.getLength())) {
                        PathMeasure measure2 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure2);
                        float remaining = ((int) (measure2.getLength() / spacing) - 2) * this.strokeWidth + lead - head;
                        if (!(remaining > 0.0F)) {
                            this.reversed = false;
                            this.wrapped = false;
                            this.fullyDrawn = false;
                            this.progress = 0.0F;
                            return;
                        }
                        PathMeasure measure3 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure3);
                        start = measure3.getLength() - remaining;
                        PathMeasure measure4 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure4);
                        end = lead + measure4.getLength();
                    } else {
                        PathMeasure measure2 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure2);
                        float overflow = head - measure2.getLength();
                        PathMeasure measure3 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure3);
                        span = lead + ((int) (measure3.getLength() / spacing) - 2) * this.strokeWidth;
                        PathMeasure measure4 = this.pathMeasure;
                        Intrinsics.checkNotNull(measure4);
                        start = measure4.getLength() - span + overflow;
                        end = span + start;
                    }
                }
            } else {
                PathMeasure measure1 = this.pathMeasure;
                Intrinsics.checkNotNull(measure1);
                if (head > measure1.getLength()) {
                    PathMeasure measure2 = this.pathMeasure;
                    Intrinsics.checkNotNull(measure2);
                    float overflow = head - measure2.getLength();
                    PathMeasure measure3 = this.pathMeasure;
                    Intrinsics.checkNotNull(measure3);
                    float tailSpan = lead + ((int) (measure3.getLength() / spacing) - 2) * this.strokeWidth;
                    PathMeasure measure4 = this.pathMeasure;
                    Intrinsics.checkNotNull(measure4);
                    start = measure4.getLength() - tailSpan + overflow;
                    end = tailSpan + start;
                    this.reversed = true;
                } else {
                    end = head;
                }
            }
            drawSegment(start, end, this.pathMeasure);
            PathMeasure measure1 = this.pathMeasure;
            Intrinsics.checkNotNull(measure1);
            if (head < measure1.getLength() / 2.0F) {
                drawSegment(0.0F, this.progress, this.secondaryMeasure);
            } else {
                PathMeasure measure2 = this.pathMeasure;
                Intrinsics.checkNotNull(measure2);
                drawSegment(0.0F, measure2.getLength() - head, this.secondaryMeasure);
            }
            if (!this.reversed) {
                this.drawPosition = 0.0F;
                while (true) {
                    float distance = this.drawPosition;
                    PathMeasure loopMeasure = this.pathMeasure;
                    Intrinsics.checkNotNull(loopMeasure);
                    if (!(distance < loopMeasure.getLength())) {
                        break;
                    }
                    // Icons take the dots' places at the same spacing and are hidden once the
                    // stroke end reaches them.
                    if (this.drawPosition > end) {
                        PathMeasure pointMeasure = this.pathMeasure;
                        Intrinsics.checkNotNull(pointMeasure);
                        pointMeasure.getPosTan(this.drawPosition, this.position, null);
                        Canvas target = this.canvas;
                        Intrinsics.checkNotNull(target);
                        target.save();
                        Drawable drawable = this.icon;
                        if (drawable != null) {
                            float[] point = this.position;
                            float centerX = point[0];
                            float iconSize = this.strokeWidth;
                            float centerY = point[1];
                            drawable.setBounds((int) (centerX - iconSize / 2.0F), (int) (centerY - iconSize / 2.0F),
                                    (int) (centerX - iconSize / 2.0F + iconSize), (int) (centerY - iconSize / 2.0F + iconSize));
                        }
                        VectorDrawableCompat iconDrawable = this.icon;
                        if (iconDrawable != null) {
                            Canvas drawTarget = this.canvas;
                            Intrinsics.checkNotNull(drawTarget);
                            iconDrawable.draw(drawTarget);
                        }
                        Canvas restoreTarget = this.canvas;
                        Intrinsics.checkNotNull(restoreTarget);
                        restoreTarget.restore();
                    }
                    this.drawPosition += spacing;
                }
            }
            Bitmap result = this.bitmap;
            Intrinsics.checkNotNull(result);
            this.bitmapShader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            BitmapShader shader = this.bitmapShader;
            Intrinsics.checkNotNull(shader);
            SweepGradient gradient = this.sweepGradient;
            Intrinsics.checkNotNull(gradient);
            this.composeShader = new ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY);
            Paint paint = this.shaderPaint;
            Intrinsics.checkNotNull(paint);
            paint.setShader(this.composeShader);
        }
    }

    // Draws the stretch [start, end] of the path; the part past its length wraps to the beginning.
    public final void drawSegment(float start, float end, PathMeasure measure) {
        // Each pass draws its stretch as a stroke plus a filled circle of half strokeWidth at each
        // end, giving round ends. Pass 0 draws start to end as PathMeasure.getSegment clamps it to
        // the path; pass 1 runs only when end exceeds the length. With length 1000, start 980 and
        // end 1010, pass 0 draws 980 to 1000 and pass 1 draws 0 to 10.
        float[] startPoint = new float[2];
        float[] endPoint = new float[2];
        for (int i = 0; i < 2; i++) {
            Path segment;
            if (i == 0) {
                segment = new Path();
                Intrinsics.checkNotNull(measure);
                // Starting with moveTo makes the stretch a separate figure rather than a line
                // joined to anything before it.
                measure.getSegment(start, end, segment, true);
            } else {
                Intrinsics.checkNotNull(measure);
                if (end > measure.getLength()) {
                    segment = new Path();
                    measure.getSegment(0.0F, end - measure.getLength(), segment, true);
                } else {
                    segment = null;
                }
            }
            if (segment != null) {
                // Measuring the extracted stretch gives its own two end points for the caps.
                PathMeasure segmentMeasure = new PathMeasure(segment, false);
                boolean hasStart = segmentMeasure.getPosTan(0.0F, startPoint, null);
                boolean hasEnd = segmentMeasure.getPosTan(segmentMeasure.getLength(), endPoint, null);
                // getPosTan fails on an empty stretch, so empty or inverted ranges such as start
                // at or after end draw nothing.
                if (hasStart && hasEnd) {
                    Canvas target = this.canvas;
                    Intrinsics.checkNotNull(target);
                    target.save();
                    // fillPaint switches to stroke for the body and back to fill for the caps, and
                    // it is left in fill style afterwards.
                    this.fillPaint.setStrokeWidth(this.strokeWidth);
                    this.fillPaint.setStyle(Paint.Style.STROKE);
                    Canvas pathTarget = this.canvas;
                    if (pathTarget != null) {
                        pathTarget.drawPath(segment, this.fillPaint);
                    }
                    this.fillPaint.setStyle(Paint.Style.FILL);
                    Canvas startTarget = this.canvas;
                    if (startTarget != null) {
                        startTarget.drawCircle(startPoint[0], startPoint[1], this.strokeWidth / 2, this.fillPaint);
                    }
                    Canvas endTarget = this.canvas;
                    if (endTarget != null) {
                        endTarget.drawCircle(endPoint[0], endPoint[1], this.strokeWidth / 2, this.fillPaint);
                    }
                    Canvas restoreTarget = this.canvas;
                    Intrinsics.checkNotNull(restoreTarget);
                    restoreTarget.restore();
                }
            }
        }
    }

    /**
     * Mode 5: alternates a lap that reveals the dashes with drawAlternatingSegments(true) and a
     * lap where the full pattern slides with drawWrappingSegments. It switches whenever the
     * running method reports a wrap.
     */
    public final void updateAlternatingDirection() {
        if (this.expanding) {
            if (drawAlternatingSegments(true)) {
                this.expanding = false;
            }
        } else if (drawWrappingSegments()) {
            this.expanding = true;
        }
    }

    /**
     * Stores the style and rebuilds at once; the rebuild does nothing while the host size is 0.
     */
    public void setStyleIndex(int index) {
        this.styleIndex = index;
        rebuildPaths(index);
    }

    /**
     * Applies dp-based sizes and every builder setting, then rebuilds once at the end instead of
     * once per setter. Radii are converted and doubled, and the stroke setting is raised by one
     * before conversion, matching setRadiusTop and setStrokeWidthFromDp.
     */
    public final void applyLayout(int radiusTopDp, int radiusBottomDp, int strokeWidthDp, int speed, int waterWidth,
            int waterHeight, int waterTopRadius, int waterBottomRadius, int circleSize, float circlePointX, float circlePointY,
            int capsuleWidth, int capsuleHeight, float capsulePointX, float capsulePointY, int notchTopWidth, int notchBottomWidth,
            int notchHeight, int notchTopRadius, int notchBottomRadius) {
        this.radiusTop = toPixels(radiusTopDp) * 2;
        this.radiusBottom = toPixels(radiusBottomDp) * 2;
        this.strokeWidth = toPixels(strokeWidthDp + 1);
        this.speed = speed;
        // All four builders are updated, but only the one that matches pathType, and subType when
        // pathType is 2, shapes the rebuilt outline; the others hold their values for later.
        this.waterDropBuilder.setWidth(waterWidth);
        this.waterDropBuilder.setHeight(waterHeight);
        this.waterDropBuilder.setTopRadius(waterTopRadius);
        this.waterDropBuilder.setBottomRadius(waterBottomRadius);
        this.circleHoleBuilder.setSize(circleSize);
        this.circleHoleBuilder.setPoint(circlePointX, circlePointY);
        this.capsuleHoleBuilder.setWidth(capsuleWidth);
        this.capsuleHoleBuilder.setHeight(capsuleHeight);
        this.capsuleHoleBuilder.setPoint(capsulePointX, capsulePointY);
        this.trapezoidNotchBuilder.setTopWidth(notchTopWidth);
        this.trapezoidNotchBuilder.setBottomWidth(notchBottomWidth);
        this.trapezoidNotchBuilder.setHeight(notchHeight);
        this.trapezoidNotchBuilder.setTopRadius(notchTopRadius);
        this.trapezoidNotchBuilder.setBottomRadius(notchBottomRadius);
        rebuildPaths(this.styleIndex);
    }

    /**
     * Loads every setting from a SettingsState and rebuilds once. Colors are applied first, which
     * builds a gradient that rebuildPaths then replaces. pathType and subType are set before the
     * rebuild so the matching outline is built. styleIndex is not read from the state, so the
     * current start corner is kept.
     */
    public final void applyEdgeConfig(SettingsState edge) {
        Intrinsics.checkNotNullParameter(edge, "edge");
        setColorsFromString(edge.getColors());
        this.styleRow = edge.getBorderStyleGroup();
        this.styleColumn = edge.getBorderStyle();
        this.animationMode = edge.getRunStyle();
        // stepSize and speed are copied as given; the sizes go through the same dp conversion,
        // doubling and plus one as the individual setters.
        this.stepSize = edge.getStepSize();
        this.radiusTop = toPixels(edge.getTopRadius()) * 2;
        this.radiusBottom = toPixels(edge.getBottomRadius()) * 2;
        this.strokeWidth = toPixels(edge.getWidth() + 1);
        this.speed = edge.getSpeed();
        this.pathType = edge.getScreenPosition();
        this.subType = edge.getScreenHolePosition();
        this.waterDropBuilder.setWidth(edge.getWaterWidth());
        this.waterDropBuilder.setHeight(edge.getWaterHeight());
        this.waterDropBuilder.setTopRadius(edge.getWaterTopRadius());
        this.waterDropBuilder.setBottomRadius(edge.getWaterBottomRadius());
        this.trapezoidNotchBuilder.setTopWidth(edge.getNotchTopWidth());
        this.trapezoidNotchBuilder.setBottomWidth(edge.getNotchBottomWidth());
        this.trapezoidNotchBuilder.setHeight(edge.getNotchHeight());
        this.trapezoidNotchBuilder.setTopRadius(edge.getNotchTopRadius());
        this.trapezoidNotchBuilder.setBottomRadius(edge.getNotchBottomRadius());
        this.circleHoleBuilder.setSize(edge.getHoleCircleSize());
        this.circleHoleBuilder.setPoint(edge.getHoleCirclePointX(), edge.getHoleCirclePointY());
        this.capsuleHoleBuilder.setWidth(edge.getHoleCapsuleWidth());
        this.capsuleHoleBuilder.setHeight(edge.getHoleCapsuleHeight());
        this.capsuleHoleBuilder.setPoint(edge.getHoleCapsulePointX(), edge.getHoleCapsulePointY());
        rebuildPaths(this.styleIndex);
    }

    /**
     * Parses each string with Color.parseColor, which throws on an unknown format, and appends the
     * first color again so the sweep gradient meets itself at the seam. Colors A and B become A,
     * B, A. An empty list gives a one-entry array, which setGradientColors replaces with its
     * default palette.
     */
    public final void setColorStrings(List<String> marqueeLists) {
        Intrinsics.checkNotNullParameter(marqueeLists, "marqueeLists");
        int size = marqueeLists.size();
        int count = size + 1;
        int[] gradient = new int[count];
        for (int i = 0; i < count; i++) {
            if (i == size) {
                gradient[i] = gradient[0];
            } else {
                gradient[i] = Color.parseColor(marqueeLists.get(i));
            }
        }
        setGradientColors(gradient);
    }

    public final void setGradientColors(int[] colors) {
        // Null or a single entry falls back to a four-color palette that starts and ends with
        // white, since SweepGradient needs at least two colors.
        this.gradientColors = colors == null || colors.length <= 1
                ? new int[]{Color.WHITE, Color.parseColor(ThemeColors.DEFAULT_START_COLOR), Color.parseColor(ThemeColors.DEFAULT_END_COLOR), Color.WHITE}
                : colors;
        // Null positions spread the colors evenly around the host center.
        this.sweepGradient = new SweepGradient(getHostWidth() / 2.0F, getHostHeight() / 2.0F, this.gradientColors, null);
        // In the simple style the paint gets the bare gradient until the next frame's mode
        // installs a composed shader. Otherwise the existing mask is recombined with the new
        // gradient, so the color change shows without redrawing the mask.
        if (isSimpleStyle()) {
            Paint paint = this.shaderPaint;
            Intrinsics.checkNotNull(paint);
            paint.setShader(this.sweepGradient);
        } else if (this.bitmapShader != null) {
            BitmapShader bitmapShader2 = this.bitmapShader;
            Intrinsics.checkNotNull(bitmapShader2);
            SweepGradient sweepGradient2 = this.sweepGradient;
            Intrinsics.checkNotNull(sweepGradient2);
            this.composeShader = new ComposeShader(bitmapShader2, sweepGradient2, PorterDuff.Mode.MULTIPLY);
            Paint paint2 = this.shaderPaint;
            Intrinsics.checkNotNull(paint2);
            paint2.setShader(this.composeShader);
        }
        // Unlike setColorsFromString, this requests a redraw.
        notifyInvalidate();
    }

    /**
     * Works like setColorStrings followed by setGradientColors, except that the colors come from
     * ColorCodec.PARSER and no invalidate is requested. A null string fails the first check. count
     * is 1 only when the parsed list is empty, which selects the default palette.
     */
    public final void setColorsFromString(String colorString) {
        Intrinsics.checkNotNull(colorString);
        List<String> parse = ColorCodec.PARSER.parseList(colorString);
        int size = parse.size();
        int count = size + 1;
        int[] gradient = new int[count];
        for (int i = 0; i < count; i++) {
            if (i == size) {
                gradient[i] = gradient[0];
            } else {
                gradient[i] = Color.parseColor(parse.get(i));
            }
        }
        this.gradientColors = count <= 1
                ? new int[]{Color.WHITE, Color.parseColor(ThemeColors.DEFAULT_START_COLOR), Color.parseColor(ThemeColors.DEFAULT_END_COLOR), Color.WHITE}
                : gradient;
        this.sweepGradient = new SweepGradient(getHostWidth() / 2.0F, getHostHeight() / 2.0F, this.gradientColors, null);
        if (isSimpleStyle()) {
            Paint paint = this.shaderPaint;
            Intrinsics.checkNotNull(paint);
            paint.setShader(this.sweepGradient);
        } else if (this.bitmapShader != null) {
            BitmapShader bitmapShader2 = this.bitmapShader;
            Intrinsics.checkNotNull(bitmapShader2);
            SweepGradient sweepGradient2 = this.sweepGradient;
            Intrinsics.checkNotNull(sweepGradient2);
            this.composeShader = new ComposeShader(bitmapShader2, sweepGradient2, PorterDuff.Mode.MULTIPLY);
            Paint paint2 = this.shaderPaint;
            Intrinsics.checkNotNull(paint2);
            paint2.setShader(this.composeShader);
        }
    }

    /**
     * Builder setters update one builder and rebuild immediately with the current styleIndex. The
     * capsule values change the outline only when pathType is 2 and subType is 1.
     */
    public final void setCapsuleHeight(int height) {
        this.capsuleHoleBuilder.setHeight(height);
        rebuildPaths(this.styleIndex);
    }

    public final void setCapsuleWidth(int width) {
        this.capsuleHoleBuilder.setWidth(width);
        rebuildPaths(this.styleIndex);
    }

    /**
     * No rebuild here; capsuleHoleBuilder was given a callback in attach that rebuilds paths when
     * it invalidates.
     */
    public final void setCapsuleTouch(double x, double y) {
        this.capsuleHoleBuilder.setTouch(x, y, getHostWidth(), getHostHeight());
    }

    /**
     * resetCapsulePoint and endCapsuleDrag only delegate to the builder; unlike the size setters
     * they start no rebuild themselves.
     */
    public final void resetCapsulePoint() {
        this.capsuleHoleBuilder.reset();
    }

    public final void endCapsuleDrag() {
        this.capsuleHoleBuilder.clear();
    }

    /**
     * Alignment changes rebuild immediately, unlike the touch methods.
     */
    public final void setCapsuleAlignment(int alignment) {
        this.capsuleHoleBuilder.setAlignment(alignment);
        rebuildPaths(this.styleIndex);
    }

    /**
     * Circle settings affect the outline only when pathType is 2 and subType is 0.
     */
    public final void setCircleAlignment(int alignment) {
        this.circleHoleBuilder.setAlignment(alignment);
        rebuildPaths(this.styleIndex);
    }

    /**
     * No rebuild here; circleHoleBuilder's callback from attach rebuilds paths when it invalidates.
     */
    public final void setCircleTouch(double x, double y) {
        this.circleHoleBuilder.setTouch(x, y, getHostWidth(), getHostHeight());
    }

    public final void setCircleSize(int size) {
        this.circleHoleBuilder.setSize(size);
        rebuildPaths(this.styleIndex);
    }

    /**
     * resetCirclePoint and endCircleDrag only delegate, with no rebuild started here.
     */
    public final void resetCirclePoint() {
        this.circleHoleBuilder.reset();
    }

    public final void endCircleDrag() {
        this.circleHoleBuilder.clear();
    }

    /**
     * Sets the starting progress for the current mode, only when autoRedraw is off and a path has
     * been measured. Modes 0, 1, 2 and 9 start at 0, modes 3 to 6 at 80% of the primary length,
     * mode 7 at half, and mode 8 at 94%. Other modes keep the 80% set before the switch. With
     * length 1000, mode 8 starts at 940.
     */
    public final void applyAnimationStart() {
        if (!this.autoRedraw) {
            PathMeasure measure = this.pathMeasure;
            if (measure != null) {
                this.progress = measure.getLength() * 0.8F;
                switch (this.animationMode) {
                    case 0:
                        this.progress = 0.0F;
                        break;
                    case 1:
                        this.progress = 0.0F;
                        break;
                    case 2:
                        this.progress = 0.0F;
                        break;
                    case 3:
                        this.progress = measure.getLength() * 0.8F;
                        break;
                    case 4:
                        this.progress = measure.getLength() * 0.8F;
                        break;
                    case 5:
                        this.progress = measure.getLength() * 0.8F;
                        break;
                    case 6:
                        this.progress = measure.getLength() * 0.8F;
                        break;
                    case 7:
                        this.progress = measure.getLength() * 0.5F;
                        break;
                    case 8:
                        this.progress = measure.getLength() * 0.94F;
                        break;
                    case 9:
                        this.progress = 0.0F;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Only drawFrame reads this, to choose the angle multiplier.
     */
    public final void setClockwise(boolean clockwise) {
        this.clockwise = clockwise;
    }

    /**
     * Notch setters update trapezoidNotchBuilder and rebuild; the notch changes the outline only
     * when pathType is 3.
     */
    public final void setNotchBottomRadius(int radius) {
        this.trapezoidNotchBuilder.setBottomRadius(radius);
        rebuildPaths(this.styleIndex);
    }

    /**
     * Replaces bitmap and canvas with a new host-sized pair. createBitmap rejects a zero width or
     * height, so this needs a host that has been laid out.
     */
    public final void createCanvas() {
        bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    public final void setNotchBottomWidth(int width) {
        this.trapezoidNotchBuilder.setBottomWidth(width);
        rebuildPaths(this.styleIndex);
    }

    /**
     * Clears the given canvas to transparent with CLEAR, then makes a new bitmap and canvas
     * whether or not target was null.
     */
    public final void clearCanvas(Canvas target) {
        if (target != null) {
            target.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        createCanvas();
    }

    public final void setNotchHeight(int height) {
        this.trapezoidNotchBuilder.setHeight(height);
        rebuildPaths(this.styleIndex);
    }

    /**
     * Delegates to DisplayUtils.dpToPx with the context stored by attach.
     */
    public final int toPixels(int dp) {
        return DisplayUtils.dpToPx(this.context, dp);
    }

    public final void setNotchTopRadius(int radius) {
        this.trapezoidNotchBuilder.setTopRadius(radius);
        rebuildPaths(this.styleIndex);
    }

    /**
     * Turns the twelve control points into a closed outline. Each of the four corners is a
     * quadratic from its first point through the corner control point to its third, three lines
     * join them, and close adds the fourth side back to controlPoint1. The points must already be
     * set, which buildStylePath does; reset discards whatever output held before.
     */
    public final void buildShapePath(Path output) {
        output.reset();
        float[] pointOne = this.controlPoint1;
        output.moveTo(pointOne[0], pointOne[1]);
        float[] pointTwo = this.controlPoint2;
        float[] pointThree = this.controlPoint3;
        output.quadTo(pointTwo[0], pointTwo[1], pointThree[0], pointThree[1]);
        float[] pointFour = this.controlPoint4;
        output.lineTo(pointFour[0], pointFour[1]);
        float[] pointFive = this.controlPoint5;
        float[] pointSix = this.controlPoint6;
        output.quadTo(pointFive[0], pointFive[1], pointSix[0], pointSix[1]);
        float[] pointSeven = this.controlPoint7;
        output.lineTo(pointSeven[0], pointSeven[1]);
        float[] pointEight = this.controlPoint8;
        float[] pointNine = this.controlPoint9;
        output.quadTo(pointEight[0], pointEight[1], pointNine[0], pointNine[1]);
        float[] pointTen = this.controlPoint10;
        output.lineTo(pointTen[0], pointTen[1]);
        float[] pointEleven = this.controlPoint11;
        float[] pointTwelve = this.controlPoint12;
        output.quadTo(pointEleven[0], pointEleven[1], pointTwelve[0], pointTwelve[1]);
        output.close();
    }

    public final void setNotchTopWidth(int width) {
        this.trapezoidNotchBuilder.setTopWidth(width);
        rebuildPaths(this.styleIndex);
    }

    /**
     * 0 without a callback; rebuildPaths treats 0 as no size yet.
     */
    public final int getHostHeight() {
        return callback != null ? callback.getViewHeight() : 0;
    }

    // Rounded rectangle whose start corner depends on style (0..3).
    public Path buildStylePath(boolean flat, float radiusTopValue, float radiusBottomValue, int style, int width, int height, float strokeWidthValue) {
        // The rectangle is inset by half the stroke so a stroke along it stays inside the bitmap.
        // Every style runs clockwise on screen. The first two corners visited use radiusTopValue
        // and the last two use radiusBottomValue, so the style also decides which corners get
        // which radius. A style outside 0 to 3 returns an empty path and leaves the control points
        // as they were.
        Path path = new Path();
        // Width 1080, height 2340 and stroke 20 give origin (10, 10) and far corner (1070, 2330).
        float halfStroke = strokeWidthValue / 2.0F;
        float[] origin = {halfStroke, halfStroke};
        float[] farPoint = {width - halfStroke, height - halfStroke};
        if (style != 0) {
            if (style != 1) {
                if (style != 2) {
                    if (style == 3) {
                        // Style 3 starts on the top edge beside the top-right corner. Top-right
                        // and bottom-right use the top radius; bottom-left and top-left use the
                        // bottom radius.
                        float right = farPoint[0];
                        float top = origin[1];
                        this.controlPoint1 = new float[]{right - radiusTopValue, top};
                        this.controlPoint2 = new float[]{right, top};
                        this.controlPoint3 = new float[]{right, radiusTopValue + top};
                        float bottom = farPoint[1];
                        this.controlPoint4 = new float[]{right, bottom - radiusTopValue};
                        this.controlPoint5 = new float[]{right, bottom};
                        this.controlPoint6 = new float[]{right - radiusTopValue, bottom};
                        float left = origin[0];
                        this.controlPoint7 = new float[]{radiusBottomValue + left, bottom};
                        this.controlPoint8 = new float[]{left, bottom};
                        this.controlPoint9 = new float[]{left, bottom - radiusBottomValue};
                        this.controlPoint10 = new float[]{left, radiusBottomValue + top};
                        this.controlPoint11 = new float[]{left, top};
                        this.controlPoint12 = new float[]{radiusBottomValue + left, top};
                        buildShapePath(path);
                    }
                } else {
                    // Style 2 starts on the right edge above the bottom-right corner. Bottom-right
                    // and bottom-left use the top radius; top-left and top-right use the bottom
                    // radius.
                    float right = farPoint[0];
                    float bottom = farPoint[1];
                    this.controlPoint1 = new float[]{right, bottom - radiusTopValue};
                    this.controlPoint2 = new float[]{right, bottom};
                    this.controlPoint3 = new float[]{right - radiusTopValue, bottom};
                    float left = origin[0];
                    this.controlPoint4 = new float[]{radiusTopValue + left, bottom};
                    this.controlPoint5 = new float[]{left, bottom};
                    this.controlPoint6 = new float[]{left, bottom - radiusTopValue};
                    float top = origin[1];
                    this.controlPoint7 = new float[]{left, radiusBottomValue + top};
                    this.controlPoint8 = new float[]{left, top};
                    this.controlPoint9 = new float[]{left + radiusBottomValue, top};
                    this.controlPoint10 = new float[]{right - radiusBottomValue, top};
                    this.controlPoint11 = new float[]{right, top};
                    this.controlPoint12 = new float[]{right, radiusBottomValue + top};
                    buildShapePath(path);
                }
            } else {
                // Style 1 starts on the bottom edge beside the bottom-left corner. Bottom-left and
                // top-left use the top radius; top-right and bottom-right use the bottom radius.
                float left = origin[0];
                float bottom = farPoint[1];
                this.controlPoint1 = new float[]{radiusTopValue + left, bottom};
                this.controlPoint2 = new float[]{left, bottom};
                this.controlPoint3 = new float[]{left, bottom - radiusTopValue};
                float top = origin[1];
                this.controlPoint4 = new float[]{left, radiusTopValue + top};
                this.controlPoint5 = new float[]{left, top};
                this.controlPoint6 = new float[]{radiusTopValue + left, top};
                float right = farPoint[0];
                this.controlPoint7 = new float[]{right - radiusBottomValue, top};
                this.controlPoint8 = new float[]{right, top};
                this.controlPoint9 = new float[]{right, top + radiusBottomValue};
                this.controlPoint10 = new float[]{right, bottom - radiusBottomValue};
                this.controlPoint11 = new float[]{right, bottom};
                this.controlPoint12 = new float[]{right - radiusBottomValue, bottom};
                buildShapePath(path);
            }
        } else {
            // Style 0 starts on the left edge below the top-left corner. The top corners use the
            // top radius and the bottom corners the bottom radius, so this is the only style where
            // the radius names match the screen.
            float left = origin[0];
            float top = origin[1];
            this.controlPoint1 = new float[]{left, radiusTopValue + top};
            this.controlPoint2 = new float[]{left, top};
            this.controlPoint3 = new float[]{radiusTopValue + left, top};
            float right = farPoint[0];
            this.controlPoint4 = new float[]{right - radiusTopValue, top};
            this.controlPoint5 = new float[]{right, top};
            this.controlPoint6 = new float[]{right, radiusTopValue + top};
            float bottom = farPoint[1];
            this.controlPoint7 = new float[]{right, bottom - radiusBottomValue};
            this.controlPoint8 = new float[]{right, bottom};
            this.controlPoint9 = new float[]{right - radiusBottomValue, bottom};
            this.controlPoint10 = new float[]{radiusBottomValue + left, bottom};
            this.controlPoint11 = new float[]{left, bottom};
            this.controlPoint12 = new float[]{left, bottom - radiusBottomValue};
            buildShapePath(path);
        }
        return path;
    }

    /**
     * Read-through to the builder; the renderer keeps no copy of alignment or point.
     */
    public final int getCapsuleAlignment() {
        return this.capsuleHoleBuilder.getAlignment();
    }

    /**
     * Rebuilds all size-dependent state: both paths, both measures, the gradient, the bitmap and
     * canvas, and for non-simple styles the icon, then requests a redraw. With no host size it
     * returns without touching anything, so setters called before layout only store their values.
     * progress is left as it is, and each mode's own bounds checks handle a shorter new path.
     */
    public final void rebuildPaths(int style) {
        if (getHostWidth() != 0 && getHostHeight() != 0) {
            int width = getHostWidth();
            int height = getHostHeight();
            // Old paths are reset first; the secondary path stays empty unless the pathType 2
            // branch below refills it.
            Path path = this.primaryPath;
            if (path != null) {
                path.reset();
            }
            Path path2 = this.secondaryPath;
            if (path2 != null) {
                path2.reset();
            }
            int type = this.pathType;
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        this.primaryPath = buildStylePath(isSimpleStyle(), this.radiusTop, this.radiusBottom, style, width, height, this.strokeWidth);
                    } else {
                        this.primaryPath = this.trapezoidNotchBuilder.buildPath(isSimpleStyle(), this.radiusTop, this.radiusBottom, style, width, height, this.strokeWidth);
                    }
                } else {
                    // With subType other than 0 or 1 the secondary path stays empty, while the
                    // rounded rectangle is still built as the primary path.
                    int sub = this.subType;
                    if (sub == 0) {
                        this.secondaryPath = this.circleHoleBuilder.buildPath(isSimpleStyle(), this.radiusTop, this.radiusBottom, style, width, height, this.strokeWidth);
                    } else if (sub == 1) {
                        this.secondaryPath = this.capsuleHoleBuilder.buildPath(isSimpleStyle(), this.radiusTop, this.radiusBottom, style, width, height, this.strokeWidth);
                    }
                    this.primaryPath = buildStylePath(isSimpleStyle(), this.radiusTop, this.radiusBottom, style, width, height, this.strokeWidth);
                }
            } else {
                this.primaryPath = this.waterDropBuilder.buildPath(isSimpleStyle(), this.radiusTop, this.radiusBottom, style, width, height, this.strokeWidth);
            }
            // forceClosed is false, so each measured length covers only what the builders drew.
            // buildShapePath closes its own outline, so the rounded rectangle's length includes
            // the closing edge.
            this.pathMeasure = new PathMeasure(this.primaryPath, false);
            this.secondaryMeasure = new PathMeasure(this.secondaryPath, false);
            // The gradient is rebuilt around the current host center. shaderPaint keeps its old
            // shader until the next mode draw or color setter installs a new one.
            this.sweepGradient = new SweepGradient(getHostWidth() / 2.0F, getHostHeight() / 2.0F, this.gradientColors, null);
            // A new host-sized mask; drawFrame runs the modes only once this and both paths exist.
            this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
            this.canvas = new Canvas(this.bitmap);
            if (isSimpleStyle()) {
                notifyInvalidate();
            } else {
                // styleRow and styleColumn must index IconResources.ICON_IDS; an out-of-range pair
                // throws here. shaderPaint is then set to fill with zero stroke width for the
                // full-rectangle draw.
                this.icon = VectorDrawableCompat.create(this.context.getResources(), IconResources.ICON_IDS[this.styleRow][this.styleColumn], null);
                this.shaderPaint.setStyle(Paint.Style.FILL);
                this.shaderPaint.setStrokeWidth(0.0F);
                notifyInvalidate();
            }
        }
    }

    public final float getCapsulePointX() {
        return this.capsuleHoleBuilder.getPointX();
    }

    /**
     * Logs the raw value, then stores twice the converted pixels, as applyLayout does.
     */
    public final void setRadiusBottom(int radius) {
        Logger.log("radiusBottom=" + radius);
        this.radiusBottom = toPixels(radius) * 2;
        rebuildPaths(this.styleIndex);
    }

    public final float getCapsulePointY() {
        return this.capsuleHoleBuilder.getPointY();
    }

    public final void setRadiusTop(int radius) {
        Logger.log("radiusTop=" + radius);
        this.radiusTop = toPixels(radius) * 2;
        rebuildPaths(this.styleIndex);
    }

    public final int getCircleAlignment() {
        return this.circleHoleBuilder.getAlignment();
    }

    /**
     * Takes effect on the next frame; no rebuild is needed because only the per-frame advance
     * changes.
     */
    public final void setStepSize(float advanceStep) {
        this.stepSize = advanceStep;
        notifyInvalidate();
    }

    public final float getCirclePointX() {
        return this.circleHoleBuilder.getPointX();
    }

    /**
     * Restarts from progress 0 and clears the drawCircleChase flags. state, forward, expanding and
     * the drawTrailPath flags are kept, so a mode entered again continues those from where they
     * were left.
     */
    public final void setAnimationMode(int newMode) {
        this.animationMode = newMode;
        this.progress = 0.0F;
        this.reversed = false;
        this.wrapped = false;
        this.fullyDrawn = false;
    }

    public final float getCirclePointY() {
        return this.circleHoleBuilder.getPointY();
    }

    /**
     * Both values are stored before the rebuild, which reads them to choose the outline.
     */
    public final void setSubType(int pathType, int subType) {
        this.pathType = pathType;
        this.subType = subType;
        rebuildPaths(this.styleIndex);
    }

    public final int getSubType() {
        return this.subType;
    }

    /**
     * Changes only the gradient rotation rate in drawFrame.
     */
    public final void setSpeed(int newSpeed) {
        Logger.log("speed=" + newSpeed);
        this.speed = newSpeed;
        notifyInvalidate();
    }

    public final int getPathType() {
        return this.pathType;
    }

    /**
     * The log shows only the column. Changing row or column can move between the simple and icon
     * styles, and the rebuild loads the new icon.
     */
    public final void setStylePosition(int row, int column) {
        Logger.log("stylePosition=" + column);
        this.styleRow = row;
        this.styleColumn = column;
        rebuildPaths(this.styleIndex);
    }

    /**
     * 0 without a callback, like getHostHeight.
     */
    public final int getHostWidth() {
        return callback != null ? callback.getViewWidth() : 0;
    }

    /**
     * Water drop setters update waterDropBuilder and rebuild; the water drop shapes the outline
     * only when pathType is 1.
     */
    public final void setWaterBottomRadius(int radius) {
        this.waterDropBuilder.setBottomRadius(radius);
        rebuildPaths(this.styleIndex);
    }

    /**
     * Must run before any other method: it creates the four builders, the paints and the empty
     * paths. circleHoleBuilder and capsuleHoleBuilder get callbacks that rebuild this renderer's
     * paths when they invalidate and that report this renderer's host size. No path is built here;
     * that waits for rebuildPaths with a non-zero host size.
     */
    public final void attach(Context context, Callback callback) {
        // context and callback are stored first because the builders below take context and
        // toPixels needs it for strokeWidth.
        this.context = context;
        this.callback = callback;
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The hole builders get callbacks bound to this renderer. Their invalidate rebuilds with
        // the current styleIndex, and their size queries read the host size at the time of the
        // call.
        this.capsuleHoleBuilder = new CapsuleHoleBuilder(context, new Callback() {
            @Override
            public void onInvalidate() {
                WallpaperRenderer.this.rebuildPaths(WallpaperRenderer.this.styleIndex);
            }

            @Override
            public int getViewHeight() {
                return WallpaperRenderer.this.getHostHeight();
            }

            @Override
            public int getViewWidth() {
                return WallpaperRenderer.this.getHostWidth();
            }
        });
        this.capsuleHoleBuilder.configure(50, ThemeColors.getCapsuleHoleHeight(context), ThemeColors.getCapsuleHoleX(context), ThemeColors.getCapsuleHoleY(context));
        this.circleHoleBuilder = new CircleHoleBuilder(context, new Callback() {
            @Override
            public void onInvalidate() {
                WallpaperRenderer.this.rebuildPaths(WallpaperRenderer.this.styleIndex);
            }

            @Override
            public int getViewHeight() {
                return WallpaperRenderer.this.getHostHeight();
            }

            @Override
            public int getViewWidth() {
                return WallpaperRenderer.this.getHostWidth();
            }
        });
        this.circleHoleBuilder.configure(ThemeColors.getCircleHoleSize(context), ThemeColors.getCircleHoleX(context), ThemeColors.getCircleHoleY(context));
        this.waterDropBuilder = new WaterDropBuilder(context);
        this.waterDropBuilder.configure(60, ThemeColors.getCutoutHeight(context), 10, 4);
        this.trapezoidNotchBuilder = new TrapezoidNotchBuilder(context);
        this.trapezoidNotchBuilder.configure(86, ThemeColors.getCutoutHeight(context), 64, 28, 28);
        // The initial radii are converted but not doubled, unlike every setter, and strokeWidth
        // skips the plus one the setters add.
        this.radiusTop = DisplayUtils.dpToPx(context, 6);
        this.radiusBottom = DisplayUtils.dpToPx(context, 6);
        this.speed = 5;
        this.strokeWidth = toPixels(8);
        this.gradientColors = new int[]{Color.parseColor("#10000000"), Color.parseColor("#10000000")};
        this.shaderPaint = new Paint();
        this.shaderPaint.setAntiAlias(true);
        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        this.strokePaint.setColor(Color.BLUE);
        Paint.Style style = Paint.Style.STROKE;
        this.strokePaint.setStyle(style);
        this.dotPaint = new Paint();
        this.dotPaint.setColor(Color.WHITE);
        this.dotPaint.setStyle(Paint.Style.FILL);
        // Empty paths let drawFrame's null check on them pass; the modes still wait for the bitmap
        // that rebuildPaths creates.
        this.primaryPath = new Path();
        this.secondaryPath = new Path();
        // fillPaint is opaque white, so under MULTIPLY the gradient color passes through unchanged
        // wherever the mask is painted.
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStrokeWidth(this.strokeWidth);
        this.fillPaint.setColor(Color.WHITE);
        this.fillPaint.setStyle(style);
    }

    public final void setWaterHeight(int height) {
        this.waterDropBuilder.setHeight(height);
        rebuildPaths(this.styleIndex);
    }

    /**
     * Does nothing without a callback.
     */
    public final void notifyInvalidate() {
        if (callback != null) callback.onInvalidate();
    }

    public final void setWaterTopRadius(int radius) {
        this.waterDropBuilder.setTopRadius(radius);
        rebuildPaths(this.styleIndex);
    }

    /**
     * Simple means row 0 and column 0: plain strokes drawn with fillPaint instead of icons.
     */
    public final boolean isSimpleStyle() {
        return this.styleRow == 0 && this.styleColumn == 0;
    }

    public final void setWaterWidth(int width) {
        this.waterDropBuilder.setWidth(width);
        rebuildPaths(this.styleIndex);
    }

    /**
     * Runs the mode selected by animationMode to refresh the mask and shaderPaint, fills the host
     * rectangle on canvas with shaderPaint, then advances the gradient rotation. The fill and the
     * rotation happen even when no mode could run.
     */
    public void drawFrame(Canvas canvas, int viewWidth, int viewHeight, Paint paint) {
        // Modes run only after attach has created the paths and rebuildPaths has created the
        // bitmap and canvas.
        if (primaryPath != null && secondaryPath != null && bitmap != null && this.canvas != null) {
            switch (animationMode) {
                case 0:
                    drawStatic();
                    break;
                case 1:
                    drawWrappingSegments();
                    break;
                case 2:
                    drawLoopingTrail(false);
                    break;
                case 3:
                    drawAlternatingSegments(false);
                    break;
                case 4:
                    drawTrailPath();
                    break;
                case 5:
                    updateAlternatingDirection();
                    break;
                case 6:
                    stepStateMachine();
                    break;
                case 7:
                    drawCircleChase();
                    break;
                case 8:
                    drawBouncingDots();
                    break;
                case 9:
                    drawRotatingDots();
                    break;
                default:
                    break;
            }
        }
        this.rotationMatrix.setRotate(angle, getHostWidth() / 2.0F, getHostHeight() / 2.0F);
        if (canvas != null) {
            float width = getHostWidth();
            float height = getHostHeight();
            Paint fillTarget = this.shaderPaint;
            Intrinsics.checkNotNull(fillTarget);
            // Fills the whole host area; the shader decides which pixels show and in which color.
            canvas.drawRect(0.0F, 0.0F, width, height, fillTarget);
        }
        Shader shader = this.sweepGradient;
        if (shader != null) {
            // The matrix is applied after this frame's fill, so the new angle can only show in a
            // later frame.
            shader.setLocalMatrix(this.rotationMatrix);
        }
        // The angle resets to 0 at 360 instead of wrapping. With speed 7 and clockwise true, 357
        // becomes 364, which is replaced by 0.
        if ((this.angle += (int) (this.speed * (this.clockwise ? 1.0F : 2.0F))) >= 360) {
            this.angle = 0;
        }
        // Asks the callback to invalidate again after every frame while autoRedraw is true.
        if (this.autoRedraw) {
            notifyInvalidate();
        }
    }

    /**
     * Adds one before converting, as applyLayout does, then rebuilds.
     */
    public final void setStrokeWidthFromDp(int dp) {
        this.strokeWidth = toPixels(dp + 1);
        rebuildPaths(this.styleIndex);
    }

    /**
     * Mode 8: a lead dash moves back and forth along the path while trailing dashes stack up
     * toward its end. Each follower leaps to its resting slot once the item ahead has passed the
     * middle of the space below the current bound. The icon branch does the same with icons.
     */
    public final void drawBouncingDots() {
        boolean simple = isSimpleStyle();
        int i = 0;
        if (simple) {
            this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
            Bitmap created = this.bitmap;
            Intrinsics.checkNotNull(created);
            this.canvas = new Canvas(created);
            float size = this.strokeWidth;
            // Dash and gap are both three strokeWidths; the leftover length is spread over the
            // gaps as in the other dash modes.
            float dash = size * 3;
            float gap = size * 3;
            PathMeasure measure = this.pathMeasure;
            Intrinsics.checkNotNull(measure);
            float length = measure.getLength();
            float period = dash + gap;
            float segmentCount = length / period;
            PathMeasure measure1 = this.pathMeasure;
            Intrinsics.checkNotNull(measure1);
            float adjustedGap = gap + measure1.getLength() % period / segmentCount;
            // The lead bounces: progress runs up to the length and back below 0, with forward
            // flipping one step after each end is crossed.
            if (this.forward) {
                float next = this.progress += this.stepSize;
                PathMeasure measure2 = this.pathMeasure;
                Intrinsics.checkNotNull(measure2);
                if (next >= measure2.getLength()) {
                    this.forward = false;
                }
            } else if ((this.progress -= this.stepSize) < 0.0F) {
                this.forward = true;
            }
            float current = this.progress;
            // The lead dash; near the end it can reach past the length, and drawSegment wraps the
            // excess to the start.
            drawSegment(current, current + dash, this.pathMeasure);
            PathMeasure measure2 = this.pathMeasure;
            Intrinsics.checkNotNull(measure2);
            // bound starts one slot past the length, so the first loop step brings it to the
            // length itself. Each later step lowers it by one slot of dash plus adjusted gap, and
            // limit allows at most segmentCount minus 1 followers.
            float bound = measure2.getLength() + dash + adjustedGap;
            float bounce = this.progress;
            int limit = (int) segmentCount - 1;
            // Each trailing dash bounces back from a bound that shrinks by one period per step.
            for (int step = 0; step < limit; step++) {
                bound = bound - dash - adjustedGap;
                // A follower appears only when the item ahead is past half of the current bound;
                // once one is hidden, all later ones are hidden too.
                if (!(bounce > bound / 2)) {
                    break;
                }
                float nextBound = bound - dash - adjustedGap;
                // Maps the gap between the item ahead and bound linearly onto the follower at
                // about twice the rate, resting at nextBound. With strokeWidth 10, length 1200 and
                // progress 900: dash and gap are 30 over 20 periods. The first follower sits at
                // 1200 - 2 * 1140 * 300 / 1200 = 630 and the second at about 173.7. The third is
                // hidden because 173.7 is not past 540.
                bounce = bound - 2 * nextBound * (bound - bounce) / bound;
                if (bounce >= nextBound) {
                    bounce = nextBound;
                }
                drawSegment(bounce, bounce + dash, this.pathMeasure);
            }
            float current1 = this.progress;
            // The secondary path uses the same progress and follower count, but bound starts from
            // the secondary length.
            drawSegment(current1, current1 + dash, this.secondaryMeasure);
            PathMeasure secondary = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary);
            float secondaryBound = secondary.getLength() + dash + adjustedGap;
            float secondaryBounce = this.progress;
            for (; i < limit; i++) {
                secondaryBound = secondaryBound - dash - adjustedGap;
                if (!(secondaryBounce > secondaryBound / 2)) {
                    break;
                }
                float nextBound = secondaryBound - dash - adjustedGap;
                secondaryBounce = secondaryBound - 2 * nextBound * (secondaryBound - secondaryBounce) / secondaryBound;
                if (secondaryBounce >= nextBound) {
                    secondaryBounce = nextBound;
                }
                drawSegment(secondaryBounce, secondaryBounce + dash, this.secondaryMeasure);
            }
            Bitmap result = this.bitmap;
            Intrinsics.checkNotNull(result);
            this.bitmapShader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            BitmapShader shader = this.bitmapShader;
            Intrinsics.checkNotNull(shader);
            SweepGradient gradient = this.sweepGradient;
            Intrinsics.checkNotNull(gradient);
            this.composeShader = new ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY);
            Paint paint = this.shaderPaint;
            Intrinsics.checkNotNull(paint);
            paint.setShader(this.composeShader);
            return;
        }
        // Icon branch: a slot is twice strokeWidth plus the spread leftover. spacing is that slot
        // minus one strokeWidth, so bound steps by size plus spacing, exactly one slot.
        if (this.icon != null) {
            this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
            Bitmap created = this.bitmap;
            Intrinsics.checkNotNull(created);
            this.canvas = new Canvas(created);
            if (this.forward) {
                float next = this.progress += this.stepSize;
                PathMeasure measure = this.pathMeasure;
                Intrinsics.checkNotNull(measure);
                if (next >= measure.getLength()) {
                    this.forward = false;
                }
            } else if ((this.progress -= this.stepSize) < 0.0F) {
                this.forward = true;
            }
            float size = this.strokeWidth;
            PathMeasure measure = this.pathMeasure;
            Intrinsics.checkNotNull(measure);
            float length = measure.getLength();
            float period = size + size;
            float segmentCount = length / period;
            PathMeasure measure1 = this.pathMeasure;
            Intrinsics.checkNotNull(measure1);
            float spacing = measure1.getLength() % period / segmentCount + size;
            // drawPointAt skips distances past the length, so the lead icon is missing for the one
            // frame where progress overshoots the end.
            drawPointAt(this.progress, this.pathMeasure);
            PathMeasure measure2 = this.pathMeasure;
            Intrinsics.checkNotNull(measure2);
            float bound = measure2.getLength() + size + spacing;
            float bounce = this.progress;
            int limit = (int) segmentCount - 1;
            for (int step = 0; step < limit; step++) {
                bound = bound - size - spacing;
                if (!(bounce > bound / 2)) {
                    break;
                }
                float nextBound = bound - size - spacing;
                bounce = bound - 2 * nextBound * (bound - bounce) / bound;
                if (bounce >= nextBound) {
                    bounce = nextBound;
                }
                drawPointAt(bounce, this.pathMeasure);
            }
            drawPointAt(this.progress, this.secondaryMeasure);
            PathMeasure secondary = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary);
            float secondaryBound = secondary.getLength() + size + spacing;
            float secondaryBounce = this.progress;
            for (; i < limit; i++) {
                secondaryBound = secondaryBound - size - spacing;
                if (!(secondaryBounce > secondaryBound / 2)) {
                    break;
                }
                float nextBound = secondaryBound - size - spacing;
                secondaryBounce = secondaryBound - 2 * nextBound * (secondaryBound - secondaryBounce) / secondaryBound;
                if (secondaryBounce >= nextBound) {
                    secondaryBounce = nextBound;
                }
                drawPointAt(secondaryBounce, this.secondaryMeasure);
            }
            Bitmap result = this.bitmap;
            Intrinsics.checkNotNull(result);
            this.bitmapShader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            BitmapShader shader = this.bitmapShader;
            Intrinsics.checkNotNull(shader);
            SweepGradient gradient = this.sweepGradient;
            Intrinsics.checkNotNull(gradient);
            this.composeShader = new ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY);
            Paint paint = this.shaderPaint;
            Intrinsics.checkNotNull(paint);
            paint.setShader(this.composeShader);
            return;
        }
    }

    /**
     * Draws icon centered at the given distance in a strokeWidth square. Distances past the length
     * are skipped, and getPosTan pins negative ones to the start. Nothing is drawn when icon is
     * null.
     */
    public final void drawPointAt(float distance, PathMeasure measure) {
        Intrinsics.checkNotNull(measure);
        if (distance <= measure.getLength()) {
            measure.getPosTan(distance, this.position, null);
            Canvas target = this.canvas;
            Intrinsics.checkNotNull(target);
            target.save();
            Drawable drawable = this.icon;
            if (drawable != null) {
                float[] point = this.position;
                float centerX = point[0];
                float iconSize = this.strokeWidth;
                float centerY = point[1];
                drawable.setBounds((int) (centerX - iconSize / 2.0F), (int) (centerY - iconSize / 2.0F),
                        (int) (centerX - iconSize / 2.0F + iconSize), (int) (centerY - iconSize / 2.0F + iconSize));
            }
            VectorDrawableCompat iconDrawable = this.icon;
            if (iconDrawable != null) {
                Canvas drawTarget = this.canvas;
                Intrinsics.checkNotNull(drawTarget);
                iconDrawable.draw(drawTarget);
            }
            Canvas restoreTarget = this.canvas;
            Intrinsics.checkNotNull(restoreTarget);
            restoreTarget.restore();
        }
    }

    /**
     * Mode 0, no motion along the path. Icon styles place icons at the shared spacing from
     * distance 0 on both paths, and the simple style strokes both whole paths. The mask is still
     * rebuilt every frame, and only the gradient rotation in drawFrame changes.
     */
    public final void drawStatic() {
        if (!isSimpleStyle()) {
            this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
            Bitmap created = this.bitmap;
            Intrinsics.checkNotNull(created);
            this.canvas = new Canvas(created);
            float size = this.strokeWidth;
            PathMeasure measure = this.pathMeasure;
            Intrinsics.checkNotNull(measure);
            float length = measure.getLength();
            float period = size + size;
            PathMeasure measure1 = this.pathMeasure;
            Intrinsics.checkNotNull(measure1);
            float step = measure1.getLength() % period / (length / period) + size + size;
            this.drawPosition = 0.0F;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.pathMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                PathMeasure pointMeasure = this.pathMeasure;
                Intrinsics.checkNotNull(pointMeasure);
                pointMeasure.getPosTan(this.drawPosition, this.position, null);
                Canvas target = this.canvas;
                Intrinsics.checkNotNull(target);
                target.save();
                // This branch has no icon guard: with icon null the loops still run and draw
                // nothing, and the shader is still rebuilt.
                Drawable drawable = this.icon;
                if (drawable != null) {
                    float[] point = this.position;
                    float centerX = point[0];
                    float iconSize = this.strokeWidth;
                    float centerY = point[1];
                    drawable.setBounds((int) (centerX - iconSize / 2.0F), (int) (centerY - iconSize / 2.0F),
                            (int) (centerX - iconSize / 2.0F + iconSize), (int) (centerY - iconSize / 2.0F + iconSize));
                }
                VectorDrawableCompat iconDrawable = this.icon;
                if (iconDrawable != null) {
                    Canvas drawTarget = this.canvas;
                    Intrinsics.checkNotNull(drawTarget);
                    iconDrawable.draw(drawTarget);
                }
                Canvas restoreTarget = this.canvas;
                Intrinsics.checkNotNull(restoreTarget);
                restoreTarget.restore();
                this.drawPosition += step;
            }
            float secondarySize = this.strokeWidth;
            PathMeasure secondary = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary);
            float secondaryLength = secondary.getLength();
            float secondaryPeriod = size + secondarySize;
            PathMeasure secondary1 = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary1);
            float secondaryStep = size + (secondarySize + secondary1.getLength() % secondaryPeriod / (secondaryLength / secondaryPeriod));
            this.drawPosition = 0.0F;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.secondaryMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                PathMeasure pointMeasure = this.secondaryMeasure;
                Intrinsics.checkNotNull(pointMeasure);
                pointMeasure.getPosTan(this.drawPosition, this.position, null);
                Canvas target = this.canvas;
                Intrinsics.checkNotNull(target);
                target.save();
                Drawable drawable = this.icon;
                if (drawable != null) {
                    float[] point = this.position;
                    float centerX = point[0];
                    float iconSize = this.strokeWidth;
                    float centerY = point[1];
                    drawable.setBounds((int) (centerX - iconSize / 2.0F), (int) (centerY - iconSize / 2.0F),
                            (int) (centerX - iconSize / 2.0F + iconSize), (int) (centerY - iconSize / 2.0F + iconSize));
                }
                VectorDrawableCompat iconDrawable = this.icon;
                if (iconDrawable != null) {
                    Canvas drawTarget = this.canvas;
                    Intrinsics.checkNotNull(drawTarget);
                    iconDrawable.draw(drawTarget);
                }
                Canvas restoreTarget = this.canvas;
                Intrinsics.checkNotNull(restoreTarget);
                restoreTarget.restore();
                this.drawPosition += secondaryStep;
            }
            Bitmap result = this.bitmap;
            Intrinsics.checkNotNull(result);
            this.bitmapShader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            BitmapShader shader = this.bitmapShader;
            Intrinsics.checkNotNull(shader);
            SweepGradient gradient = this.sweepGradient;
            Intrinsics.checkNotNull(gradient);
            this.composeShader = new ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY);
            Paint paint = this.shaderPaint;
            Intrinsics.checkNotNull(paint);
            paint.setShader(this.composeShader);
            return;
        }
        this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
        Bitmap created = this.bitmap;
        Intrinsics.checkNotNull(created);
        this.canvas = new Canvas(created);
        this.canvas.save();
        // fillPaint is set to stroke and left that way; the other users set their own style before
        // drawing.
        this.fillPaint.setStrokeWidth(this.strokeWidth);
        this.fillPaint.setStyle(Paint.Style.STROKE);
        Canvas primaryTarget = this.canvas;
        if (primaryTarget != null) {
            Path path = this.primaryPath;
            Intrinsics.checkNotNull(path);
            primaryTarget.drawPath(path, this.fillPaint);
        }
        Canvas secondaryTarget = this.canvas;
        if (secondaryTarget != null) {
            Path path2 = this.secondaryPath;
            Intrinsics.checkNotNull(path2);
            secondaryTarget.drawPath(path2, this.fillPaint);
        }
        Canvas restoreTarget = this.canvas;
        if (restoreTarget != null) {
            restoreTarget.restore();
        }
        Bitmap result = this.bitmap;
        Intrinsics.checkNotNull(result);
        this.bitmapShader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        BitmapShader shader = this.bitmapShader;
        Intrinsics.checkNotNull(shader);
        SweepGradient gradient = this.sweepGradient;
        Intrinsics.checkNotNull(gradient);
        this.composeShader = new ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY);
        Paint paint = this.shaderPaint;
        Intrinsics.checkNotNull(paint);
        paint.setShader(this.composeShader);
    }

    /**
     * Phase 2 of mode 6: progress counts down by stepSize and the drawn part shrinks toward the
     * start. On the frame progress would go below 0 it is clamped to 0 and true is returned. That
     * return comes before the shader rebuild, so shaderPaint keeps the previous mask.
     */
    public final boolean drawReverseTrail() {
        if (isSimpleStyle()) {
            this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
            Bitmap created = this.bitmap;
            Intrinsics.checkNotNull(created);
            this.canvas = new Canvas(created);
            float size = this.strokeWidth;
            float dash = size;
            float gap = size * 2;
            float next = this.progress - this.stepSize;
            this.progress = next;
            if (next < 0.0F) {
                this.progress = 0.0F;
                return true;
            }
            // Unlike the other dash modes, the step here is exactly three strokeWidths with no
            // leftover correction, and the secondary path reuses the same step.
            float step = gap + dash;
            // The phase follows progress, so the dashes slide back as it shrinks, and only those
            // that start before progress are drawn.
            this.drawPosition = next % step;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.pathMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                float start = this.drawPosition;
                if (start < this.progress) {
                    drawSegment(start, start + dash, this.pathMeasure);
                }
                this.drawPosition += step;
            }
            this.drawPosition = this.progress % step;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.secondaryMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                float start = this.drawPosition;
                if (start < this.progress) {
                    drawSegment(start, start + dash, this.secondaryMeasure);
                }
                this.drawPosition += step;
            }
            Bitmap result = this.bitmap;
            Intrinsics.checkNotNull(result);
            this.bitmapShader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            BitmapShader shader = this.bitmapShader;
            Intrinsics.checkNotNull(shader);
            SweepGradient gradient = this.sweepGradient;
            Intrinsics.checkNotNull(gradient);
            this.composeShader = new ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY);
            Paint paint = this.shaderPaint;
            Intrinsics.checkNotNull(paint);
            paint.setShader(this.composeShader);
            return false;
        }
        if (this.icon != null) {
            this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
            Bitmap created = this.bitmap;
            Intrinsics.checkNotNull(created);
            this.canvas = new Canvas(created);
            if ((this.progress -= this.stepSize) < 0.0F) {
                this.progress = 0.0F;
                return true;
            }
            // Icon branch: icons sit at fixed points starting at two thirds of strokeWidth and
            // then every two strokeWidths, and those past progress disappear as it shrinks. With
            // strokeWidth 30 the points are 20, 80, 140 and so on.
            float size = this.strokeWidth;
            this.drawPosition = size * 2 / 3;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.pathMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                if (this.drawPosition <= this.progress) {
                    PathMeasure pointMeasure = this.pathMeasure;
                    Intrinsics.checkNotNull(pointMeasure);
                    pointMeasure.getPosTan(this.drawPosition, this.position, null);
                    Canvas target = this.canvas;
                    Intrinsics.checkNotNull(target);
                    target.save();
                    Drawable drawable = this.icon;
                    if (drawable != null) {
                        float[] point = this.position;
                        float centerX = point[0];
                        float iconSize = this.strokeWidth;
                        float centerY = point[1];
                        drawable.setBounds((int) (centerX - iconSize / 2.0F), (int) (centerY - iconSize / 2.0F),
                                (int) (centerX - iconSize / 2.0F + iconSize), (int) (centerY - iconSize / 2.0F + iconSize));
                    }
                    VectorDrawableCompat iconDrawable = this.icon;
                    if (iconDrawable != null) {
                        Canvas drawTarget = this.canvas;
                        Intrinsics.checkNotNull(drawTarget);
                        iconDrawable.draw(drawTarget);
                    }
                    Canvas restoreTarget = this.canvas;
                    Intrinsics.checkNotNull(restoreTarget);
                    restoreTarget.restore();
                }
                this.drawPosition += this.strokeWidth * 2;
            }
            this.drawPosition = this.strokeWidth * 2 / 3;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.secondaryMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                if (this.drawPosition <= this.progress) {
                    PathMeasure pointMeasure = this.secondaryMeasure;
                    Intrinsics.checkNotNull(pointMeasure);
                    pointMeasure.getPosTan(this.drawPosition, this.position, null);
                    Canvas target = this.canvas;
                    Intrinsics.checkNotNull(target);
                    target.save();
                    Drawable drawable = this.icon;
                    if (drawable != null) {
                        float[] point = this.position;
                        float centerX = point[0];
                        float iconSize = this.strokeWidth;
                        float centerY = point[1];
                        drawable.setBounds((int) (centerX - iconSize / 2.0F), (int) (centerY - iconSize / 2.0F),
                                (int) (centerX - iconSize / 2.0F + iconSize), (int) (centerY - iconSize / 2.0F + iconSize));
                    }
                    VectorDrawableCompat iconDrawable = this.icon;
                    if (iconDrawable != null) {
                        Canvas drawTarget = this.canvas;
                        Intrinsics.checkNotNull(drawTarget);
                        iconDrawable.draw(drawTarget);
                    }
                    Canvas restoreTarget = this.canvas;
                    Intrinsics.checkNotNull(restoreTarget);
                    restoreTarget.restore();
                }
                this.drawPosition += this.strokeWidth * 2;
            }
            Bitmap result = this.bitmap;
            Intrinsics.checkNotNull(result);
            this.bitmapShader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            BitmapShader shader = this.bitmapShader;
            Intrinsics.checkNotNull(shader);
            SweepGradient gradient = this.sweepGradient;
            Intrinsics.checkNotNull(gradient);
            this.composeShader = new ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY);
            Paint paint = this.shaderPaint;
            Intrinsics.checkNotNull(paint);
            paint.setShader(this.composeShader);
            return false;
        }
        // Icon style without an icon: false is returned, so stepStateMachine stays in phase 2.
        return false;
    }

    /**
     * Mode 2 with wrap false, and phase 1 of mode 6 with wrap true: the full dash pattern covering
     * the path slides forward until progress reaches the length, then slides back. With wrap,
     * going below 0 on the way back sets progress to the length and returns true without drawing.
     * Without wrap the pattern just turns and moves forward again.
     */
    public final boolean drawLoopingTrail(boolean wrap) {
        if (isSimpleStyle()) {
            this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
            Bitmap created = this.bitmap;
            Intrinsics.checkNotNull(created);
            this.canvas = new Canvas(created);
            if (this.forward) {
                float next = this.progress += this.stepSize;
                PathMeasure measure = this.pathMeasure;
                Intrinsics.checkNotNull(measure);
                if (next >= measure.getLength()) {
                    this.forward = false;
                }
            } else if ((this.progress -= this.stepSize) < 0.0F) {
                // Without wrap, progress stays negative for this frame. Java's remainder keeps the
                // sign, so the first dash starts below 0 and getSegment clamps it. With
                // strokeWidth 10, progress -4 and step 30.3, a dash spans -4 to 6 and is drawn as
                // 0 to 6.
                this.forward = true;
                if (wrap) {
                    PathMeasure measure = this.pathMeasure;
                    Intrinsics.checkNotNull(measure);
                    this.progress = measure.getLength();
                    // This early return skips the shader rebuild, so the previous frame's mask
                    // stays on shaderPaint for this frame.
                    return true;
                }
            }
            float size = this.strokeWidth;
            float dash = size;
            float gap = size * 2;
            PathMeasure measure = this.pathMeasure;
            Intrinsics.checkNotNull(measure);
            float length = measure.getLength();
            float period = dash + gap;
            PathMeasure measure1 = this.pathMeasure;
            Intrinsics.checkNotNull(measure1);
            float adjustedGap = gap + measure1.getLength() % period / (length / period);
            float current = this.progress;
            float step = adjustedGap + dash;
            this.drawPosition = current % step;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.pathMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                float start = this.drawPosition;
                // Every dash is drawn with no cut-off at progress, so the whole path stays
                // patterned and only the phase moves.
                drawSegment(start, start + dash, this.pathMeasure);
                this.drawPosition += step;
            }
            float secondaryGap = this.strokeWidth * 2;
            PathMeasure secondary = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary);
            float secondaryLength = secondary.getLength();
            float secondaryPeriod = dash + secondaryGap;
            PathMeasure secondary1 = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary1);
            float adjustedSecondaryGap = secondaryGap + secondary1.getLength() % secondaryPeriod / (secondaryLength / secondaryPeriod);
            float current1 = this.progress;
            float secondaryStep = adjustedSecondaryGap + dash;
            this.drawPosition = current1 % secondaryStep;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.secondaryMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                float start = this.drawPosition;
                drawSegment(start, start + dash, this.secondaryMeasure);
                this.drawPosition += secondaryStep;
            }
            Bitmap result = this.bitmap;
            Intrinsics.checkNotNull(result);
            this.bitmapShader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            BitmapShader shader = this.bitmapShader;
            Intrinsics.checkNotNull(shader);
            SweepGradient gradient = this.sweepGradient;
            Intrinsics.checkNotNull(gradient);
            this.composeShader = new ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY);
            Paint paint = this.shaderPaint;
            Intrinsics.checkNotNull(paint);
            paint.setShader(this.composeShader);
            return false;
        }
        // Icon branch: the same back-and-forth motion, with every icon on the shared spacing drawn
        // at each frame.
        if (this.icon != null) {
            this.bitmap = Bitmap.createBitmap(getHostWidth(), getHostHeight(), Bitmap.Config.ARGB_8888);
            Bitmap created = this.bitmap;
            Intrinsics.checkNotNull(created);
            this.canvas = new Canvas(created);
            if (this.forward) {
                float next = this.progress += this.stepSize;
                PathMeasure measure = this.pathMeasure;
                Intrinsics.checkNotNull(measure);
                if (next >= measure.getLength()) {
                    this.forward = false;
                }
            } else if ((this.progress -= this.stepSize) < 0.0F) {
                this.forward = true;
                if (wrap) {
                    PathMeasure measure = this.pathMeasure;
                    Intrinsics.checkNotNull(measure);
                    this.progress = measure.getLength();
                    return true;
                }
            }
            float size = this.strokeWidth;
            PathMeasure measure = this.pathMeasure;
            Intrinsics.checkNotNull(measure);
            float length = measure.getLength();
            float period = size + size;
            PathMeasure measure1 = this.pathMeasure;
            Intrinsics.checkNotNull(measure1);
            float step = measure1.getLength() % period / (length / period) + size + size;
            this.drawPosition = this.progress % step;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.pathMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                PathMeasure pointMeasure = this.pathMeasure;
                Intrinsics.checkNotNull(pointMeasure);
                pointMeasure.getPosTan(this.drawPosition, this.position, null);
                Canvas target = this.canvas;
                Intrinsics.checkNotNull(target);
                target.save();
                Drawable drawable = this.icon;
                if (drawable != null) {
                    float[] point = this.position;
                    float centerX = point[0];
                    float iconSize = this.strokeWidth;
                    float centerY = point[1];
                    drawable.setBounds((int) (centerX - iconSize / 2.0F), (int) (centerY - iconSize / 2.0F),
                            (int) (centerX - iconSize / 2.0F + iconSize), (int) (centerY - iconSize / 2.0F + iconSize));
                }
                VectorDrawableCompat iconDrawable = this.icon;
                if (iconDrawable != null) {
                    Canvas drawTarget = this.canvas;
                    Intrinsics.checkNotNull(drawTarget);
                    iconDrawable.draw(drawTarget);
                }
                Canvas restoreTarget = this.canvas;
                Intrinsics.checkNotNull(restoreTarget);
                restoreTarget.restore();
                this.drawPosition += step;
            }
            float secondarySize = this.strokeWidth;
            PathMeasure secondary = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary);
            float secondaryLength = secondary.getLength();
            float secondaryPeriod = size + secondarySize;
            PathMeasure secondary1 = this.secondaryMeasure;
            Intrinsics.checkNotNull(secondary1);
            float secondaryStep = size + (secondarySize + secondary1.getLength() % secondaryPeriod / (secondaryLength / secondaryPeriod));
            this.drawPosition = this.progress % secondaryStep;
            while (true) {
                float distance = this.drawPosition;
                PathMeasure loopMeasure = this.secondaryMeasure;
                Intrinsics.checkNotNull(loopMeasure);
                if (!(distance < loopMeasure.getLength())) {
                    break;
                }
                PathMeasure pointMeasure = this.secondaryMeasure;
                Intrinsics.checkNotNull(pointMeasure);
                pointMeasure.getPosTan(this.drawPosition, this.position, null);
                Canvas target = this.canvas;
                Intrinsics.checkNotNull(target);
                target.save();
                Drawable drawable = this.icon;
                if (drawable != null) {
                    float[] point = this.position;
                    float centerX = point[0];
                    float iconSize = this.strokeWidth;
                    float centerY = point[1];
                    drawable.setBounds((int) (centerX - iconSize / 2.0F), (int) (centerY - iconSize / 2.0F),
                            (int) (centerX - iconSize / 2.0F + iconSize), (int) (centerY - iconSize / 2.0F + iconSize));
                }
                VectorDrawableCompat iconDrawable = this.icon;
                if (iconDrawable != null) {
                    Canvas drawTarget = this.canvas;
                    Intrinsics.checkNotNull(drawTarget);
                    iconDrawable.draw(drawTarget);
                }
                Canvas restoreTarget = this.canvas;
                Intrinsics.checkNotNull(restoreTarget);
                restoreTarget.restore();
                this.drawPosition += secondaryStep;
            }
            Bitmap result = this.bitmap;
            Intrinsics.checkNotNull(result);
            this.bitmapShader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            BitmapShader shader = this.bitmapShader;
            Intrinsics.checkNotNull(shader);
            SweepGradient gradient = this.sweepGradient;
            Intrinsics.checkNotNull(gradient);
            this.composeShader = new ComposeShader(shader, gradient, PorterDuff.Mode.MULTIPLY);
            Paint paint = this.shaderPaint;
            Intrinsics.checkNotNull(paint);
            paint.setShader(this.composeShader);
            return false;
        }
        // Icon style without an icon: false is returned, which keeps stepStateMachine in phase 1.
        return false;
    }

    /**
     * Empty holder reached through companion; it has no members besides its constructors.
     */
    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
