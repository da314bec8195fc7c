package com.hw.photomovie;

import com.hw.photomovie.model.PhotoSource;

/**
 * Stand-in for the PhotoMovie library's PhotoMovie (the photos of a PhotoSource laid out as timed
 * segments): holds the source only.
 */
public class PhotoMovie<T> {

    private PhotoSource mPhotoSource;

    public PhotoMovie(PhotoSource photoSource) {
        mPhotoSource = photoSource;
    }
}
