// Stand-in for the AnyThink ad SDK's device-info callback (com.anythink.core.api.DeviceInfoCallback).
package com.anythink.core.api;

/** Handed the device's information text by the SDK. */
public interface DeviceInfoCallback {
    void deviceInfo(String deviceId);
}
