/*
 * Names this receiver to the AudioManager as the media-button receiver, and swallows media-button
 * broadcasts while the media_button preference is on, so receivers of lower priority never see
 * them. The preference is read on every press, so turning it off takes effect at once.
 */
package com.norretia.tunespa;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.preference.PreferenceManager;

public class MediaButtonReceiver extends BroadcastReceiver {
    /** The default preferences' boolean media_button, true when unset. */
    public static boolean useHeadsetControls(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("media_button", true);
    }

    public static void registerMediaButton(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The receiver is named by package and class name rather than by an instance.
        am.registerMediaButtonEventReceiver(new ComponentName(context.getPackageName(), MediaButtonReceiver.class.getName()));
    }

    /** A press that reaches this receiver while headset controls are on goes no further. */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The abort only has an effect on an ordered broadcast, so isOrderedBroadcast guards it
        // and a plain broadcast is left alone.
        if (useHeadsetControls(context) && isOrderedBroadcast())
            abortBroadcast();
    }
}
