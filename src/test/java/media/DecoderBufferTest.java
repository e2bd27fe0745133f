/*
 * Checks that releasing an output buffer through I1IlI1Ill11 or ll1llI11l hands it back to its
 * owner with flags and data cleared. Also checks how ll1llI11l converts times against a
 * StreamInfo, and that ll1Il1lll1I.dispatch accepts a null first argument.
 */
package media;

import static org.junit.Assert.*;

import androidx.compose.ui.graphics.colorspace.I1IlI1Ill11;
import androidx.compose.ui.graphics.colorspace.ll1Il1lll1I;
import androidx.compose.ui.graphics.colorspace.ll1llI11l;
import codec.BufferDecoder;
import codec.DecodedBuffer;
import java.nio.ByteBuffer;
import org.junit.Test;
import pool.OutputBufferPool;
import seek.StreamInfo;
import util.EventFlags;

public class DecoderBufferTest {
    @Test
    public void releasedBufferGoesBack() throws Exception {
        OutputBufferPool pool = new OutputBufferPool();
        OutputBufferPool.PooledBuffer p = new OutputBufferPool.PooledBuffer();
        p.flags = 4;
        p.data = ByteBuffer.allocate(1);
        new I1IlI1Ill11(pool).releaseOutputBuffer(p);
        assertTrue(pool.freeBuffers.contains(p) && p.flags == 0 && p.data == null);

        DecodedBuffer d = new DecodedBuffer();
        d.flags = 4;
        d.data = ByteBuffer.allocate(1);
        BufferDecoder decoder = new BufferDecoder(new DecodedBuffer[] {d});
        // Starting with no free output buffers and one queued input lets the release be seen
        // adding the buffer and waking a thread blocked on decoder.lock.
        decoder.availableOutputBufferCount = 0;
        decoder.queuedInputBuffers.add(ByteBuffer.allocate(1));
        Thread waiter = new Thread(() -> {
            synchronized (decoder.lock) {
                try { decoder.lock.wait(); } catch (InterruptedException e) { }
            }
        });
        waiter.start();
        while (waiter.getState() != Thread.State.WAITING) Thread.yield();
        new ll1llI11l(decoder).releaseOutputBuffer(d);
        // The timeout turns a missing notify into a failed assertion instead of a hung test.
        waiter.join(5000);
        assertFalse(waiter.isAlive());
        assertTrue(decoder.availableOutputBufferCount == 1 && decoder.availableOutputBuffers[0] == d && d.flags == 0 && d.data == null);
    }

    @Test
    public void convertTimeAndDispatch() {
        ll1llI11l converter = new ll1llI11l(new StreamInfo(48000, 50000));
        // With StreamInfo(48000, 50000), a time of 1,000,000 gives 48000. A time of 2,000,000
        // gives 49999, one below 50000. A negative time gives 0.
        assertEquals(48000, converter.convertTime(1000000));
        assertEquals(49999, converter.convertTime(2000000));
        assertEquals(0, converter.convertTime(-1));
        new ll1Il1lll1I(null, 0).dispatch(new Object(), new EventFlags());
    }
}
