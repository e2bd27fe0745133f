package shapes;

/**
 * One item of a shape group: a nested group or a path.
 */
public interface ShapeItem {
}
