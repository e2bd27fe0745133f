package media;

/** A part of the media code. */
public final class MediaComponent {
    /** Marks a callback of the media code; the files call no method through it. */
    public interface Callback {
    }
}
