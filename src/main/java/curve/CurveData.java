package curve;

import android.graphics.PointF;

/**
 * A cubic curve to vertex, with its two control points.
 */
public final class CurveData {
    public final PointF control1;
    public final PointF control2;
    public final PointF vertex;

    public CurveData(PointF control1, PointF control2, PointF vertex) {
        this.control1 = control1;
        this.control2 = control2;
        this.vertex = vertex;
    }
}
