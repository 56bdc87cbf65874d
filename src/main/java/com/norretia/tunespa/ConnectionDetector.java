/*
 * Checks on every call whether the device's active network is connected, through the
 * ConnectivityManager of the Context it keeps.
 */
package com.norretia.tunespa;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {
    private final Context mContext;

    public ConnectionDetector(Context context) {
        mContext = context;
    }

    /** True when the phone's active network is connected; false when there is none. */
    public boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null NetworkInfo means no network is active, and it short-circuits to false before
        // isConnected is called.
        return info != null && info.isConnected();
    }
}
