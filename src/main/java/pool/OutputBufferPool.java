package pool;

import java.util.ArrayList;

/** Output buffers kept for reuse: released ones go back on freeBuffers. */
public final class OutputBufferPool {
    public final ArrayList<PooledBuffer> freeBuffers = new ArrayList<>();

    /** An output buffer of a pool. */
    public static final class PooledBuffer extends decoder.OutputBuffer {
    }
}
