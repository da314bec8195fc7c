package com.google.android.exoplayer2.upstream;

import android.os.Handler;

import androidx.annotation.Nullable;

/**
 * Stand-in for ExoPlayer's BandwidthMeter interface (2.11 API): estimates the available
 * bandwidth and notifies registered listeners.
 */
public interface BandwidthMeter {

    /**
     * Receives bandwidth samples.
     */
    interface EventListener {
    }

    long getBitrateEstimate();

    @Nullable
    TransferListener getTransferListener();

    void addEventListener(Handler eventHandler, EventListener eventListener);

    void removeEventListener(EventListener eventListener);
}
