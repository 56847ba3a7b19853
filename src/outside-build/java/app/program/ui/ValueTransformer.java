/*
 * Adapts a captured Function1 in five ways chosen by variant. Variants 0 and 1 truncate a Float to
 * an Integer before passing it on, and variant 2 wraps a DismissDirection together with the
 * callback in a new SwipeDismissState. Variant 3 calls the callback to get a holder and adds the
 * holder's key to a shared registry snapshot. Every other variant forwards a Long unchanged.
 */
package app.program.ui;

import app.ui2.DismissDirection;
import app.ui2.SwipeDismissState;

import k0.ComposerHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueTransformer implements Function1 {
    public final int variant;
    public final Function1 callback;

    public ValueTransformer(Function1 function1, int i) {
        this.variant = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ComposerHolder holder;
        switch (this.variant) {
            case 0:
                float f = ((Float) obj).floatValue();
                // The int cast truncates toward zero: 2.9f becomes 2, -2.9f becomes -2, NaN
                // becomes 0, and values beyond the int range saturate.
                Integer num = (int) f;
                this.callback.invoke(num);
                return Unit.INSTANCE;
            case 1:
                float value = ((Float) obj).floatValue();
                Integer num2 = (int) value;
                this.callback.invoke(num2);
                return Unit.INSTANCE;
            case 2:
                return new SwipeDismissState((DismissDirection) obj, this.callback);
            case 3:
                k0.ComposerRequest request = (k0.ComposerRequest) obj;
                // The callback runs outside the lock, so only the snapshot update below is
                // serialized.
                holder = (k0.ComposerHolder) this.callback.invoke(request);
                // The read, add and write-back of the shared snapshot happen under one lock, so
                // concurrent registrations cannot overwrite each other's additions.
                synchronized (k0.ComposerRegistry.lock) {
                    k0.ComposerRegistry.snapshot = k0.ComposerRegistry.snapshot.add(holder.getHolderKey());
                }
                return holder;
            default:
                ((Long) obj).longValue();
                return this.callback.invoke((Long) obj);
        }
    }
}
