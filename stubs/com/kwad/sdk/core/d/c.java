// Stand-in for the Kwad ad SDK's logger (com.kwad.sdk.core.d.c): debug logs.
package com.kwad.sdk.core.d;

import android.util.Log;

public class c {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
