package com.hw.photomovie;

import com.hw.photomovie.model.PhotoSource;

/**
 * Stand-in for the PhotoMovie library's PhotoMovieFactory (builds a movie whose photos change with
 * the given transition): the transition only names the movie; no segment is built.
 */
public class PhotoMovieFactory {

    public enum PhotoMovieType {
        HORIZONTAL_TRANS, VERTICAL_TRANS, SCALE, GRADIENT, THAW, WINDOW
    }

    public static <T> PhotoMovie<T> generatePhotoMovie(PhotoSource photoSource, PhotoMovieType type) {
        return new PhotoMovie<>(photoSource);
    }
}
