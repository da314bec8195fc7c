package com.hw.photomovie.render;

import com.hw.photomovie.filter.IMovieFilter;
import com.hw.photomovie.segment.MovieSegment;

import java.util.List;

/**
 * Stand-in for the PhotoMovie library's MovieRenderer (draws the movie's frames on a painter T
 * through OpenGL): keeps the painter, the viewport and the chosen filter, and draws nothing.
 */
public abstract class MovieRenderer<T> {

    protected T mPainter;
    protected int mViewportLeft;
    protected int mViewportTop;
    protected int mViewportRight;
    protected int mViewportBottom;
    protected IMovieFilter mMovieFilter;

    public MovieRenderer<T> setPainter(T painter) {
        mPainter = painter;
        return this;
    }

    public void setMovieViewport(int l, int t, int r, int b) {
        mViewportLeft = l;
        mViewportTop = t;
        mViewportRight = r;
        mViewportBottom = b;
    }

    public abstract void drawFrame(int elapsedTime);

    /**
     * Would draw the movie frame at elapsedTime ms; this stand-in draws nothing.
     */
    public void drawMovieFrame(int elapsedTime) {
    }

    /**
     * The filter drawn over every frame; null for none.
     */
    public void setMovieFilter(IMovieFilter movieFilter) {
        mMovieFilter = movieFilter;
    }

    public IMovieFilter getMovieFilter() {
        return mMovieFilter;
    }

    public abstract void release(List<MovieSegment<T>> movieSegments);

    public abstract void release();
}
