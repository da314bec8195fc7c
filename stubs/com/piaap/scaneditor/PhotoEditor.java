package com.piaap.scaneditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Stand-in for the photo-editor overlay library's PhotoEditor: puts text and emoji items on a
 * {@link PhotoEditorView}, draws brush strokes on it, and reports to {@link OnPhotoEditorListener}.
 * <p>
 * Each text or emoji item is a frame (the value handed to the listener as rootView) holding a
 * TextView and a small close button. A tap selects an item: its frame and close button show and,
 * for a text, onEditTextClickListener is called; a long press or a second tap within the
 * double-tap time asks to edit a text (onEditTextChangeListener). Items can be dragged, and texts
 * pinched to scale when the builder allows it. The close button removes the item. Every item and
 * every brush stroke counts as one added view.
 */
public class PhotoEditor {
    private static final String TEXT_TAG = "photo_editor_text";
    private static final String CLOSE_TAG = "photo_editor_close";

    private final Context context;
    private final PhotoEditorView parentView;
    private final BrushDrawingView brushDrawingView;
    private final boolean isTextPinchZoomable;
    private final ArrayList<View> addedViews = new ArrayList<>();
    private int brushStrokeCount = 0;
    private OnPhotoEditorListener onPhotoEditorListener;
    private View lastClickedView;
    private long lastClickTime;

    private PhotoEditor(Builder builder) {
        context = builder.context;
        parentView = builder.parentView;
        isTextPinchZoomable = builder.isTextPinchZoomable;
        brushDrawingView = parentView.brushDrawingView;
        brushDrawingView.editor = this;
    }

    /**
     * Builds a PhotoEditor for one PhotoEditorView.
     */
    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;
        private boolean isTextPinchZoomable = true;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
        }

        public Builder setPinchTextScalable(boolean textPinchZoomable) {
            isTextPinchZoomable = textPinchZoomable;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }

    /**
     * Emoji offered for {@link #addEmoji}: the emoticon block and a few common symbols.
     */
    public static ArrayList<String> getEmojis(Context context) {
        ArrayList<String> emojis = new ArrayList<>();
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            emojis.add(new String(Character.toChars(codePoint)));
        }
        int[] more = {0x1F44D, 0x1F44E, 0x1F44F, 0x1F44B, 0x1F64C, 0x1F525, 0x1F4AF, 0x1F389,
                0x1F381, 0x1F388, 0x1F31F, 0x2B50, 0x2764, 0x1F494, 0x1F496, 0x1F49C,
                0x1F308, 0x2600, 0x1F319, 0x1F340, 0x1F339, 0x1F436, 0x1F431, 0x1F984};
        for (int codePoint : more) {
            emojis.add(new String(Character.toChars(codePoint)));
        }
        return emojis;
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener onPhotoEditorListener) {
        this.onPhotoEditorListener = onPhotoEditorListener;
    }

    /**
     * While on, touches on the canvas draw strokes instead of reaching what lies under it.
     */
    public void setBrushDrawingMode(boolean brushDrawingMode) {
        brushDrawingView.setBrushDrawingMode(brushDrawingMode);
    }

    /**
     * Stroke width in pixels for the next strokes.
     */
    public void setBrushSize(float size) {
        brushDrawingView.setBrushSize(size);
    }

    public void setBrushColor(int color) {
        brushDrawingView.setBrushColor(color);
    }

    /**
     * Opacity of the next strokes in percent, 0 to 100.
     */
    public void setOpacity(int opacity) {
        brushDrawingView.setOpacity((int) (Math.max(0, Math.min(100, opacity)) * 255 / 100f));
    }

    /**
     * Adds a text in the middle of the view, white unless the style sets a colour.
     */
    public void addText(String text, TextStyleBuilder styleBuilder) {
        View rootView = createItemView(ViewType.TEXT);
        TextView textView = rootView.findViewWithTag(TEXT_TAG);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        textView.setTextColor(Color.WHITE);
        if (styleBuilder != null) {
            styleBuilder.applyStyle(textView);
        }
        addItem(rootView, ViewType.TEXT);
    }

    /**
     * Adds an emoji in the middle of the view.
     */
    public void addEmoji(String emojiName) {
        View rootView = createItemView(ViewType.EMOJI);
        TextView textView = rootView.findViewWithTag(TEXT_TAG);
        textView.setText(emojiName);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
        addItem(rootView, ViewType.EMOJI);
    }

    /**
     * Gives an added text new words and the style's colour and font. rootView is the view the
     * listener was handed; anything else is ignored.
     */
    public void editText(View rootView, String text, TextStyleBuilder styleBuilder) {
        if (rootView == null || !addedViews.contains(rootView)) {
            return;
        }
        TextView textView = rootView.findViewWithTag(TEXT_TAG);
        textView.setText(text);
        if (styleBuilder != null) {
            styleBuilder.applyStyle(textView);
        }
    }

    /**
     * Hides the selection frame and close button of every item.
     */
    public void clearHelperBox() {
        for (View view : addedViews) {
            setSelected(view, false);
        }
    }

    void onStrokeStarted() {
        if (onPhotoEditorListener != null) {
            onPhotoEditorListener.onStartViewChangeListener(ViewType.BRUSH_DRAWING);
        }
    }

    void onStrokeFinished(boolean kept) {
        if (kept) {
            brushStrokeCount++;
        }
        if (onPhotoEditorListener != null) {
            if (kept) {
                onPhotoEditorListener.onAddViewListener(ViewType.BRUSH_DRAWING, addedCount());
            }
            onPhotoEditorListener.onStopViewChangeListener(ViewType.BRUSH_DRAWING);
        }
    }

    private int addedCount() {
        return addedViews.size() + brushStrokeCount;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private View createItemView(ViewType viewType) {
        FrameLayout rootView = new FrameLayout(context);
        int padding = dp(12);
        rootView.setPadding(padding, padding, padding, padding);
        TextView textView = new TextView(context);
        textView.setTag(TEXT_TAG);
        textView.setGravity(Gravity.CENTER);
        rootView.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView closeView = new ImageView(context);
        closeView.setTag(CLOSE_TAG);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeView.setVisibility(View.GONE);
        closeView.setOnClickListener(v -> removeItem(rootView, viewType));
        rootView.addView(closeView, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.START));

        rootView.setOnClickListener(v -> onItemClicked(rootView, viewType));
        rootView.setOnLongClickListener(v -> {
            if (viewType == ViewType.TEXT && onPhotoEditorListener != null) {
                onPhotoEditorListener.onEditTextChangeListener(rootView, textView.getText().toString(), textView.getCurrentTextColor());
            }
            return true;
        });
        rootView.setOnTouchListener(new MoveListener(viewType, viewType == ViewType.TEXT && isTextPinchZoomable));
        return rootView;
    }

    private void addItem(View rootView, ViewType viewType) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentView.addView(rootView, params);
        addedViews.add(rootView);
        if (onPhotoEditorListener != null) {
            onPhotoEditorListener.onAddViewListener(viewType, addedCount());
        }
    }

    private void removeItem(View rootView, ViewType viewType) {
        if (addedViews.remove(rootView)) {
            parentView.removeView(rootView);
            if (lastClickedView == rootView) {
                lastClickedView = null;
            }
            if (onPhotoEditorListener != null) {
                onPhotoEditorListener.onRemoveViewListener(viewType, addedCount());
            }
        }
    }

    private void onItemClicked(View rootView, ViewType viewType) {
        long now = SystemClock.uptimeMillis();
        boolean isDoubleTap = rootView == lastClickedView && now - lastClickTime <= ViewConfiguration.getDoubleTapTimeout();
        lastClickedView = rootView;
        lastClickTime = isDoubleTap ? 0 : now;
        clearHelperBox();
        setSelected(rootView, true);
        if (viewType == ViewType.TEXT && onPhotoEditorListener != null) {
            TextView textView = rootView.findViewWithTag(TEXT_TAG);
            String text = textView.getText().toString();
            if (isDoubleTap) {
                onPhotoEditorListener.onEditTextChangeListener(rootView, text, textView.getCurrentTextColor());
            } else {
                onPhotoEditorListener.onEditTextClickListener(rootView, text, textView.getCurrentTextColor());
            }
        }
    }

    private void setSelected(View rootView, boolean selected) {
        if (selected) {
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.TRANSPARENT);
            frame.setStroke(dp(1), Color.WHITE, dp(4), dp(3));
            rootView.setBackground(frame);
        } else {
            rootView.setBackground(null);
        }
        rootView.findViewWithTag(CLOSE_TAG).setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves an item with one finger and, if allowed, scales it with two. It lets the touch go on
     * to the item's click and long-press handling, but cancels the long press once the item moves.
     */
    private class MoveListener implements View.OnTouchListener {
        private final ViewType viewType;
        private final ScaleGestureDetector scaleDetector;
        private final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        private float downRawX, downRawY, startTranslationX, startTranslationY;
        private boolean moved;

        MoveListener(ViewType viewType, boolean scalable) {
            this.viewType = viewType;
            this.scaleDetector = scalable ? new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener()) : null;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (scaleDetector != null) {
                scaleDetector.onTouchEvent(event);
                if (scaleDetector.isInProgress()) {
                    float scale = Math.max(0.3f, Math.min(6f, view.getScaleX() * scaleDetector.getScaleFactor()));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    moved = true;
                    view.cancelLongPress();
                    return true;
                }
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    startTranslationX = view.getTranslationX();
                    startTranslationY = view.getTranslationY();
                    moved = false;
                    if (onPhotoEditorListener != null) {
                        onPhotoEditorListener.onStartViewChangeListener(viewType);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    if (moved || Math.hypot(dx, dy) > touchSlop) {
                        moved = true;
                        view.cancelLongPress();
                        view.setTranslationX(startTranslationX + dx);
                        view.setTranslationY(startTranslationY + dy);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (onPhotoEditorListener != null) {
                        onPhotoEditorListener.onStopViewChangeListener(viewType);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }
}
