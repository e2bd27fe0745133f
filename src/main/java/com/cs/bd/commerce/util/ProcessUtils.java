package com.cs.bd.commerce.util;

import android.content.Context;

/** Name of the process this code runs in. */
public final class ProcessUtils {
    public static String getProcessName(Context context) {
        return process.ProcessUtils.getProcessName();
    }
}
