package com.hw.photomovie.model;

/**
 * Stand-in for the PhotoMovie library's PhotoData (one photo of a movie, by its uri): keeps the
 * uri and its state.
 */
public abstract class PhotoData {

    /**
     * The uri is a file on the device.
     */
    public static final int STATE_LOCAL = 3;

    protected String mUri;
    protected int mState;

    public PhotoData(String uri, int state) {
        mUri = uri;
        mState = state;
    }
}
