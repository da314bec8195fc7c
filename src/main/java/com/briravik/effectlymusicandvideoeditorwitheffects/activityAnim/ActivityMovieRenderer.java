/*
 * Movie renderer that paints onto an Activity. Setting the painter sizes the movie viewport to the
 * full display in pixels before passing the painter to the base class, and both release overloads
 * do nothing.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.activityAnim;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.hw.photomovie.render.MovieRenderer;
import com.hw.photomovie.segment.MovieSegment;

import java.util.List;

public class ActivityMovieRenderer extends MovieRenderer<Activity> {
    @Override
    public MovieRenderer<Activity> setPainter(Activity painter) {
        // For example, a 1080 by 2340 pixel display gives a viewport from (0,0) of that size.
        DisplayMetrics displayMetrics = painter.getResources().getDisplayMetrics();
        setMovieViewport(0,0,displayMetrics.widthPixels,displayMetrics.heightPixels);
        return super.setPainter(painter);
    }

    @Override
    public void drawFrame(int frameIndex) {
        // Draws the given frame index by passing it straight to the base class's frame drawing.
        drawMovieFrame(frameIndex);
    }

    @Override
    public void release(List<MovieSegment<Activity>> list) {

    }

    @Override
    public void release() {

    }
}
