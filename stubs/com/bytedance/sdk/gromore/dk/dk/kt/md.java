// Stand-in for the GroMore SDK's wrapper of a mediation value (com.bytedance.sdk.gromore.dk.dk.kt.md).
package com.bytedance.sdk.gromore.dk.dk.kt;

import com.bytedance.msdk.api.v_2;

public class md {
    public final v_2 source;

    public md(v_2 source) {
        this.source = source;
    }
}
