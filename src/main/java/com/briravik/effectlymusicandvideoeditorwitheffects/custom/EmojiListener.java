/*
 * Callback that hands a chosen emoji string to its receiver.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.custom;

public interface EmojiListener {
    void onEmojiClick(String emoji);
}
