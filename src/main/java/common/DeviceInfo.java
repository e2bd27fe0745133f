package common;

import android.os.Build;

/** Facts about the device the code runs on. */
public final class DeviceInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
