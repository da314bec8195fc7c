package com.hw.photomovie.segment;

/**
 * Stand-in for the PhotoMovie library's MovieSegment (one timed part of a movie drawn on a painter
 * T): only the type is used here.
 */
public abstract class MovieSegment<T> {
}
