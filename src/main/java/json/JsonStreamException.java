package json;

import java.io.IOException;

/**
 * A failure while reading a JsonStreamReader.
 */
public class JsonStreamException extends IOException {
    public JsonStreamException(Throwable cause) {
        super(cause);
    }
}
