package com.briravik.effectlymusicandvideoeditorwitheffects.models;

/**
 * One image or video row of the media store, filled by ImageFetcher. Files sort newest first by
 * the date they were added, so the picker grid starts with the latest photos.
 */
public class AlbumFile implements Comparable<AlbumFile> {

    private String path;
    private String bucketName;
    private String mimeType;
    private long addDate;
    private float latitude;
    private float longitude;
    private long size;
    /**
     * 1 marks an image, 2 a video.
     */
    private int mediaType;

    public AlbumFile() {
    }

    @Override
    public int compareTo(AlbumFile o) {
        return Long.compare(o.addDate, addDate);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setAddDate(long addDate) {
        this.addDate = addDate;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
