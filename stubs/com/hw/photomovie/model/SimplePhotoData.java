package com.hw.photomovie.model;

import android.content.Context;

/**
 * Stand-in for the PhotoMovie library's SimplePhotoData (a photo loaded from a uri): holds the uri,
 * loads nothing.
 */
public class SimplePhotoData extends PhotoData {

    public SimplePhotoData(Context context, String uri, int state) {
        super(uri, state);
    }
}
