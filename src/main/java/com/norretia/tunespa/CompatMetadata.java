/*
 * Wraps a metadata reader bound to one file. If the constructor fails, it releases the reader
 * before rethrowing. Callers must call release once they are done with an instance that was built
 * successfully.
 */
package com.norretia.tunespa;

import android.annotation.TargetApi;
import android.media.MediaMetadataRetriever;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
public class CompatMetadata {
    public CompatMetadata(String fileName) {
        mData = new MediaMetadataRetriever();
        try {
            mData.setDataSource(fileName);
        } catch (RuntimeException e) {
            release();
            throw e;
        }
    }
    
    public String extractMetadata(int key) {
        return mData.extractMetadata(key);
    }
    
    public void release() {
        // Release errors are dropped so that cleanup itself never throws.
        try { mData.release(); } catch (java.io.IOException ignored) {}
    }
    
    private final MediaMetadataRetriever mData;
}
