/*
 * Holds one video entry: its path, its thumbnail string and a selection flag. The fields are
 * public, so code may read or write them directly, and the prefixed getters and setters only pass
 * through to the same three fields.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.models;

public class Model_Video {

    public String path;
    public String thumb;
    /**
     * Defaults to false until setBoolean_selected or a direct write changes it.
     */
    public boolean selected;


    public String getStr_path() {
        return this.path;
    }

    public String getStr_thumb() {
        return this.thumb;
    }

    public boolean isBoolean_selected() {
        return this.selected;
    }

    public void setBoolean_selected(boolean boolean_selected) {
        this.selected = boolean_selected;
    }

    public void setStr_path(String str_path) {
        this.path = str_path;
    }

    public void setStr_thumb(String str_thumb) {
        this.thumb = str_thumb;
    }
}
