package json;

import android.util.JsonReader;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

/**
 * A JSON stream read through android.util.JsonReader; the stream parsers hand the wrapped reader
 * to the JsonReader parsers, so both kinds read values the same way.
 */
public final class JsonStreamReader implements Closeable {
    public final JsonReader reader;

    public JsonStreamReader(Reader in) {
        reader = new JsonReader(in);
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
