package mediacodec;

import java.util.List;

/** Chooses the decoders that may play a MIME type. */
public interface CodecSelector {
    List<?> getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws CodecLookup.QueryException;
}
