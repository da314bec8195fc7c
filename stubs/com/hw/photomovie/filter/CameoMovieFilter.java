package com.hw.photomovie.filter;

/**
 * Stand-in for the PhotoMovie library's CameoMovieFilter (the cameo look): applies nothing.
 */
public class CameoMovieFilter implements IMovieFilter {
}
