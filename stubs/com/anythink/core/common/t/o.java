// Stand-in for the AnyThink ad SDK's resource helper (com.anythink.core.common.t.o): resource-id and
// dimension look-ups through the Context's resources.
package com.anythink.core.common.t;

import android.content.Context;

public class o {
    /** The id of the resource of this type and name in the app's package, 0 when there is none. */
    public static int a(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The dp value in pixels for the Context's screen density, rounded to the nearest pixel. */
    public static int b(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
