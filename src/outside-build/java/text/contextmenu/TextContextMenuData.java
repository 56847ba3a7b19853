/*
 * Holds a text context menu's component list; EMPTY wraps ScanStateDefault.defaultList.
 */
package text.contextmenu;

import collections.ScanStateDefault;

import java.util.List;

public final class TextContextMenuData {
    public static final TextContextMenuData EMPTY = new TextContextMenuData(ScanStateDefault.defaultList);
    public final Object components;

    public TextContextMenuData(List list) {
        this.components = list;
    }

    @Override
    public final String toString() {
        // Components are joined with a newline and a tab between them.
        return "TextContextMenuData(components=" + strings.ListJoiner.join((List) this.components, "\n\t", null, 56) + ")";
    }
}
