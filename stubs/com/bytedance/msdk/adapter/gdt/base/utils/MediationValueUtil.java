// Stand-in for the mediation SDK's MediationValueUtil: reads a passed value as a given type.
package com.bytedance.msdk.adapter.gdt.base.utils;

public final class MediationValueUtil {

    /** The value when it is of the type, else the default (also for null). */
    public static <T> T objectValue(Object value, Class<T> type, T defaultValue) {
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }
}
