/*
 * Reads one value from a JsonReader, applying a scale factor.
 */
package app.ads.util;

import android.util.JsonReader;

import java.io.IOException;

public interface ValueParser<V> {
    V parse(JsonReader jsonReader, float scale) throws IOException;
}
