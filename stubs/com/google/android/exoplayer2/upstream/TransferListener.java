package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer's TransferListener (2.11 API): used only as a return type of
 * BandwidthMeter.getTransferListener.
 */
public interface TransferListener {
}
