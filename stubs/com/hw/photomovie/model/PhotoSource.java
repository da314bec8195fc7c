package com.hw.photomovie.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PhotoMovie library's PhotoSource (the photos a movie is made of, in order):
 * holds its own copy of the list.
 */
public class PhotoSource {

    private List<PhotoData> mPhotoDataList;

    public PhotoSource(List<PhotoData> photoDataList) {
        mPhotoDataList = new ArrayList<>(photoDataList);
    }
}
