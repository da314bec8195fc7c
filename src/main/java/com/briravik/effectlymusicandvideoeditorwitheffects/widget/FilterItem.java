package com.briravik.effectlymusicandvideoeditorwitheffects.widget;

import com.hw.photomovie.filter.IMovieFilter;

/**
 * One filter choice of the photo movie: the label shown and the filter it applies (null = none).
 */
public class FilterItem {

    private String name;
    private IMovieFilter filter;

    public FilterItem(String name, IMovieFilter filter) {
        this.name = name;
        this.filter = filter;
    }

    public String getName() {
        return name;
    }

    public IMovieFilter getFilter() {
        return filter;
    }
}
