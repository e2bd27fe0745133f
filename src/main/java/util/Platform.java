package util;

/** Facts about the device's platform. */
public final class Platform {
    public static final int sdkVersion = common.DeviceInfo.SDK_INT;
}
