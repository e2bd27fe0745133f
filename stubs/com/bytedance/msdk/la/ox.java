// Stand-in for the mediation SDK's stack-trace formatter (com.bytedance.msdk.la.ox): one frame a line.
package com.bytedance.msdk.la;

public class ox {
    public static String dk(StackTraceElement[] stackTrace) {
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement element : stackTrace) {
            builder.append("\tat ").append(element).append('\n');
        }
        return builder.toString();
    }
}
