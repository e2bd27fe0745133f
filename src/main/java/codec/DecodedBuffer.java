package codec;

/** An output buffer of a BufferDecoder. */
public final class DecodedBuffer extends decoder.OutputBuffer {
}
