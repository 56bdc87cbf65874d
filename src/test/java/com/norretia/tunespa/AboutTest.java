/*
 * Builds the About activity under Robolectric and clicks its website TextView, then checks that
 * the click started a VIEW intent for the site's address and turned the link's text black.
 */
package com.norretia.tunespa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void tappingTheWebsiteOpensItAndTurnsTheTextBlack() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        TextView website = about.findViewById(R.id.website);
        website.performClick();
        // getNextStartedActivity returns the oldest intent the activity started and removes it; it
        // is null when nothing was started.
        Intent opened = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://www.appmaker.example", opened.getDataString());
        assertEquals(Color.BLACK, website.getCurrentTextColor());
    }
}
