/*
 * Builds the row for the workout at a given index and passes M_2.h its completed flag, its
 * selected flag and its groupings. Done and skip actions are created only for the selected workout
 * while progress exists and is not paused. Both actions are cached in the composer and rebuilt
 * only when their callback or workout changes.
 */
package app.program.ui2;

import Y.l_2;

import androidx.room.M_2;

import be.meldario.zonetrainer.data.database.ProgramProgressEntity;
import be.meldario.zonetrainer.data.database.WorkoutEntity;

import java.util.List;
import java.util.Set;

public final class WorkoutItemContent implements r4.g_2 {
    public final List workouts;
    public final Set completedIds;
    public final WorkoutEntity selected;
    public final ConnectedWaitBlock groupings;
    public final ProgramProgressEntity progress;
    public final r4.c_2 onDoneClick;
    public final r4.c_2 onSkipClick;

    public WorkoutItemContent(List list, Set set, WorkoutEntity workoutEntity, ConnectedWaitBlock connectedWaitBlock, ProgramProgressEntity programProgressEntity, r4.c_2 onDoneClick, r4.c_2 onSkipClick) {
        this.workouts = list;
        this.completedIds = set;
        this.selected = workoutEntity;
        this.groupings = connectedWaitBlock;
        this.progress = programProgressEntity;
        this.onDoneClick = onDoneClick;
        this.onSkipClick = onSkipClick;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3, Object obj4) {
        r4.a_2 doneAction;
        r4.a_2 skipAction;
        B.c_2 itemScope = (B.c_2) obj;
        int index = ((Number) obj2).intValue();
        Y.q_2 composer = (Y.q_2) obj3;
        int changedFlags = ((Number) obj4).intValue();
        // If neither bit 2 nor bit 4 is set yet, record whether itemScope changed: 4 when
        // composer.f reports a change, else 2. For example, flags of 0 become 2 for an unchanged
        // scope.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.f(itemScope) ? 4 : 2;
        }
        // The same rule applies to the index, using bits 16 and 32.
        if ((changedFlags & 48) == 0) {
            changedFlags |= composer.d(index) ? 32 : 16;
        }
        // With both arguments unchanged and no other bits set, the flags are 2 | 16 = 18, and 18 &
        // 147 = 18, which is not 146, so the second argument to composer.O is true.
        if (composer.O(changedFlags & 1, (changedFlags & 147) != 146)) {
            WorkoutEntity workoutEntity = (WorkoutEntity) this.workouts.get(index);
            composer.W(1608947936);
            Long id = workoutEntity.getId();
            boolean contains = this.completedIds.contains(id);
            WorkoutEntity selectedWorkout = this.selected;
            // A null selection means no row is selected; otherwise this row is selected when its
            // id matches the selected workout's id.
            boolean isSelected = selectedWorkout != null && workoutEntity.getId() == selectedWorkout.getId();
            List list = (List) this.groupings.groupsByWorkoutId.get(workoutEntity.getId());
            composer.W(883197619);
            Y.e_2 emptyMarker = l_2.a;
            r4.a_2 pendingSkip = null;
            ProgramProgressEntity programProgressEntity = this.progress;
            // There is no done action unless this row is selected and progress is present and not
            // paused; in that case M_2.h receives null.
            if (!isSelected || programProgressEntity == null || programProgressEntity.isPaused()) {
                doneAction = null;
            } else {
                composer.W(883200652);
                // Using | instead of || makes composer.f run for both the callback and the
                // workout.
                boolean changedDone = composer.f(this.onDoneClick) | composer.f(workoutEntity);
                Object remembered = composer.L();
                // The stored action is reused unless an input changed or the slot still holds the
                // l_2.a marker; g0 stores a new action for later passes.
                if (changedDone || remembered == emptyMarker) {
                    remembered = new WorkoutClickAction(this.onDoneClick, workoutEntity, 0);
                    composer.g0(remembered);
                }
                doneAction = (r4.a_2) remembered;
                composer.p(false);
            }
            // On every path, each composer.W is closed by a composer.p(false), including when an
            // action is null; keep this pairing when editing.
            composer.p(false);
            composer.W(883204272);
            if (!isSelected || programProgressEntity == null || programProgressEntity.isPaused()) {
                skipAction = null;
            } else {
                composer.W(883207305);
                boolean changedSkip = composer.f(this.onSkipClick) | composer.f(workoutEntity);
                Object remembered2 = composer.L();
                if (changedSkip || remembered2 == emptyMarker) {
                    remembered2 = new WorkoutClickAction(this.onSkipClick, workoutEntity, 1);
                    composer.g0(remembered2);
                }
                pendingSkip = (r4.a_2) remembered2;
                composer.p(false);
                skipAction = pendingSkip;
            }
            composer.p(false);
            M_2.h(workoutEntity, contains, isSelected, list, doneAction, skipAction, composer, 0);
            composer.p(false);
        } else {
            composer.R();
        }
        return d4.E_2.a;
    }
}
