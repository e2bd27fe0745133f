package factory;

/**
 * Makes a new object on each call.
 */
public interface ObjectFactory {
    Object create();
}
