package decoder;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/**
 * The state a decoding thread shares with its callers, all guarded by lock: the input buffers waiting
 * to be decoded and the output buffers free to decode into (the first availableOutputBufferCount
 * entries of availableOutputBuffers). The decoding thread waits on lock until both are there.
 */
public abstract class BaseDecoder {
    public final Object lock = new Object();
    public final ArrayDeque<ByteBuffer> queuedInputBuffers = new ArrayDeque<>();
    public final OutputBuffer[] availableOutputBuffers;
    public int availableOutputBufferCount;

    // All the given output buffers start free.
    protected BaseDecoder(OutputBuffer[] outputBuffers) {
        this.availableOutputBuffers = outputBuffers;
        this.availableOutputBufferCount = outputBuffers.length;
    }
}
