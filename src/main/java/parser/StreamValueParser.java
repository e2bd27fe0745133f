package parser;

import json.JsonStreamException;
import json.JsonStreamReader;

/**
 * Reads one value from a stream reader, scaled by the given factor.
 */
public interface StreamValueParser<V> {
    V parseValue(JsonStreamReader reader, float scale) throws JsonStreamException;
}
