// Stand-in for the mediation SDK's log-text helper (com.bytedance.msdk.dk.a.a_2): marks a part of a
// log message as a label.
package com.bytedance.msdk.dk.a;

public class a_2 {
    public static String dk(String text) {
        return "[" + text + "]";
    }
}
