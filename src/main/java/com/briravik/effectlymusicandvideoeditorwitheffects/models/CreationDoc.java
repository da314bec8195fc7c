package com.briravik.effectlymusicandvideoeditorwitheffects.models;

/**
 * Plain holder for one saved video creation. Date and size are kept as strings, so any parsing or
 * formatting is left to the caller, and no value is checked.
 */
public class CreationDoc {

    private String mPath, mVideoName, mAddDate, mSize;

    public String getmAddDate() {
        return mAddDate;
    }

    public String getmVideoName() {
        return mVideoName;
    }

    public String getmPath() {
        return mPath;
    }

    public String getmSize() {
        return mSize;
    }

    public void setmAddDate(String mAddDate) {
        this.mAddDate = mAddDate;
    }

    public void setmVideoName(String mVideoName) {
        this.mVideoName = mVideoName;
    }

    public void setmPath(String mPath) {
        this.mPath = mPath;
    }

    public void setmSize(String mSize) {
        this.mSize = mSize;
    }
}
