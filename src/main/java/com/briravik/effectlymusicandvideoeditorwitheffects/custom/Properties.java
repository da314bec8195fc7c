package com.briravik.effectlymusicandvideoeditorwitheffects.custom;

/**
 * Receives changes to the brush the user draws with.
 */
public interface Properties {
    /**
     * The brush colour picked, as an ARGB value.
     */
    void onColorChanged(int colorCode);

    /**
     * The brush opacity, in percent.
     */
    void onOpacityChanged(int opacity);

    /**
     * The brush width, in pixels.
     */
    void onBrushSizeChanged(int brushSize);
}
