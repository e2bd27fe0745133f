package util;

/** A group of listeners. */
public final class ListenerGroup {
    /** Called for each listener once a round of events has been sent, with the round's flags. */
    public interface FinishCallback {
        void onFinished(Object listener, EventFlags flags);
    }
}
