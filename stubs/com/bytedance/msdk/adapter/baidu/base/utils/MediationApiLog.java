// Stand-in for the mediation SDK's Baidu adapter logger (com.bytedance.msdk.adapter.baidu.base.utils.MediationApiLog).
package com.bytedance.msdk.adapter.baidu.base.utils;

import android.util.Log;

public class MediationApiLog {
    public static void i(String msg) {
        Log.i("MediationApiLog", msg);
    }
}
