/*
 * Captures every argument of IconsKt.WorkoutEditPage so that the call can be replayed later with
 * the same values. Each invoke receives a Composer and an integer, ignores that integer, and calls
 * the page with the captured values. Before passing the captured change flags on, it sets their
 * lowest bit and routes them through ComposerUpdater.updateChangedFlags.
 */
package app.program.ui;

import Y.ComposerUpdater;

import t4.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Runs the workout edit page again when its composition is restarted
public final class ComposeRecomposeCallback implements Function2 {
    public final Function1 $onChange;
    public final Function0 $onDismiss;
    public final WorkoutDraft $workout;
    public final int $weekLimit;
    public final int $workoutIndex;
    public final int $$changed;
    public final boolean $$dirty;

    /**
     * The constructor's argument order differs from the field order: i is the workout index, i2
     * the week limit, z the dirty flag, and i3 the change flags.
     */
    public ComposeRecomposeCallback(int i, WorkoutDraft workoutDraft, int i2, boolean z, Function1 function1, Function0 function0, int i3) {
        this.$workoutIndex = i;
        this.$workout = workoutDraft;
        this.$weekLimit = i2;
        this.$$dirty = z;
        this.$onChange = function1;
        this.$onDismiss = function0;
        this.$$changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object paramComposer, Object paramInt) {
        Y.Composer paramComposer2 = (Y.Composer) paramComposer;
        ((Integer) paramInt).intValue();
        IconsKt.WorkoutEditPage(this.$workoutIndex, this.$workout, this.$weekLimit, this.$$dirty, this.$onChange, this.$onDismiss, paramComposer2, ComposerUpdater.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
