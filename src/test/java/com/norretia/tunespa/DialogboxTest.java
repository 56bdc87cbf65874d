/*
 * Starts the launcher activity, found through the package manager rather than by class, and checks
 * its language spinner and Dialogbutton. pick selects a spinner row, clicks the button and returns
 * the intent the click started, or null when none was started. Row 0 is a prompt that only shows a
 * toast. Rows 1 to 3 open the Tamil, Hindi and English screens. With no active network, nothing is
 * started.
 */
package com.norretia.tunespa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as its launcher does: the activity that the manifest names for MAIN / LAUNCHER. */
@RunWith(RobolectricTestRunner.class)
public class DialogboxTest {
    private Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass fails here if the launcher entry names a class that is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed on so the activity sees the same MAIN intent the launcher
        // would send.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private Intent pick(Activity activity, int position) {
        ((Spinner) activity.findViewById(R.id.spinner1)).setSelection(position);
        activity.findViewById(R.id.Dialogbutton).performClick();
        // The started intent is consumed, so each pick reads only the intent from its own click.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsShowEachLanguageWithItsSubtitle() throws Exception {
        Spinner spinner = launch().findViewById(R.id.spinner1);
        String[][] rows = { { "SELECT YOUR LANGUAGE", "" }, { "TAMIL", "Latest Tamil Songs" },
                { "HINDI", "Latest Hindi Songs" }, { "ENGLISH", "English Album" } };
        assertEquals(rows.length, spinner.getAdapter().getCount());
        for (int i = 0; i < rows.length; i++) {
            // getDropDownView builds each row as the open list shows it, with both text views; row
            // 0's subtitle is empty.
            View row = spinner.getAdapter().getDropDownView(i, null, spinner);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.company)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.sub)).getText().toString());
        }
    }

    @Test
    public void eachLanguageOpensItsScreen() throws Exception {
        Activity activity = launch();
        assertEquals(MainActivity.class.getName(), pick(activity, 1).getComponent().getClassName());
        assertEquals(MainActivity1.class.getName(), pick(activity, 2).getComponent().getClassName());
        assertEquals(EnglishActivity.class.getName(), pick(activity, 3).getComponent().getClassName());
    }

    @Test
    public void promptAsksForALanguage() throws Exception {
        assertNull(pick(launch(), 0));
        assertEquals("Select Your Language", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineStartsNothing() throws Exception {
        Activity activity = launch();
        // A null active network makes the device look offline, which is when ConnectionDetector
        // reports false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(pick(activity, 1));
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
    }
}
