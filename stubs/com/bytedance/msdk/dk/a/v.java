// Stand-in for the mediation SDK's logger (com.bytedance.msdk.dk.a.v): info logs.
package com.bytedance.msdk.dk.a;

import android.util.Log;

public class v {
    public static void kt(String tag, String msg) {
        Log.i(tag, msg);
    }
}
