package com.briravik.effectlymusicandvideoeditorwitheffects.widget;

import com.hw.photomovie.PhotoMovieFactory;

/**
 * One transition choice of the photo movie: the label shown and the movie type it builds.
 */
public class TransferItem {

    private String name;
    private PhotoMovieFactory.PhotoMovieType type;

    public TransferItem(String name, PhotoMovieFactory.PhotoMovieType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public PhotoMovieFactory.PhotoMovieType getType() {
        return type;
    }
}
