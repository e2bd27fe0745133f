// Stand-in for the mediation SDK's stack-trace check (com.bytedance.msdk.la.x): tells whether a
// stack trace passes through the mediation SDK's own classes.
package com.bytedance.msdk.la;

public class x {
    public static boolean yp(StackTraceElement[] stackTrace) {
        for (StackTraceElement element : stackTrace) {
            if (element.getClassName().startsWith("com.bytedance.msdk.")) {
                return true;
            }
        }
        return false;
    }
}
