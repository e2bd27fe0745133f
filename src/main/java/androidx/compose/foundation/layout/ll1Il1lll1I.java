/*
 * Static forwarders to platform insets calls: one lets a listener take control of an insets type's
 * animation, the other sets that type's visibility on a WindowInsets.Builder.
 */
package androidx.compose.foundation.layout;

import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsController;

public final class ll1Il1lll1I {
    public static void I111IlIl1Il1I(WindowInsetsController controller,
                                     int type,
                                     CancellationSignal cancellationSignal,
                                     WindowInsetsAnimationControlListener listener) {
        // Passing -1 and null means no fixed duration and no interpolator, so the listener drives
        // the animation.
        controller.controlWindowInsetsAnimation(
                type,
                -1,
                null,
                cancellationSignal,
                listener);
    }

    public static void ll1llI11l(android.view.WindowInsets.Builder builder, int type, boolean isVisible) {
        builder.setVisible(type, isVisible);
    }
}
