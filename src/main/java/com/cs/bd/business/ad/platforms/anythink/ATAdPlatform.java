package com.cs.bd.business.ad.platforms.anythink;

import android.util.Log;

/** The app's side of the AnyThink ad platform. */
public class ATAdPlatform {
    private static final String TAG = "ATAdPlatform";

    /** Logs the device information the AnyThink SDK hands back. */
    public static void l1ll11lI1Il(String deviceInfo) {
        Log.i(TAG, "deviceInfo: " + deviceInfo);
    }
}
