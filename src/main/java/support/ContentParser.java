package support;

import android.util.JsonReader;

import java.io.IOException;

import app.ads.util.ShapeParser;
import com.cs.bd.commerce.util.CommerceHelper;
import shapes.ShapeItem;

public final class ContentParser {
    private ContentParser() {
    }

    /**
     * Reads one item object of a group. Keys before "ty" are skipped; "gr" is read as a nested
     * group and "sh" as a path from its "ks" shape data. Any other type gives null.
     */
    public static ShapeItem parse(JsonReader reader, com.bytedance.adsdk.lottie.l1ll11lI1Il_2 composition) throws IOException {
        reader.beginObject();
        String type = null;
        while (type == null && reader.hasNext()) {
            if (reader.nextName().equals("ty")) {
                type = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        ShapeItem item = null;
        if ("gr".equals(type)) {
            item = CommerceHelper.parseShapeGroup(reader, composition);
        } else if ("sh".equals(type)) {
            while (reader.hasNext()) {
                if (reader.nextName().equals("ks")) {
                    item = (ShapeItem) ShapeParser.INSTANCE.parse(reader, 1f);
                } else {
                    reader.skipValue();
                }
            }
        }
        while (reader.hasNext()) {
            reader.nextName();
            reader.skipValue();
        }
        reader.endObject();
        return item;
    }
}
