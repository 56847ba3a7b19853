/*
 * All five variants do the same thing. Each unboxes the argument as a Number, calls get on the
 * captured list, and discards the item. The only effect is therefore the bounds check that get
 * performs, and an index outside the list makes it throw.
 */
package app.program.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Reads the item at the given index and always yields null
public final class ListIndexAccessor implements Function1 {
    /**
     * Picks a branch, but no branch differs in effect.
     */
    public final int variant;
    public final List $workouts;

    public ListIndexAccessor(int i, List list) {
        this.variant = i;
        this.$workouts = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Any Number subtype is accepted, and a fractional value is truncated by intValue;
                // for example, 2.7f reads index 2.
                int intValue = ((Number) obj).intValue();
                this.$workouts.get(intValue);
                return null;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                this.$workouts.get(intValue2);
                return null;
            case 2:
                int intValue3 = ((Number) obj).intValue();
                this.$workouts.get(intValue3);
                return null;
            case 3:
                int intValue4 = ((Number) obj).intValue();
                this.$workouts.get(intValue4);
                return null;
            default:
                int intValue5 = ((Number) obj).intValue();
                this.$workouts.get(intValue5);
                return null;
        }
    }
}
