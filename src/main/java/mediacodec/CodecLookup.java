package mediacodec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Looks up the platform's decoders in MediaCodecList. */
public final class CodecLookup {
    // One part of a codecs string: an optional non-digit prefix and a number, e.g. "L120".
    public static final Pattern codecPattern = Pattern.compile("^\\D?(\\d+)$");

    /** Ranks a decoder: higher scores are preferred. */
    public interface Scorer {
        int score(Object item);
    }

    /** The codec list could not be read. */
    public static final class QueryException extends Exception {
        public QueryException(Throwable cause) {
            super(cause);
        }
    }

    /** The decoders of mimeType (case-insensitive) that fit the secure and tunneling needs, in list order. */
    public static List<CodecInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws QueryException {
        ArrayList<CodecInfo> infos = new ArrayList<>();
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mimeType)) {
                        CodecCapabilities capabilities = info.getCapabilitiesForType(type);
                        if (fits(capabilities, CodecCapabilities.FEATURE_SecurePlayback, secure)
                                && fits(capabilities, CodecCapabilities.FEATURE_TunneledPlayback, tunneling)) {
                            infos.add(new CodecInfo(info.getName()));
                        }
                        break;
                    }
                }
            }
        } catch (RuntimeException e) {
            throw new QueryException(e);
        }
        return infos;
    }

    // A wanted feature must be supported, and a feature the codec requires must be wanted.
    private static boolean fits(CodecCapabilities capabilities, String feature, boolean wanted) {
        return wanted ? capabilities.isFeatureSupported(feature) : !capabilities.isFeatureRequired(feature);
    }
}
