package com.briravik.effectlymusicandvideoeditorwitheffects.custom;

/**
 * The editor's trim range as the trim bar last reported it, in milliseconds.
 */
public class VideoPlayerState {
    private int start;
    private int stop;

    public void setStart(int start) {
        this.start = start;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }
}
