/*
 * Context menu entry holding a key passed to ConnectContinuation, a text label, an integer leading
 * icon and a click callback.
 */
package text.contextmenu;

import kotlin.jvm.functions.Function1;

public final class TextContextMenuItem extends ConnectContinuation {
    public final String label;
    public final int leadingIcon;
    public final Function1 onClick;

    public TextContextMenuItem(Object key, String str, int i, Function1 onClick) {
        super(key);
        this.label = str;
        this.leadingIcon = i;
        this.onClick = onClick;
    }

    @Override
    public final String toString() {
        // StringBuilders.finish receives the icon value and ')' to complete the text started here.
        StringBuilder sb = new StringBuilder("TextContextMenuItem(key=");
        sb.append(this.key);
        sb.append(", label=\"");
        sb.append(this.label);
        sb.append("\", leadingIcon=");
        return builders.StringBuilders.finish(sb, this.leadingIcon, ')');
    }
}
