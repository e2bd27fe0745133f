package util;

/** A list of listeners. */
public final class ListenerList {
    /** Sends one event to one listener. */
    public interface Dispatcher {
        void dispatch(Object listener, EventFlags eventFlags);
    }
}
