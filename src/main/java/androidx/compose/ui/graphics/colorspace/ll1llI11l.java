/*
 * Wraps one stored object for several callbacks, each casting it to its own type:
 * transfer-function evaluation, returning decoded buffers to a decoder, converting a seek time to
 * a sample index, and album and camera UI events.
 */
package androidx.compose.ui.graphics.colorspace;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import codec.BufferDecoder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cs.bd.album.AlbumActivity;
import com.cs.bd.album.camera.AbsCameraFragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import media.MediaComponent;

import seek.StreamInfo;

// Shared callback; what the wrapped object is depends on which interface is used.
public final class ll1llI11l implements DoubleFunction, OnItemClickListener, ActivityResultCallback, MediaComponent.Callback, seek.Seeker.TimestampConverter, decoder.OutputBuffer.Owner {
    public final Object I1IlI1Ill11;

    public ll1llI11l(Object target) {
        this.I1IlI1Ill11 = target;
    }

    @Override
    public final double invoke(double x) {
        TransferParameters p = (TransferParameters) this.I1IlI1Ill11;
        return ColorSpaceKt.response(x, p.getA(), p.getB(), p.getC(), p.getD(), p.getE(), p.getF(), p.getGamma());
    }

    @Override
    public final void releaseOutputBuffer(decoder.OutputBuffer outputBuffer) {
        decoder.BaseDecoder baseDecoder = (BufferDecoder) this.I1IlI1Ill11;
        codec.DecodedBuffer buffer = (codec.DecodedBuffer) outputBuffer;
        // All changes to the free-buffer array and its count happen under the decoder's lock,
        // which is also the monitor that notify() must hold.
        synchronized (baseDecoder.lock) {
            buffer.flags = 0;
            buffer.data = null;
            // The count is both the next free slot and the number of stored buffers. With 3
            // buffers stored, this one goes into index 3 and the count becomes 4.
            int slot = baseDecoder.availableOutputBufferCount;
            baseDecoder.availableOutputBufferCount = slot + 1;
            baseDecoder.availableOutputBuffers[slot] = buffer;
            // Wake the decoding thread when there is input and a free output buffer.
            if (!baseDecoder.queuedInputBuffers.isEmpty() && baseDecoder.availableOutputBufferCount > 0) {
                baseDecoder.lock.notify();
            }
        }
    }

    @Override
    public final long convertTime(long timeUs) {
        StreamInfo streamInfo = (StreamInfo) this.I1IlI1Ill11;
        // Maps microseconds to a sample index, multiplying before dividing to keep precision. For
        // example, 500000 us at 44100 Hz gives 22050, which is then clamped to the range 0 through
        // totalSamples - 1.
        return util.MathUtils.clamp((timeUs * streamInfo.sampleRate) / 1000000, 0, streamInfo.totalSamples - 1);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AlbumActivity.onPhotoListItemClick((AlbumActivity) this.I1IlI1Ill11, baseQuickAdapter, view, position);
    }

    @Override
    public final void onActivityResult(Object result) {
        AbsCameraFragment.handleActivityResult((AbsCameraFragment) this.I1IlI1Ill11, (Boolean) result);
    }
}
