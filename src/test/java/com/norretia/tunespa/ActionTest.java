/*
 * Checks Action.getAction, which reads a string preference under a key and maps it to the Action
 * constant of that name, falling back to the given default.
 */
package com.norretia.tunespa;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void storedNameGivesItsConstant() {
        prefs.edit().putString("swipe_up_action", "NextAlbum").commit();
        assertEquals(Action.NextAlbum, Action.getAction(prefs, "swipe_up_action", Action.Nothing));
    }

    @Test
    public void unsetOrUnknownNameGivesTheDefault() {
        prefs.edit().putString("swipe_up_action", "NoSuchAction").commit();
        // A stored name with no matching constant and a key never written both give the default.
        // Two different defaults are used so that a fixed fallback constant could not pass by
        // chance.
        assertEquals(Action.PlayPause, Action.getAction(prefs, "swipe_up_action", Action.PlayPause));
        assertEquals(Action.Library, Action.getAction(prefs, "unset_action", Action.Library));
    }
}
