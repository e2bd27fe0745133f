/*
 * Marks the window's status bar as light, so the system draws dark status-bar icons over it.
 */
package androidx.compose.foundation.layout;

import android.view.WindowInsetsController;

public final class I1IlI1Ill11 {
    public static void IIIlI1I1I1III(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
