/*
 * Function1 over a list: for any kind value it reads the element at the given index and returns
 * null.
 */
package app.program.ui2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ItemLookup implements Function1 {
    public final ArrayList items;
    public final int kind;

    public ItemLookup(ArrayList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                // A non-Number argument throws ClassCastException, and an index outside 0 to
                // size-1 makes ArrayList.get throw IndexOutOfBoundsException.
                int index = ((Number) o).intValue();
                this.items.get(index);
                return null;
            }
            default: {
                int index = ((Number) o).intValue();
                this.items.get(index);
                return null;
            }
        }
    }
}
