package com.hw.photomovie.player;

import android.content.Context;

import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.render.MovieRenderer;

/**
 * Stand-in for the PhotoMovie library's MoviePlayer (plays a PhotoMovie through a MovieRenderer on
 * a timer): start draws the first frame once, nothing runs on a timer.
 */
public class MoviePlayer {

    private MovieRenderer<?> mMovieRenderer;
    private PhotoMovie<?> mPhotoMovie;

    public MoviePlayer(Context context) {
    }

    public void setMovieRenderer(MovieRenderer<?> movieRenderer) {
        mMovieRenderer = movieRenderer;
    }

    public void setDataSource(PhotoMovie<?> photoMovie) {
        mPhotoMovie = photoMovie;
    }

    public void start() {
        if (mMovieRenderer != null && mPhotoMovie != null) {
            mMovieRenderer.drawFrame(0);
        }
    }

    public void pause() {
    }

    public void release() {
        if (mMovieRenderer != null) {
            mMovieRenderer.release();
        }
    }
}
