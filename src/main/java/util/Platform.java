package util;

import android.os.Build;

/** Facts about the device's platform. */
public final class Platform {
    public static final int sdkVersion = Build.VERSION.SDK_INT;
}
