package extractor;

/**
 * Input read by extractors, over bytes a caller hands in. Peeking reads ahead from the peek
 * position without consuming anything, so a sniffer can look at the start of the input.
 */
public class ExtractorInput {
    private final byte[] data;
    private int peekPosition;

    public ExtractorInput(byte[] data) {
        this.data = data;
    }

    // The whole length is known here; -1 would mean unknown.
    public long getLength() {
        return data.length;
    }

    public long getPeekPosition() {
        return peekPosition;
    }

    public void advancePeekPosition(int length) {
        peekPosition += length;
    }

    /**
     * Copies exactly length bytes and advances the peek position. With fewer bytes left, nothing is
     * copied: false when the end of input is allowed, an error otherwise.
     */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (data.length - peekPosition < length) {
            if (allowEndOfInput) {
                return false;
            }
            throw new IllegalStateException("End of input");
        }
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
        return true;
    }

    // Copies up to length bytes and returns how many, or -1 at the end of input.
    public int peek(byte[] target, int offset, int length) {
        int count = Math.min(length, data.length - peekPosition);
        if (count <= 0) {
            return -1;
        }
        System.arraycopy(data, peekPosition, target, offset, count);
        peekPosition += count;
        return count;
    }
}
