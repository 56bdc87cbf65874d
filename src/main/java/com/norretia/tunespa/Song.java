/*
 * Holds one track's tags and album id; getCover decodes the stream that the content resolver opens
 * for the media store's album-art entry of that id.
 */
package com.norretia.tunespa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;

public class Song {
    public String title;
    public String album;
    public String artist;
    public long albumId;

    /** The album's art from the media store, or null when there is none. */
    public Bitmap getCover(Context context) {
        Uri uri = Uri.parse("content://media/external/audio/albumart/" + albumId);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
