/*
 * Makes an ImageDecoder allocate its decoded bitmaps in hardware (GPU) memory.
 */
package androidx.compose.foundation;

import android.graphics.ImageDecoder;

public final class ll1Il1lll1I {
    public static void I1lII1lII111I(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }
}
