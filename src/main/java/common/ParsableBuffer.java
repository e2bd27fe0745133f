package common;

/** A byte array read front to back as big-endian values, up to a limit. */
public final class ParsableBuffer {
    public byte[] data;
    private int position;
    private int limit;

    public ParsableBuffer(int capacity) {
        this.data = new byte[capacity];
        this.limit = capacity;
    }

    // Rewinds to the start and sets the limit, growing the array when it is too small.
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.position = 0;
        this.limit = limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void skipBytes(int count) {
        take(count);
    }

    public int readInt() {
        int start = take(4);
        return (data[start] & 0xFF) << 24 | (data[start + 1] & 0xFF) << 16 | (data[start + 2] & 0xFF) << 8 | (data[start + 3] & 0xFF);
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    // Values of 2^63 and above come out negative.
    public long readUnsignedLong() {
        return (readUnsignedInt() << 32) | readUnsignedInt();
    }

    // Moves past count bytes and returns where they start; reading past the limit is an error.
    private int take(int count) {
        if (position + count > limit) {
            throw new IndexOutOfBoundsException("Read past limit " + limit);
        }
        position += count;
        return position - count;
    }
}
