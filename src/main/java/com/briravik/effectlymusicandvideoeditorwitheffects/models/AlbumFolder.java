package com.briravik.effectlymusicandvideoeditorwitheffects.models;

import java.util.ArrayList;

/**
 * A named group of media-store files: "All Images" or one bucket folder. getAlbumFiles returns the
 * live list, so sorting it sorts the folder.
 */
public class AlbumFolder {

    private String name;
    private boolean checked;
    private ArrayList<AlbumFile> albumFiles = new ArrayList<>();

    public AlbumFolder() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public ArrayList<AlbumFile> getAlbumFiles() {
        return albumFiles;
    }

    public void addAlbumFile(AlbumFile albumFile) {
        albumFiles.add(albumFile);
    }
}
