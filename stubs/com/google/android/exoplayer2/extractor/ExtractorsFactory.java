package com.google.android.exoplayer2.extractor;

/**
 * Stand-in for ExoPlayer's ExtractorsFactory (2.11 API): the type that supplies container
 * extractors to a media source. The stand-in extracts nothing.
 */
public interface ExtractorsFactory {
}
