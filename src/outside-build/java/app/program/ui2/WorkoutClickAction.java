/*
 * Wraps a one-argument callback and a WorkoutEntity as a no-argument action; invoking it passes
 * the workout to onSelect and returns d4.E_2.a.
 */
package app.program.ui2;

import be.meldario.zonetrainer.data.database.WorkoutEntity;

public final class WorkoutClickAction implements r4.a_2 {
    public final int kind;

    public final r4.c_2 onSelect;

    public final WorkoutEntity workout;

    public WorkoutClickAction(r4.c_2 onSelect, WorkoutEntity workoutEntity, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.workout = workoutEntity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind make the same call, so WorkoutItemContent's use of 0 for
        // done and 1 for skip only tags the instance.
        switch (this.kind) {
            case 0:
                this.onSelect.invoke(this.workout);
                return d4.E_2.a;
            default:
                this.onSelect.invoke(this.workout);
                return d4.E_2.a;
        }
    }
}
