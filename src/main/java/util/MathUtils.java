package util;

public final class MathUtils {
    // value limited to [min, max].
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
