/*
 * Connects playback to the system's remote-control display on Ice Cream Sandwich and later.
 * registerRemote builds one client, routes its button presses to MediaButtonReceiver and keeps the
 * client in a static field. updateRemote then pushes the play state and the song details to that
 * client. If updateRemote runs before registration, or while headset controls are off, it does
 * nothing.
 */
package com.norretia.tunespa;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class CompatIcs {
    public static void registerRemote(Context context, AudioManager am) {
        // When headset controls are disabled, no client is created and sRemote keeps its previous
        // value.
        if (MediaButtonReceiver.useHeadsetControls(context)) {
            MediaButtonReceiver.registerMediaButton(context);
        	Intent i = new Intent(Intent.ACTION_MEDIA_BUTTON);
        	i.setComponent(new ComponentName(context.getPackageName(), MediaButtonReceiver.class.getName()));
        	// Media-button presses from the remote display reach MediaButtonReceiver as a
        	// broadcast through this intent.
        	PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
	        RemoteControlClient remote = new RemoteControlClient(pi);
	        remote.setTransportControlFlags(
	                RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS |
	                RemoteControlClient.FLAG_KEY_MEDIA_PLAY |
	                RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE |
	                RemoteControlClient.FLAG_KEY_MEDIA_PAUSE |
	                RemoteControlClient.FLAG_KEY_MEDIA_NEXT);
	        am.registerRemoteControlClient(remote);
	        sRemote = remote;
        }
    }

    public static void updateRemote(Context context, Song song, int state) {
        RemoteControlClient remote = sRemote;
        if (remote != null) {
            // bit 0 of the state marks playback as running
            remote.setPlaybackState((state & 1) != 0 ? RemoteControlClient.PLAYSTATE_PLAYING : RemoteControlClient.PLAYSTATE_PAUSED);
            // Passing true starts from empty metadata, so a null song clears the display instead
            // of leaving the previous track on it.
            RemoteControlClient.MetadataEditor ed = remote.editMetadata(true);
            if (song != null) {
                ed.putString(MediaMetadataRetriever.METADATA_KEY_ARTIST, song.artist);
                ed.putString(MediaMetadataRetriever.METADATA_KEY_ALBUM, song.album);
                ed.putString(MediaMetadataRetriever.METADATA_KEY_TITLE, song.title);
                Bitmap cover = song.getCover(context);
                // The client gets a separate RGB_565 copy rather than the song's own bitmap. A
                // missing cover is passed as null.
                if (cover != null) cover = cover.copy(Bitmap.Config.RGB_565, false);
                ed.putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK, cover);
            }
            ed.apply();
        }
    }

    private static RemoteControlClient sRemote;
}
