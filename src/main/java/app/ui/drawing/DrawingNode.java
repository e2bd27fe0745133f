package app.ui.drawing;

/** A node of a drawing, the type DrawingUtils.apply lets through. */
public class DrawingNode {
}
