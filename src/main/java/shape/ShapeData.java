package shape;

import android.graphics.PointF;

import java.util.List;

import curve.CurveData;
import shapes.ShapeItem;

/**
 * A path: its start point, the curves that follow it, and whether it is closed.
 */
public final class ShapeData implements ShapeItem {
    public final PointF initialPoint;
    public final boolean closed;
    public final List<CurveData> curves;

    public ShapeData(PointF initialPoint, boolean closed, List<CurveData> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.curves = curves;
    }
}
