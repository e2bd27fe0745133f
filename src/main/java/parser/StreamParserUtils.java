package parser;

import java.io.IOException;

import app.ads.util.JsonParserUtils;
import app.ads.util.ShapeParser;
import json.JsonStreamException;
import json.JsonStreamReader;
import shape.ShapeData;

/**
 * Stream reader forms of the JsonReader parsers: each reads the wrapped reader with the same code.
 */
public final class StreamParserUtils {
    /**
     * The private constructor leaves only the static helpers usable.
     */
    private StreamParserUtils() {
    }

    /**
     * Each method unwraps the inner JsonReader and calls the matching parser. Any IOException is
     * wrapped in JsonStreamException, so callers catch only that one checked type, with the
     * original kept as its cause.
     */
    public static float readNumber(JsonStreamReader reader) throws JsonStreamException {
        try {
            return JsonParserUtils.readFloat(reader.reader);
        } catch (IOException e) {
            throw new JsonStreamException(e);
        }
    }

    public static ShapeData parseShape(JsonStreamReader reader, float scale) throws JsonStreamException {
        try {
            // The parser's result is cast to ShapeData, and scale is passed through unchanged.
            return (ShapeData) ShapeParser.INSTANCE.parse(reader.reader, scale);
        } catch (IOException e) {
            throw new JsonStreamException(e);
        }
    }
}
