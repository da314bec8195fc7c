package com.hw.photomovie.filter;

/**
 * Stand-in for the PhotoMovie library's IMovieFilter (a GL shader drawn over each movie frame):
 * only the type is used here.
 */
public interface IMovieFilter {
}
