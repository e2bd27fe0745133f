package decoder;

import java.nio.ByteBuffer;

/** A buffer a decoder fills with output; its owner takes it back when the reader is done. */
public class OutputBuffer {
    public int flags;
    public ByteBuffer data;

    /** Takes back a released buffer so it can be filled again. */
    public interface Owner {
        void releaseOutputBuffer(OutputBuffer outputBuffer);
    }
}
