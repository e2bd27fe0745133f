/*
 * A named group of shape items, nested groups or paths, with a flag for whether the group is
 * hidden.
 */
package shapes;

import java.util.List;

public final class GroupShape implements ShapeItem {
    public final String name;
    public final List<ShapeItem> items;
    public final boolean hidden;

    public GroupShape(String name, List<ShapeItem> items, boolean hidden) {
        this.name = name;
        this.items = items;
        this.hidden = hidden;
    }
}
