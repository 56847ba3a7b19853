/*
 * Context menu entry keyed through ConnectContinuation that carries a platform TextClassification
 * and an integer index alongside it.
 */
package text.contextmenu;

import android.view.textclassifier.TextClassification;

public final class TextContextMenuRemoteActionItem extends ConnectContinuation {
    public final TextClassification textClassification;
    public final int index;

    public TextContextMenuRemoteActionItem(Object key, TextClassification textClassification, int index) {
        super(key);
        this.textClassification = textClassification;
        this.index = index;
    }

    @Override
    public final String toString() {
        // Same layout as TextContextMenuItem's text, embedding the classification's own toString,
        // with StringBuilders.finish appending the index and ')'.
        StringBuilder sb = new StringBuilder("TextContextMenuRemoteActionItem(key=");
        sb.append(this.key);
        sb.append(", textClassification=");
        sb.append(this.textClassification);
        sb.append(", index=");
        return builders.StringBuilders.finish(sb, this.index, ')');
    }
}
