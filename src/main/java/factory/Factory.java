package factory;

/**
 * An {@link ObjectFactory} that keeps state: {@link #reset()} drops whatever state it keeps.
 */
public interface Factory extends ObjectFactory {
    void reset();
}
