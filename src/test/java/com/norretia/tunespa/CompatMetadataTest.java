/*
 * Seeds Robolectric's metadata retriever shadow with a title and an artist for one file path. It
 * then checks that a CompatMetadata opened on that path returns each value by its retriever key.
 */
package com.norretia.tunespa;

import static org.junit.Assert.assertEquals;

import android.media.MediaMetadataRetriever;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class CompatMetadataTest {
    @Test
    public void readsTitleAndArtistOfAFile() {
        String file = "/sdcard/Music/song.mp3";
        ShadowMediaMetadataRetriever.addMetadata(file, MediaMetadataRetriever.METADATA_KEY_TITLE, "Morning Raga");
        ShadowMediaMetadataRetriever.addMetadata(file, MediaMetadataRetriever.METADATA_KEY_ARTIST, "The Players");
        CompatMetadata tags = new CompatMetadata(file);
        assertEquals("Morning Raga", tags.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
        assertEquals("The Players", tags.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
        // Released only after both reads, since the tags object is not used again.
        tags.release();
    }
}
