/*
 * Stands in for the MediaStore provider in Robolectric tests. register installs it under
 * MediaStore.AUTHORITY. add stores a path with an orientation and returns a content Uri whose id
 * is the image's 1-based position. query matches rows by that id or by a path suffix, filling
 * every projected column other than _data with the orientation. call returns the file Uri of its
 * argument.
 */
package com.apps.photo.retouch;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A MediaStore for the tests, as Robolectric has none: images with a path and an orientation,
 * found by id or by "_data LIKE ?". A scan request indexes nothing and hands the file's Uri back.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Each entry is {path, orientation}; the entry at index i has id i+1.
     */
    private final List<String[]> images = new ArrayList<>();

    public static TestMediaStore register() {
        return Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Adds an image and returns its content Uri. */
    public Uri add(String path, String orientation) {
        images.add(new String[]{path, orientation});
        // The id is the list size after adding, so the first image gets .../1 and the second
        // .../2.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, images.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < images.size(); i++) {
            String[] image = images.get(i);
            // A Uri without an id segment has a non-numeric last segment and matches no row by id.
            boolean byId = uri.getLastPathSegment().equals(String.valueOf(i + 1));
            // Only selectionArgs[0] is used and the selection text is ignored; substring(1) drops
            // the pattern's first character, so an argument of %/a.jpg matches any path ending in
            // /a.jpg.
            boolean byPath = selectionArgs != null && image[0].endsWith(selectionArgs[0].substring(1));
            if (byId || byPath) {
                MatrixCursor.RowBuilder row = cursor.newRow();
                for (String column : projection) {
                    // The _data column gets the path; any other requested column gets the
                    // orientation string.
                    row.add(column.equals(MediaStore.Images.ImageColumns.DATA) ? image[0] : image[1]);
                }
            }
        }
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle scanned = new Bundle();
        // arg is taken as a file path, and its file Uri goes back under EXTRA_STREAM.
        scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
        return scanned;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports that the provider started.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
