package com.hw.photomovie.filter;

/**
 * Stand-in for the PhotoMovie library's SnowMovieFilter (the snow look): applies nothing.
 */
public class SnowMovieFilter implements IMovieFilter {
}
