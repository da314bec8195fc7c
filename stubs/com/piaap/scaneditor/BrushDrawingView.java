/*
 * Keeps each stroke as a Path plus its own Paint at the same index of two parallel lists, redrawn
 * in order on every onDraw; a move curves to the midpoint of the last two touch points, and a
 * cancelled gesture drops the stroke it began and reports it to the editor as not kept.
 */
package com.piaap.scaneditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Part of the stand-in for the photo-editor overlay library: the transparent canvas of a
 * {@link PhotoEditorView} that keeps every finished brush stroke. It takes touches only while
 * brush mode is on; each stroke keeps the colour, size and opacity set when it began.
 */
class BrushDrawingView extends View {
    private final ArrayList<Path> paths = new ArrayList<>();
    private final ArrayList<Paint> paints = new ArrayList<>();
    private boolean brushDrawingMode = false;
    private int brushColor = Color.BLACK;
    private float brushSize = 25f;
    private int opacity = 255;
    private Path currentPath;
    private float lastX, lastY;
    /**
     * Told when a stroke starts and ends, so it can count it and report it.
     */
    PhotoEditor editor;

    BrushDrawingView(Context context) {
        super(context);
    }

    void setBrushDrawingMode(boolean brushDrawingMode) {
        this.brushDrawingMode = brushDrawingMode;
    }

    void setBrushColor(int brushColor) {
        this.brushColor = brushColor;
    }

    void setBrushSize(float brushSize) {
        this.brushSize = brushSize;
    }

    void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(brushColor);
        paint.setAlpha(opacity);
        paint.setStrokeWidth(brushSize);
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!brushDrawingMode) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                paths.add(currentPath);
                paints.add(newPaint());
                lastX = x;
                lastY = y;
                if (editor != null) {
                    editor.onStrokeStarted();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentPath != null) {
                    // A tap without a move still leaves a dot.
                    currentPath.lineTo(x + 0.1f, y + 0.1f);
                    currentPath = null;
                    if (editor != null) {
                        editor.onStrokeFinished(true);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    paths.remove(paths.size() - 1);
                    paints.remove(paints.size() - 1);
                    currentPath = null;
                    if (editor != null) {
                        editor.onStrokeFinished(false);
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
