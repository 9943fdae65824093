/*
 * Draws a horizontal seek bar from three tinted drawables: a background track, a progress image
 * clipped to progressBounds, and a thumb centered on the clip's moving edge, which is the right
 * edge in left-to-right locales and the left edge in right-to-left ones. Programmatic changes run
 * through a ValueAnimator whose updates set that edge and recompute currentStep, while touch drags
 * move the edge directly. onSizeChanged derives trackWidth and pixelsPerStep from the padding and
 * maxValue, so setMaxValue has to come before layout. onDraw reports currentStep to the
 * ValueChangeListener as steered by the fromUser, notifyPending, suppressNotify and redrawPending
 * flags.
 */
package com.fenvaro.edgebase.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Locale;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import unnamed.ColorRes;
import unnamed.R;

public class MarqueeSeekBarView extends View implements ValueAnimator.AnimatorUpdateListener {

    public interface OnSeekBarTouchListener {
    }
    
    public interface ValueChangeListener {
        void onValueChanged(int value, boolean fromUser, boolean isProgress);
    }

    /**
     * Target x of the moving edge in view pixels, computed from value before animating and set to
     * the edge itself while dragging.
     */
    public float thumbPosition;
    /**
     * Step count given to animateToValue or reached by a drag; it is not clamped to maxValue, only
     * the position derived from it is.
     */
    public int value;
    public int maxValue;
    /**
     * Factor that stretches the progress drawable's intrinsic width to trackWidth; computeBounds
     * applies it to both width and height.
     */
    public float unitScale;
    public boolean dragging;
    public boolean fromUser;
    public boolean enabled;
    /**
     * trackWidth / maxValue, set in onSizeChanged; a maxValue of 0 makes it infinite, or NaN when
     * trackWidth is also 0.
     */
    public float pixelsPerStep;
    /**
     * Clip rectangle for the progress drawable spanning the full view height; its moving edge is
     * the current progress position.
     */
    public RectF progressBounds;
    public Drawable progressBgDrawable;
    public Drawable progressDrawable;
    public Drawable thumbDrawable;
    public int trackWidth;
    public float touchDownX;
    public float deltaX;
    public int currentStep;
    /**
     * True when a touch event arrived since the last draw; passed as the listener's fromUser
     * argument and cleared after every draw.
     */
    public boolean notifyPending;
    /**
     * Starts true, is cleared by onMeasure and set again after each draw that reaches the listener
     * check; passed as the listener's isProgress argument.
     */
    public boolean suppressNotify;
    public boolean linked;
    /**
     * Makes the next onDraw skip the listener, so redraws caused by setLink or requestRedraw do
     * not report a change.
     */
    public boolean redrawPending;
    public ValueChangeListener valueChangeListener;
    public ValueAnimator valueAnimator;

    public MarqueeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPosition = 0.0F;
        value = 0;
        unitScale = 1.0F;
        dragging = false;
        fromUser = false;
        enabled = true;
        pixelsPerStep = 1.0F;
        progressBounds = new RectF();
        progressBgDrawable = null;
        progressDrawable = null;
        thumbDrawable = null;
        trackWidth = 0;
        touchDownX = 0.0F;
        deltaX = 0.0F;
        currentStep = 0;
        notifyPending = false;
        suppressNotify = true;
        linked = false;
        redrawPending = false;
        initView();
    }

    /**
     * Keeps a position within the track, [paddingStart, paddingStart + trackWidth], using
     * paddingEnd in right-to-left locales. Example: paddingStart 10 and trackWidth 200 turn 250
     * into 210 and 5 into 10.
     */
    public final float clampStart(float start) {
        if (isRtl()) {
            float pos = start + 0.0F;
            if (pos < getPaddingEnd()) {
                pos = getPaddingEnd();
            } else if (pos > trackWidth + getPaddingEnd()) {
                pos = trackWidth + getPaddingEnd();
            }
            return pos;
        }
        float pos = start + 0.0F;
        if (pos < getPaddingStart()) {
            pos = getPaddingStart();
        } else if (pos > trackWidth + getPaddingStart()) {
            pos = trackWidth + getPaddingStart();
        }
        return pos;
    }

    /**
     * Same clamp as clampStart applied to current + delta; with paddingStart 10 and trackWidth
     * 200, an edge at 205 moved by +12 stops at 210.
     */
    public final float clampOffset(float current, float delta) {
        if (isRtl()) {
            float pos = current + delta;
            if (pos < getPaddingEnd()) {
                pos = getPaddingEnd();
            } else if (pos > trackWidth + getPaddingEnd()) {
                pos = trackWidth + getPaddingEnd();
            }
            return pos;
        }
        float pos = current + delta;
        if (pos < getPaddingStart()) {
            pos = getPaddingStart();
        } else if (pos > trackWidth + getPaddingStart()) {
            pos = trackWidth + getPaddingStart();
        }
        return pos;
    }

    private int getSeekBarProgressColorBg() {
        return ContextCompat.getColor(getContext(), ColorRes.edge_color_marquee_seek_bar_bg);
    }

    private int getSeekBarProgressColorOff() {
        return ContextCompat.getColor(getContext(), ColorRes.edge_color_marquee_seek_bar_off);
    }

    private int getSeekBarProgressColorOn() {
        return ContextCompat.getColor(getContext(), ColorRes.edge_color_marquee_seek_bar_progress_on);
    }

    private int getSeekBarThumbColorOff() {
        return ContextCompat.getColor(getContext(), ColorRes.edge_color_marquee_seek_bar_off);
    }

    private int getSeekBarThumbColorOn() {
        return ContextCompat.getColor(getContext(), ColorRes.edge_color_marquee_seek_bar_thumb_on);
    }

    public final Drawable getTintedDrawable(int res, int color) {
        // mutate gives this drawable its own state, so tinting it does not recolor other users of
        // the same resource.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), res)).mutate();
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    public final void initView() {
    }

    /**
     * Direction comes from the default locale, not from the view's layout direction, and every
     * position formula branches on it.
     */
    public final boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    private void setNewValueAnim(float value) {
        if (isRtl()) {
            progressBounds.left = value;
            // Steps count from the right end of the track here: trackWidth 200, paddingEnd 10,
            // left 150 and pixelsPerStep 2 give rint(60 / 2) = 30.
            currentStep = (int) Math.rint((trackWidth + getPaddingEnd() - progressBounds.left) / pixelsPerStep);
        } else {
            progressBounds.right = value;
            // rint rounds halves to even: paddingStart 10, right 55 and pixelsPerStep 2 give 45 /
            // 2 = 22.5, stored as 22.
            currentStep = (int) Math.rint((progressBounds.right - getPaddingStart()) / pixelsPerStep);
        }
        invalidate();
    }

    public final void updateDrawables() {
        // Skipped before the view has a size, since all bounds depend on it; onSizeChanged calls
        // this again once sized.
        if (getWidth() > 0 && getHeight() > 0) {
            try {
                if (enabled && !linked) {
                    thumbDrawable = getTintedDrawable(R.drawable.marquee_seek_bar_thumb, getSeekBarThumbColorOn());
                } else {
                    thumbDrawable = getTintedDrawable(R.drawable.marquee_seek_bar_thumb, getSeekBarThumbColorOff());
                }
                if (enabled && !linked) {
                    progressDrawable = getTintedDrawable(R.drawable.marquee_seek_bar_progress, getSeekBarProgressColorOn());
                } else {
                    progressDrawable = getTintedDrawable(R.drawable.marquee_seek_bar_progress, getSeekBarProgressColorOff());
                }
                if (progressDrawable != null) {
                    // Example: trackWidth 300 over an intrinsic width of 100 gives a factor of 3.
                    unitScale = 1.0F * (float) trackWidth / (float) progressDrawable.getIntrinsicWidth();
                }
                // The background is the progress image in the background color with the same
                // bounds, so the clipped progress lies exactly over it.
                progressBgDrawable = getTintedDrawable(R.drawable.marquee_seek_bar_progress, getSeekBarProgressColorBg());
                if (progressDrawable != null) {
                    progressDrawable.setBounds(computeBounds(progressDrawable, unitScale));
                }
                if (progressBgDrawable != null) {
                    progressBgDrawable.setBounds(computeBounds(progressBgDrawable, unitScale));
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

        }
    }

    public boolean getLink() {
        return linked;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scales the intrinsic size by the factor, centers it in the view, then slides it so its left
     * edge sits at paddingStart. Example: view 400 x 60, intrinsic 100 x 20, factor 3 give 300 x
     * 60 centered at (50, 0, 350, 60); with paddingStart 20 the result is (20, 0, 320, 60).
     */
    public final Rect computeBounds(Drawable drawable, float size) {
        float width = (float) drawable.getIntrinsicWidth() * size;
        float height = (float) drawable.getIntrinsicHeight() * size;
        Rect bounds = new Rect(
                (int) (((float) getWidth() - width) / 2.0F),
                (int) (((float) getHeight() - height) / 2.0F),
                (int) (((float) getWidth() - width) / 2.0F + width),
                (int) (((float) getHeight() - height) / 2.0F + height));
        int paddingStart = getPaddingStart();
        return new Rect(paddingStart, bounds.top, bounds.right + paddingStart - bounds.left, bounds.bottom);
    }

    public void requestRedraw() {
        redrawPending = true;
        updateDrawables();
        invalidate();
    }

    /**
     * Example, left to right: paddingStart 10, pixelsPerStep 2 and value 30 give a target of 70;
     * value 150 gives 310, clamped to 210 while value stays 150.
     */
    public final void animateToValue(int value, boolean animate, boolean fromUser) {
        this.fromUser = fromUser;
        this.value = value;
        float old = thumbPosition;
        if (isRtl()) {
            thumbPosition = (float) (getPaddingEnd() + trackWidth) - (float) value * pixelsPerStep;
        } else {
            thumbPosition = (float) getPaddingStart() + (float) value * pixelsPerStep;
        }
        thumbPosition = clampStart(thumbPosition);
        // The old animator is cancelled and stripped of listeners so it cannot keep moving the
        // edge toward a stale target.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.removeAllListeners();
            valueAnimator = null;
        }
        valueAnimator = ValueAnimator.ofFloat(old, thumbPosition);
        // Zero duration when nothing moves or animate is false; the single update then jumps
        // straight to the target.
        valueAnimator.setDuration(old != thumbPosition && animate ? 500L : 0L);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(this);
        valueAnimator.start();
    }

    public static void animateTo(MarqueeSeekBarView seekBar, int value, boolean animate, boolean fromUser) {
        seekBar.animateToValue(value, animate, fromUser);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // A drag takes priority: a running animation is cancelled at its next frame instead of
        // moving the edge under the finger.
        if (dragging) {
            animation.cancel();
        } else {
            float value = (Float) animation.getAnimatedValue();
            setNewValueAnim(value);
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            if (progressBgDrawable != null) {
                progressBgDrawable.draw(canvas);
            }

            // The listener runs only outside flagged redraws and only for changes marked fromUser;
            // suppressNotify returns to true after every such check, so isProgress can be false
            // only at the first check after a measure pass.
            if (!redrawPending && valueChangeListener != null) {
                if (fromUser) {
                    valueChangeListener.onValueChanged(currentStep, notifyPending, suppressNotify);
                }
                suppressNotify = true;
            }

            notifyPending = false;
            // The clip shows only the part of the progress image between the track start and the
            // moving edge.
            if (progressDrawable != null) {
                canvas.save();
                canvas.clipRect(progressBounds);
                progressDrawable.draw(canvas);
                canvas.restore();
            }

            if (thumbDrawable != null) {
                // The thumb is centered horizontally on the moving edge and vertically in the
                // view: edge 100 and intrinsic width 24 give left 88 and right 112.
                if (isRtl()) {
                    thumbDrawable.setBounds(
                            (int) (progressBounds.left - (float) thumbDrawable.getIntrinsicWidth() / 2.0F),
                            (int) (((float) getHeight() - (float) thumbDrawable.getIntrinsicHeight()) / 2.0F),
                            (int) (progressBounds.left - (float) thumbDrawable.getIntrinsicWidth() / 2.0F + (float) thumbDrawable.getIntrinsicWidth()),
                            (int) (((float) getHeight() - (float) thumbDrawable.getIntrinsicHeight()) / 2.0F + (float) thumbDrawable.getIntrinsicHeight()));
                } else {
                    thumbDrawable.setBounds(
                            (int) (progressBounds.right - (float) thumbDrawable.getIntrinsicWidth() / 2.0F),
                            (int) (((float) getHeight() - (float) thumbDrawable.getIntrinsicHeight()) / 2.0F),
                            (int) (progressBounds.right - (float) thumbDrawable.getIntrinsicWidth() / 2.0F + (float) thumbDrawable.getIntrinsicWidth()),
                            (int) (((float) getHeight() - (float) thumbDrawable.getIntrinsicHeight()) / 2.0F + (float) thumbDrawable.getIntrinsicHeight()));
                }
                thumbDrawable.draw(canvas);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // Cleared even when drawing throws, so a later draw still reaches the listener.
            redrawPending = false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each measure pass arms the isProgress argument as false for the next listener check.
        suppressNotify = false;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The clip starts with zero width at the track start; the setNewValue call below moves the
        // edge to the position of value.
        progressBounds.top = 0.0F;
        progressBounds.bottom = (float) h;
        if (isRtl()) {
            progressBounds.left = (float) getWidth() - (float) getPaddingStart();
            progressBounds.right = (float) getWidth() - (float) getPaddingStart();
        } else {
            progressBounds.left = (float) getPaddingStart();
            progressBounds.right = (float) getPaddingStart();
        }

        trackWidth = getWidth() - getPaddingStart() - getPaddingEnd();
        // setMaxValue only stores the maximum, so a change made after this point takes effect at
        // the next size change.
        pixelsPerStep = 1.0F * (float) trackWidth / (float) maxValue;
        updateDrawables();
        if (isRtl()) {
            thumbPosition = (float) (getPaddingEnd() + trackWidth) - (float) value * pixelsPerStep;
        } else {
            thumbPosition = (float) getPaddingStart() + (float) value * pixelsPerStep;
        }

        thumbPosition = clampStart(thumbPosition);
        // Starts an animator from the target to that same target, so the edge jumps there and
        // currentStep follows.
        setNewValue(thumbPosition);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or linked views return false and consume no touch events.
        if (enabled && !linked) {
            notifyPending = true;
            float x = event.getX();
            fromUser = true;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    thumbDrawable = getTintedDrawable(R.drawable.marquee_seek_bar_thumb, getSeekBarThumbColorOn());
                    // The hit area spans one thumb width on each side of the edge: edge 100 and
                    // thumb width 24 accept x from 76 to 124.
                    float start = isRtl() ? progressBounds.left - (float) thumbDrawable.getIntrinsicWidth() : progressBounds.right - (float) thumbDrawable.getIntrinsicWidth();
                    float end = isRtl() ? progressBounds.left + (float) thumbDrawable.getIntrinsicWidth() : progressBounds.right + (float) thumbDrawable.getIntrinsicWidth();
                    if (x >= start && x <= end) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        touchDownX = x;
                        dragging = true;
                        invalidate();
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        // Not consuming ACTION_DOWN means the rest of this gesture is not
                        // delivered here, so ACTION_MOVE only arrives for drags that began on the
                        // thumb.
                        return false;
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // The delta is taken from the previous event, not from the down point, and
                    // touchDownX advances each time.
                    deltaX = x - touchDownX;
                    touchDownX = x;

                    if (isRtl()) {
                        thumbPosition = progressBounds.left = this.clampOffset(progressBounds.left, deltaX);
                    } else {
                        thumbPosition = progressBounds.right = this.clampOffset(progressBounds.right, deltaX);
                    }
                    if (isRtl()) {
                        currentStep = (int) Math.rint((trackWidth + getPaddingEnd() - progressBounds.left) / pixelsPerStep);
                    } else {
                        currentStep = (int) Math.rint((progressBounds.right - getPaddingStart()) / pixelsPerStep);
                    }
                    // The drag writes value directly, so getValue matches the step shown.
                    value = currentStep;
                    invalidate();
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    thumbDrawable = getTintedDrawable(R.drawable.marquee_seek_bar_thumb, getSeekBarThumbColorOn());
                    invalidate();
                    dragging = false;
                }
            }

            return true;
        }
        return false;
    }

    public void setEnable(boolean enable) {
        enabled = enable;
    }

    public void setInitProgress(int value) {
        // Posted to run later on the UI thread, with fromUser false so the animated change is not
        // reported to the listener.
        post(() -> animateTo(this, value, true, false));
    }

    public void setLink(boolean link) {
        linked = link;
        // Flagged so this redraw does not notify; drawables are rebuilt in the on or off colors.
        redrawPending = true;
        updateDrawables();
        invalidate();
    }

    public void setMaxValue(int value) {
        maxValue = value;
    }

    public void setNewValue(float targetPosition) {
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.removeAllListeners();
            valueAnimator = null;
        }
        valueAnimator = ValueAnimator.ofFloat(targetPosition, targetPosition);
        valueAnimator.setDuration(500L);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(this);
        valueAnimator.start();
    }

    public void setOnSeekBarChangeListener(ValueChangeListener listener) {
        valueChangeListener = listener;
    }

    public void setOnSeekBarTouchListener(OnSeekBarTouchListener listener) {
    }

    public void setProgress(int value) {
        // Jumps without animation and marks the change as from the user, so the following draws
        // report it to the listener.
        animateToValue(value, false, true);
    }
}
