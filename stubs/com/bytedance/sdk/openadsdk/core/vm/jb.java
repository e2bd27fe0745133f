// Stand-in for the ad SDK's screen-unit helper (com.bytedance.sdk.openadsdk.core.vm.jb): dp to pixels
// through the Context's display metrics.
package com.bytedance.sdk.openadsdk.core.vm;

import android.content.Context;
import android.util.TypedValue;

public class jb {
    public static float v(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
