package seek;

/** Seeking in a stream. */
public final class Seeker {
    /** Turns a time in microseconds into the stream's own position unit. */
    public interface TimestampConverter {
        long convertTime(long timeUs);
    }
}
