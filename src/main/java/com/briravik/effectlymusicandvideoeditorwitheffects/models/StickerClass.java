/*
 * Plain holder pairing a sticker's image with its thumbnail string.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.models;

public class StickerClass {
    public String image;
    public String thumbnail;
}
