/*
 * An immutable pair of float width and height, set once in the constructor.
 */
package geometry;

public final class Size {
    public final float width;
    public final float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
