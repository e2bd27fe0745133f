package mediacodec;

/** A decoder found by CodecLookup, known by its codec name. */
public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
