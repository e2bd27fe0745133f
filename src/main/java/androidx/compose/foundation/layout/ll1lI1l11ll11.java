/*
 * Static helpers on platform insets controllers: one clears the light-status-bar appearance, and
 * one pins animated insets at full opacity.
 */
package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public final class ll1lI1l11ll11 {
    public static void I1111Ill1l1(WindowInsetsController controller) {
        // A zero value under that mask turns the flag off and leaves the other appearance bits
        // unchanged.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void l1ll1I1ll1lI(WindowInsetsAnimationController controller,
                                    Insets currentInsets) {
        // Alpha 1 keeps the bars opaque, and fraction 0 reports the start of the animation.
        controller.setInsetsAndAlpha(currentInsets, 1f, 0f);
    }
}
