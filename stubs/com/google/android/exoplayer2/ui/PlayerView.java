package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

/**
 * Stand-in for ExoPlayer UI's PlayerView (2.11 API): a plain FrameLayout that can sit in a layout
 * and remembers the player attached to it. It draws no video and has no controls.
 */
public class PlayerView extends FrameLayout {

    @Nullable
    private Player player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(@Nullable Player player) {
        this.player = player;
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }
}
