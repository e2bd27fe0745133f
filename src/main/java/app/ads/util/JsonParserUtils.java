package app.ads.util;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class JsonParserUtils {
    private JsonParserUtils() {
    }

    public static float readFloat(JsonReader reader) throws IOException {
        return (float) reader.nextDouble();
    }

    /**
     * Reads an array of [x, y] points, each scaled: [[1, 2]] at scale 2 gives (2, 4). Elements after
     * the first two of a point are skipped.
     */
    public static List<PointF> readPoints(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            points.add(new PointF(x * scale, y * scale));
        }
        reader.endArray();
        return points;
    }
}
