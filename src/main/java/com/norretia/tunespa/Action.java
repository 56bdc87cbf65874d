/*
 * Lists the actions a setting can map to, and reads one from stored preferences by its exact
 * constant name.
 */
package com.norretia.tunespa;

import android.content.SharedPreferences;

enum Action {
    Nothing,
    Library,
    PlayPause,
    NextSong,
    PreviousSong,
    NextAlbum,
    PreviousAlbum,
    Repeat,
    Shuffle,
    EnqueueAlbum,
    EnqueueArtist,
    EnqueueGenre,
    ClearQueue,
    ToggleControls,
    ;
    public static Action getAction(SharedPreferences prefs, String prefName, Action defVal) {
        // A stored "shuffle" has the wrong case and throws. That exception is swallowed, so the
        // default is kept.
        try {
            String cur = prefs.getString(prefName, null);
            if (cur != null)
                defVal = valueOf(cur);
        } catch (Exception ignored) {}
        return defVal;
    }
}
