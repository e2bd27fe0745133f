/*
 * Point arithmetic on PointF; addPoints returns a new point and leaves both inputs unchanged.
 */
package math;

import android.graphics.PointF;

public final class PointMath {
    private PointMath() {
    }

    public static PointF addPoints(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }
}
