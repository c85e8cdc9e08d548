/*
 * Queries the content resolver for the URI and reads the _data column of the first row as a File.
 * It stores that File, or null on any failure, on the activity's image picker. Only when a file
 * was found does it post onImageFileResolved to the activity's UI thread.
 */
package com.lzy.imagepicker.ui;

import android.database.Cursor;
import android.net.Uri;

import com.zalterel.brivirel.networklib.constant.GlobalContext;

import java.io.File;

/** Resolves a content URI to its file path and hands the file to the image grid. */
final class ResolveUriRunnable implements Runnable {
    final ImageGridActivity activity;
    final Uri uri;

    ResolveUriRunnable(ImageGridActivity imageGridActivity, Uri uri) {
        this.activity = imageGridActivity;
        this.uri = uri;
    }

    @Override
    public final void run() {
        File file = null;
        Cursor cursor = null;
        try {
            // Uses the application context from GlobalContext rather than the activity, and a null
            // projection returns all columns.
            cursor = GlobalContext.getApplication().getContentResolver().query(this.uri, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // getColumnIndexOrThrow throws when the column is missing, and the catch below
                // then leaves file null.
                file = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // file stays null whenever the lookup failed
            this.activity.imagePicker.setImageFile(file);
        }
        // A null result still replaces the picker's earlier image file, but the activity gets no
        // callback.
        if (file != null) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    ResolveUriRunnable.this.activity.onImageFileResolved();
                }
            });
        }
    }
}
