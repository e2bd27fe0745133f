package codec;

/** A decoder whose output goes into DecodedBuffers. */
public final class BufferDecoder extends decoder.BaseDecoder {
    public BufferDecoder(DecodedBuffer[] outputBuffers) {
        super(outputBuffers);
    }
}
