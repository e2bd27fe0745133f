package factory;

/**
 * An item that a {@link Factory} makes; a new one is empty.
 */
public class FactoryItem<T> {
}
