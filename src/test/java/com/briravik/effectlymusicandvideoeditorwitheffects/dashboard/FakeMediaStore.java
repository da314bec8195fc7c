/*
 * An in-memory ContentProvider is registered under the media store authority, so ContentResolver
 * calls made by the activities reach it. insert copies the given values, adds a sequential _ID and
 * returns a URI ending in that id. query returns every stored row, ignoring the URI, selection,
 * arguments and sort order, and projects the requested columns. Calling install again registers a
 * new instance with an empty list, which tests use to start over.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The device's media store for the tests: rows go in through ContentResolver.insert, come back by query. */
public class FakeMediaStore extends ContentProvider {
    /**
     * Kept in insertion order; a row's _ID is its index plus one.
     */
    private final List<ContentValues> rows = new ArrayList<>();

    static void install() {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Callers must pass a projection, since its length sizes each row. Video and image rows
        // share this one list, because the URI is not looked at.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            Object[] values = new Object[projection.length];
            // A column the row was never given comes back as null.
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // For example, the third insert gets _ID 3 and the URI ".../3", so the id in the URI finds
        // the same row.
        row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
