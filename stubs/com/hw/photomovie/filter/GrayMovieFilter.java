package com.hw.photomovie.filter;

/**
 * Stand-in for the PhotoMovie library's GrayMovieFilter (the gray look): applies nothing.
 */
public class GrayMovieFilter implements IMovieFilter {
}
