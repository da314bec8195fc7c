/*
 * A trim control that maps millisecond values to x positions between two thumb-wide margins, and
 * maps x positions back to values. On touch-down it picks the nearer thumb. Each drag step moves
 * that thumb, clamped to the range and the minimum gap, and up or cancel clears the pick. Every
 * accepted change goes through onValuesChanged, which redraws and hands both values to the
 * listener. The setters use that same path but store their value as given. The playing line is
 * separate state that only affects drawing.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.briravik.effectlymusicandvideoeditorwitheffects.R;

/**
 * The editor's trim bar, drawn over the row of video frames. Values are in milliseconds from 0 to
 * the max value. The left and right thumbs mark the clip and stay at least the minimum gap apart
 * while dragged; the part outside them is dimmed. While the video plays, a thin line shows the
 * playing position. Every change of either thumb, dragged or set, is reported to the listener.
 */
public class VideoSliceSeekBar extends View {
    /**
     * Values of selectedThumb, returned by getSelectedThumb and compared in the touch handler.
     */
    public static final int SELECT_THUMB_NONE = 0;
    public static final int SELECT_THUMB_LEFT = 1;
    public static final int SELECT_THUMB_RIGHT = 2;

    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint statusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for both thumbs on every draw, so onDraw allocates no rectangle.
     */
    private final RectF rect = new RectF();
    /**
     * Sizes in pixels, fixed at construction from dp. thumbWidth is also the blank margin kept at
     * each end for the thumbs to hang into.
     */
    private final float thumbWidth;
    private final float frameHeight;
    /**
     * The farthest a touch-down may land from a thumb's centre and still grab it.
     */
    private final float touchArea;
    /**
     * Until setMaxValue is called, values run from 0 to 100 and the thumbs start at both ends.
     */
    private int maxValue = 100;
    private int progressMinDiff = 0;
    private int leftProgress = 0;
    private int rightProgress = 100;
    private int playingProgress = 0;
    private boolean isVideoStatusDisplay = false;
    private boolean isSliceBlocked = false;
    private int selectedThumb = SELECT_THUMB_NONE;
    private SeekBarChangeListener seekBarChangeListener;

    public VideoSliceSeekBar(Context context) {
        this(context, null);
    }

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSliceSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbWidth = dp(12);
        frameHeight = dp(3);
        touchArea = dp(24);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        statusPaint.setColor(Color.WHITE);
        statusPaint.setStrokeWidth(dp(2));
    }

    /**
     * Converts density-independent pixels to pixels with the current display metrics. At density
     * 3, dp(12) gives 36.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Called with both thumbs' values after every change.
     */
    public interface SeekBarChangeListener {
        void SeekBarValueChanged(int leftThumb, int rightThumb);
    }

    public void setSeekBarChangeListener(SeekBarChangeListener seekBarChangeListener) {
        this.seekBarChangeListener = seekBarChangeListener;
    }

    /**
     * Only redraws. A thumb already past the new maximum keeps its value and is not reported.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * Takes effect on the next drag step. Thumbs that are already closer than the new gap are not
     * moved apart.
     */
    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    /**
     * Stores the value without clamping and still reports it. Range and gap are enforced only
     * during drags.
     */
    public void setLeftProgress(int leftProgress) {
        this.leftProgress = leftProgress;
        onValuesChanged();
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public void setRightProgress(int rightProgress) {
        this.rightProgress = rightProgress;
        onValuesChanged();
    }

    /**
     * The thumb being dragged: {@link #SELECT_THUMB_LEFT}, {@link #SELECT_THUMB_RIGHT}, or
     * {@link #SELECT_THUMB_NONE} when no finger is down on one.
     */
    public int getSelectedThumb() {
        return selectedThumb;
    }

    /**
     * While blocked, the thumbs cannot be dragged.
     */
    public void setSliceBlocked(boolean isSliceBlocked) {
        this.isSliceBlocked = isSliceBlocked;
    }

    /**
     * Shows the playing-position line at the given time.
     */
    public void videoPlayingProgress(int progress) {
        isVideoStatusDisplay = true;
        playingProgress = progress;
        invalidate();
    }

    /**
     * Hides the playing-position line.
     */
    public void removeVideoStatusThumb() {
        isVideoStatusDisplay = false;
        invalidate();
    }

    /**
     * Redraw and report share one path, so the listener sees every change of either thumb, always
     * with both values.
     */
    private void onValuesChanged() {
        invalidate();
        if (seekBarChangeListener != null) {
            seekBarChangeListener.SeekBarValueChanged(leftProgress, rightProgress);
        }
    }

    /**
     * Example: width 300 and thumbWidth 36 leave 228 usable pixels, so value 50 of 100 lands at 36
     * + 114 = 150. A non-positive max puts every value on the left margin.
     */
    private float valueToX(int value) {
        float usable = getWidth() - 2 * thumbWidth;
        return thumbWidth + (maxValue <= 0 ? 0 : usable * value / maxValue);
    }

    /**
     * The inverse of valueToX, rounded and clamped to 0..maxValue. With the numbers above, x = 150
     * gives round(114 * 100 / 228) = 50, and a touch left of the margin gives 0. A view too narrow
     * for two thumbs returns 0.
     */
    private int xToValue(float x) {
        float usable = getWidth() - 2 * thumbWidth;
        if (usable <= 0) {
            return 0;
        }
        long value = Math.round((double) (x - thumbWidth) * maxValue / usable);
        return (int) Math.max(0, Math.min(maxValue, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Height defaults to 50 dp. An exact height from the layout replaces it, and an at-most
        // limit caps it.
        int height = resolveSize((int) dp(50), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float leftX = valueToX(leftProgress);
        float rightX = valueToX(rightProgress);
        int height = getHeight();
        // Each dimmed region runs from a margin to its thumb, so the margins themselves stay
        // undrawn.
        canvas.drawRect(thumbWidth, 0, leftX, height, dimPaint);
        canvas.drawRect(rightX, 0, getWidth() - thumbWidth, height, dimPaint);
        // Top and bottom strips of frameHeight join the two thumbs into a frame around the kept
        // part.
        canvas.drawRect(leftX, 0, rightX, frameHeight, framePaint);
        canvas.drawRect(leftX, height - frameHeight, rightX, height, framePaint);
        // Each thumb sits outside its value's x, so the kept span is the full stretch from leftX
        // to rightX. At 0 or at max, a thumb fills its margin.
        rect.set(leftX - thumbWidth, 0, leftX, height);
        canvas.drawRoundRect(rect, thumbWidth / 3, thumbWidth / 3, framePaint);
        rect.set(rightX, 0, rightX + thumbWidth, height);
        canvas.drawRoundRect(rect, thumbWidth / 3, thumbWidth / 3, framePaint);
        // Drawn last, so the line appears over both the dimming and the frame.
        if (isVideoStatusDisplay) {
            float playingX = valueToX(playingProgress);
            canvas.drawLine(playingX, 0, playingX, height, statusPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the parent handle the gesture, and this view receives none of its
        // later events.
        if (isSliceBlocked) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb within reach is taken. The left thumb hangs left of its value
                // and the right one right of it, so two thumbs at one value can still be told apart.
                float toLeft = Math.abs(x - (valueToX(leftProgress) - thumbWidth / 2));
                float toRight = Math.abs(x - (valueToX(rightProgress) + thumbWidth / 2));
                // Example with 36-pixel thumbs at x 36 and 264: the centres are 18 and 282. A
                // touch at 100 is 82 from the left centre, beyond a 72-pixel reach, so nothing is
                // grabbed and the rest of the gesture is not delivered here.
                if (Math.min(toLeft, toRight) > touchArea) {
                    selectedThumb = SELECT_THUMB_NONE;
                    return false;
                }
                // Equal distances go to the left thumb.
                if (toLeft <= toRight) {
                    selectedThumb = SELECT_THUMB_LEFT;
                } else {
                    selectedThumb = SELECT_THUMB_RIGHT;
                }
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag once a thumb is held.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int value = xToValue(x);
                if (selectedThumb == SELECT_THUMB_LEFT) {
                    // Example: with the right thumb at 5000 and a gap of 1000, a finger at 4500
                    // leaves the left thumb at 4000. The following max with 0 keeps it in range
                    // when the gap is larger than the right value.
                    value = Math.min(value, rightProgress - progressMinDiff);
                    value = Math.max(0, value);
                    // Unchanged values are not reported, so a finger held still does not repeat
                    // the callback.
                    if (value != leftProgress) {
                        leftProgress = value;
                        onValuesChanged();
                    }
                } else if (selectedThumb == SELECT_THUMB_RIGHT) {
                    value = Math.max(value, leftProgress + progressMinDiff);
                    value = Math.min(maxValue, value);
                    if (value != rightProgress) {
                        rightProgress = value;
                        onValuesChanged();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the pick makes getSelectedThumb report none once the finger lifts or
                // the gesture is taken away.
                selectedThumb = SELECT_THUMB_NONE;
                return true;
            default:
                // Other actions, such as extra pointers, are consumed with no effect.
                return true;
        }
    }
}
