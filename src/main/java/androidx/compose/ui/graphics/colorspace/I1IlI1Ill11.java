/*
 * Adapts one stored object to two interfaces: it is evaluated as a Kotlin Function1, or treated as
 * a pool that takes back released output buffers. Each method casts the same field, so only the
 * interface that matches the stored object's type can be used.
 */
package androidx.compose.ui.graphics.colorspace;

import kotlin.jvm.functions.Function1;

// Shared callback; what the wrapped object is depends on which interface is used.
public final class I1IlI1Ill11 implements DoubleFunction, decoder.OutputBuffer.Owner {
    public final Object I1IlI1Ill11;

    public I1IlI1Ill11(Object function) {
        this.I1IlI1Ill11 = function;
    }

    @Override
    public final double invoke(double x) {
        return ((Number) ((Function1) this.I1IlI1Ill11).invoke(x)).doubleValue();
    }

    @Override
    public final void releaseOutputBuffer(decoder.OutputBuffer outputBuffer) {
        pool.OutputBufferPool bufferPool = (pool.OutputBufferPool) this.I1IlI1Ill11;
        pool.OutputBufferPool.PooledBuffer buffer = (pool.OutputBufferPool.PooledBuffer) outputBuffer;
        // Clearing flags and data first means a buffer reused from the free list carries no stale
        // state.
        buffer.flags = 0;
        buffer.data = null;
        bufferPool.freeBuffers.add(buffer);
    }
}
