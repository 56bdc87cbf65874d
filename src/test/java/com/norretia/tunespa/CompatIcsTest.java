/*
 * Drives CompatIcs and MediaButtonReceiver under Robolectric and checks what reaches the
 * lock-screen remote. CompatIcs keeps its RemoteControlClient in the static field sRemote, which
 * registerRemote fills and the tests read and clear by reflection. The remote's playback state and
 * metadata are read from its private fields. Album art and the media store are faked through the
 * shadow content resolver or a test provider.
 */
package com.norretia.tunespa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.RemoteControlClient;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.preference.PreferenceManager;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CompatIcsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

    @Before
    public void forgetEarlierRemote() {
        // A static field outlives each test. Without this reset a remote from an earlier test
        // would still be set, and headsetControlsOffRegisterNothing could not see null.
        ReflectionHelpers.setStaticField(CompatIcs.class, "sRemote", null);
    }

    /**
     * Reads the remote that CompatIcs currently holds, which is null when none was registered.
     */
    private static RemoteControlClient registered() {
        return ReflectionHelpers.getStaticField(CompatIcs.class, "sRemote");
    }

    private void headsetControls(boolean on) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("media_button", on).commit();
    }

    private Song song(long albumId) {
        Song song = new Song();
        song.title = "Morning Raga";
        song.album = "Dawn";
        song.artist = "The Players";
        song.albumId = albumId;
        return song;
    }

    /** What the remote hands to its MediaSession, which the lock screen shows. */
    private static int state(RemoteControlClient remote) {
        return ReflectionHelpers.<PlaybackState>getField(remote, "mSessionPlaybackState").getState();
    }

    private static MediaMetadata metadata(RemoteControlClient remote) {
        return ReflectionHelpers.getField(remote, "mMediaMetadata");
    }

    @Test
    public void remoteShowsTheSongPlayingThenPaused() {
        Bitmap art = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        art.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        art.compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 4 by 4 red PNG is registered as the art stream for album 7. When updateRemote looks up
        // the cover for song(7), it decodes to a bitmap whose width of 4 and red pixel at (0,0)
        // prove the art was passed through.
        shadowOf(app.getContentResolver()).registerInputStream(
                Uri.parse("content://media/external/audio/albumart/7"), new ByteArrayInputStream(png.toByteArray()));

        CompatIcs.registerRemote(app, am);
        RemoteControlClient remote = registered();

        // A state of 1 shows as playing, and the later 0 shows as paused.
        CompatIcs.updateRemote(app, song(7), 1);
        assertEquals(PlaybackState.STATE_PLAYING, state(remote));
        MediaMetadata shown = metadata(remote);
        assertEquals("The Players", shown.getString(MediaMetadata.METADATA_KEY_ARTIST));
        assertEquals("Dawn", shown.getString(MediaMetadata.METADATA_KEY_ALBUM));
        assertEquals("Morning Raga", shown.getString(MediaMetadata.METADATA_KEY_TITLE));
        Bitmap cover = shown.getBitmap(MediaMetadata.METADATA_KEY_ART);
        assertEquals(4, cover.getWidth());
        assertEquals(Color.RED, cover.getPixel(0, 0));

        // A null song clears the shown metadata, so the title reads back as null, while the state
        // still updates.
        CompatIcs.updateRemote(app, null, 0);
        assertEquals(PlaybackState.STATE_PAUSED, state(remote));
        assertNull(metadata(remote).getString(MediaMetadata.METADATA_KEY_TITLE));
    }

    @Test
    public void headsetControlsOffRegisterNothing() {
        // With the preference off, registerRemote creates no remote, and updateRemote does not
        // create one on its own.
        headsetControls(false);
        CompatIcs.registerRemote(app, am);
        assertNull(registered());
        CompatIcs.updateRemote(app, song(7), 1);
        assertNull(registered());
    }

    /** A media store with no album art: like the real one, it opens no file for an album that has none. */
    public static class MediaStoreWithoutArt extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void coverIsNullWhenTheAlbumHasNoArt() {
        // With this provider answering the media authority, no file opens for album 8's art, so
        // getCover returns null rather than a bitmap.
        Robolectric.setupContentProvider(MediaStoreWithoutArt.class, "media");
        assertNull(song(8).getCover(app));
    }

    @Test
    public void mediaButtonGoesNoFurtherWhileHeadsetControlsAreOn() {
        List<Intent> passed = new ArrayList<>();
        IntentFilter later = new IntentFilter(Intent.ACTION_MEDIA_BUTTON);
        // Priority -1 places this receiver below default-priority receivers in the ordered
        // broadcast, so it counts only presses that MediaButtonReceiver let through.
        later.setPriority(-1);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                passed.add(intent);
            }
        }, later);
        app.sendOrderedBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON), null);
        // Idling the main looper delivers the queued ordered broadcast before the count is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The preference is still unset here and useHeadsetControls treats unset as true, so the
        // press was aborted.
        assertEquals(0, passed.size());

        headsetControls(false);
        // With controls off the receiver no longer aborts, so this second press reaches the later
        // receiver and the count becomes 1.
        app.sendOrderedBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON), null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, passed.size());
    }
}
