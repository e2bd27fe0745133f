package encoding;

import android.util.Base64;

/**
 * Text form of binary data such as a request signature: URL-safe Base64 on one line.
 */
public final class ByteEncoder {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
