/*
 * Queries the device media store for every image or video and groups the results into album
 * folders. getAllImage is the only entry point. It stores the activity and media type in fields,
 * then calls scanImageFile, which reads them. The scan fills one combined folder plus one folder
 * per bucket name. The combined folder comes first in the returned list, and each folder's files
 * are sorted.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.custom;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.annotation.WorkerThread;

import com.briravik.effectlymusicandvideoeditorwitheffects.models.AlbumFile;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.AlbumFolder;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImageFetcher {

    /**
     * 查询的约定
     */
    private static final String[] IMAGES = new String[]{
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.LATITUDE,
            MediaStore.Images.Media.LONGITUDE,
            MediaStore.Images.Media.SIZE
    };
    /**
     * Kept in the same column order as IMAGES so one set of index reads serves both queries.
     */
    private static final String[] VIDEOS = new String[]{
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.LATITUDE,
            MediaStore.Video.Media.LONGITUDE,
            MediaStore.Video.Media.SIZE
    };

    /**
     * Overwritten by each getAllImage call and read by scanImageFile, so the scan depends on
     * getAllImage running first.
     */
    private Activity activity;
    private MediaType mediaType;

    public enum MediaType {
        IMAGE, VIDEO
    }

    @WorkerThread
    private void scanImageFile(Map<String, AlbumFolder> allFolder, AlbumFolder albumFolder) {
        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor;
        if (mediaType == MediaType.IMAGE) {
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGES, null, null, null);
        } else {
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    VIDEOS, null, null, null);
        }

        // A null cursor adds nothing, leaving the combined folder empty and the bucket map with no
        // entries.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String imagePath = cursor.getString(0);
                String folderName = cursor.getString(1);
                String mimeType = cursor.getString(2);
                long addDate = cursor.getLong(3);
                float latitude = cursor.getFloat(4);
                float longitude = cursor.getFloat(5);
                long size = cursor.getLong(6);

                AlbumFile albumFile = new AlbumFile();
                // Images are stored as type 1 and videos as type 2.
                albumFile.setMediaType(mediaType == MediaType.IMAGE ? 1 : 2);
                albumFile.setPath(imagePath);
                albumFile.setBucketName(folderName);
                albumFile.setMimeType(mimeType);
                albumFile.setAddDate(addDate);
                albumFile.setLatitude(latitude);
                albumFile.setLongitude(longitude);
                albumFile.setSize(size);

                // Rows whose file no longer exists on disk are dropped from both the combined
                // folder and the bucket folders.
                if (new File(imagePath).exists()) {
                    albumFolder.addAlbumFile(albumFile);

                    // Buckets are keyed by display name alone. For example, a/Camera/x.jpg and
                    // b/Camera/y.jpg land in one "Camera" folder, and the first file seen under a
                    // new name creates that folder.
                    AlbumFolder parentAlbumFolder = allFolder.get(folderName);
                    if (parentAlbumFolder != null) {
                        parentAlbumFolder.addAlbumFile(albumFile);
                    } else {
                        parentAlbumFolder = new AlbumFolder();
                        parentAlbumFolder.setName(folderName);
                        parentAlbumFolder.addAlbumFile(albumFile);

                        allFolder.put(folderName, parentAlbumFolder);
                    }
                }
            }
            cursor.close();
        }
    }

    @WorkerThread
    public ArrayList<AlbumFolder> getAllImage(Activity activity, MediaType mediaType) {
        this.activity = activity;
        this.mediaType = mediaType;
        // 这里先查询所有图片并按文件夹分类
        Map<String, AlbumFolder> allFolder = new HashMap<>();
        AlbumFolder albumFolder = new AlbumFolder();
        // Only the combined folder is marked checked here.
        albumFolder.setChecked(true);

        if (mediaType == MediaType.IMAGE) {
            albumFolder.setName("All Images");
        } else {
            albumFolder.setName("All Videos");
        }

        scanImageFile(allFolder, albumFolder);

        // 再构造一个返回列表
        ArrayList<AlbumFolder> allFileList = new ArrayList<>();

        // Sorting uses AlbumFile's natural ordering.
        Collections.sort(albumFolder.getAlbumFiles());
        // The combined folder is always the first entry, even when empty. The list therefore holds
        // one entry plus one per distinct bucket name.
        allFileList.add(albumFolder);

        // 遍历分组的Map，那里有需要的真正数据
        for (Map.Entry<String, AlbumFolder> albumEntry : allFolder.entrySet()) {
            AlbumFolder parentAlbumFolder = albumEntry.getValue();
            // get(0) always finds an element, because a bucket enters the map only together with
            // its first file.
            File file = new File(parentAlbumFolder.getAlbumFiles().get(0).getPath());

            // Only the first file of each bucket is passed to StringUtils.broadcastForFileSave.
            StringUtils.broadcastForFileSave(activity, file);

            Collections.sort(parentAlbumFolder.getAlbumFiles());
            allFileList.add(parentAlbumFolder);
        }

        return allFileList;
    }


}
