/*
 * Supplies the content for one list item, called with an interaction value, the item index, a
 * Composer and an int bitmask. Kinds 0 and 1 take a ProgramEntity, flag it when the progress
 * object carries its id, and pass it with a cached ProgramClickAction to M_2.c. Any other kind
 * takes a WorkoutDraft and the CreateProgramState held in onSelect, and passes them with cached
 * StateUpdateLambda and WorkoutRemover callbacks to t4.a_2.j. The two Object fields change meaning
 * with kind, so the caller must match their types or the casts throw.
 */
package app.program.ui2;

import B.c_2;

import Y.Composer;
import Y.W0_2;
import Y.W_2;
import Y.l_2;

import androidx.room.M_2;

import app.program.ui.CreateProgramState;
import app.program.ui.CreateProgramViewModel;
import app.program.ui.StateUpdateLambda;
import app.program.ui.WorkoutDraft;
import app.program.ui.WorkoutRemover;

import be.meldario.zonetrainer.data.database.ProgramEntity;
import be.meldario.zonetrainer.data.database.ProgramProgressEntity;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import r4.g_2;

public final class ProgramItemContent implements g_2 {
    public final int kind;
    public final List programs;
    /**
     * For kinds 0 and 1 a ProgramProgressEntity that may be null; for other kinds a
     * CreateProgramViewModel.
     */
    public final Object servingProgress;
    /**
     * For kinds 0 and 1 a Function1 handed to ProgramClickAction; for other kinds a W_2 whose
     * value is a CreateProgramState.
     */
    public final Object onSelect;

    public ProgramItemContent(List programs, Object servingProgress, Object onSelect, int kind) {
        this.kind = kind;
        this.programs = programs;
        this.servingProgress = servingProgress;
        this.onSelect = onSelect;
    }

    @Override
    public final Object c(Object p1, Object p2, Object p3, Object p4) {
        switch (this.kind) {
            case 0: {
                c_2 interactionSource = (c_2) p1;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int bitmask = ((Number) p4).intValue();

                int bitmaskCopy = bitmask;
                // Fills bits 0x6 and 0x30 only when the caller left them zero. Example: bitmask 0
                // with both checks false gives 0x2 | 0x10 = 0x12.
                if ((bitmaskCopy & 0x6) == 0) {
                    bitmaskCopy |= composer.f(interactionSource) ? 0x4 : 0x2;
                }
                if ((bitmaskCopy & 0x30) == 0) {
                    bitmaskCopy |= composer.d(index) ? 0x20 : 0x10;
                }

                // The second argument is false only when the bits under 0x93 equal 0x92: 0x12
                // gives true, while a caller mask of 0x92 gives false and leads to composer.R()
                // below.
                if (composer.O(bitmaskCopy & 0x1, (bitmaskCopy & 0x93) != 0x92)) {
                    ProgramEntity program = (ProgramEntity) this.programs.get(index);
                    composer.W(-210984176);
                    ProgramProgressEntity progress = (ProgramProgressEntity) this.servingProgress;
                    // Null progress means false; otherwise the row is flagged only when the
                    // progress programId equals this program's id, e.g. 5 and 5.
                    boolean isOnProgram = progress != null && progress.getProgramId() == program.getId();
                    composer.W(270293847);
                    Function1 onSelect = (Function1) this.onSelect;
                    // The non-short-circuit | makes composer.f run for both onSelect and program
                    // on every pass.
                    boolean changed = composer.f(onSelect) | composer.f(program);
                    Object cached = composer.L();
                    // A new ProgramClickAction tagged 0 is built and handed to g0 only when either
                    // check returned true or L() returned l_2.a; otherwise the earlier object is
                    // reused.
                    if (changed || cached == l_2.a) {
                        cached = new ProgramClickAction(onSelect, program, 0);
                        composer.g0(cached);
                    }
                    Function0 interactionSource2 = (Function0) cached;
                    // Each composer.W call in this method is matched by a later composer.p(false);
                    // keep them paired when adding or removing steps.
                    composer.p(false);
                    M_2.c(program, isOnProgram, interactionSource2, composer, 0x0);
                    composer.p(false);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                c_2 interactionSource = (c_2) p1;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int bitmask = ((Number) p4).intValue();

                int bitmaskCopy = bitmask;
                if ((bitmaskCopy & 0x6) == 0) {
                    bitmaskCopy |= composer.f(interactionSource) ? 0x4 : 0x2;
                }
                if ((bitmaskCopy & 0x30) == 0) {
                    bitmaskCopy |= composer.d(index) ? 0x20 : 0x10;
                }

                if (composer.O(bitmaskCopy & 0x1, (bitmaskCopy & 0x93) != 0x92)) {
                    // Same as kind 0 apart from the W keys and the tag 1 given to
                    // ProgramClickAction.
                    ProgramEntity program = (ProgramEntity) this.programs.get(index);
                    composer.W(-210267952);
                    ProgramProgressEntity progress = (ProgramProgressEntity) this.servingProgress;
                    boolean isOnProgram = progress != null && progress.getProgramId() == program.getId();
                    composer.W(270316951);
                    Function1 onSelect = (Function1) this.onSelect;
                    boolean changed = composer.f(onSelect) | composer.f(program);
                    Object cached = composer.L();
                    if (changed || cached == l_2.a) {
                        cached = new ProgramClickAction(onSelect, program, 1);
                        composer.g0(cached);
                    }
                    Function0 interactionSource2 = (Function0) cached;
                    composer.p(false);
                    M_2.c(program, isOnProgram, interactionSource2, composer, 0x0);
                    composer.p(false);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                c_2 interactionSource = (c_2) p1;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int bitmask = ((Number) p4).intValue();

                int bitmaskCopy = bitmask;
                if ((bitmaskCopy & 0x6) == 0) {
                    bitmaskCopy |= composer.f(interactionSource) ? 0x4 : 0x2;
                }
                if ((bitmaskCopy & 0x30) == 0) {
                    bitmaskCopy |= composer.d(index) ? 0x20 : 0x10;
                }

                if (composer.O(bitmaskCopy & 0x1, (bitmaskCopy & 0x93) != 0x92)) {
                    Object program = this.programs.get(index);
                    // Keeps bits 0x10, 0x20 and 0x40 of the mask for the change checks and the
                    // final argument below.
                    int savedMaskHigh = bitmaskCopy & 0x70;
                    WorkoutDraft workout = (WorkoutDraft) program;

                    composer.W(2123023798);
                    W0_2 mutables = (W_2) this.onSelect;
                    int someValue = ((CreateProgramState) mutables.getValue()).durationWeeks;
                    CreateProgramState state = (CreateProgramState) mutables.getValue();
                    // True only with two or more workouts in the state, e.g. a single workout
                    // gives false.
                    boolean hasMultipleWorkouts = state.workouts.size() > 1;

                    composer.W(-1594076395);
                    CreateProgramViewModel viewModel = (CreateProgramViewModel) this.servingProgress;

                    boolean invalidatePrev = composer.h(viewModel);
                    int index1 = savedMaskHigh ^ 0x30;
                    // index1 flips bits 0x10 and 0x20, so composer.d(index) is asked only when
                    // both were clear (0x30) or 0x40 is set; a 0x20 group counts as changed
                    // without asking.
                    invalidatePrev |= (index1 > 0x20 && composer.d(index)) || (bitmaskCopy & 0x30) == 0x20;

                    Object updateLambda = composer.L();
                    if (invalidatePrev || updateLambda == l_2.a) {
                        updateLambda = new StateUpdateLambda(viewModel, index, 0x0);
                        composer.g0(updateLambda);
                    }
                    Function1 onUpdate = (Function1) updateLambda;

                    composer.p(false);
                    composer.W(-1594074127);
                    boolean invalidateRem = composer.h(viewModel);

                    boolean termTwo = (index1 > 0x20 && composer.d(index)) || (bitmaskCopy & 0x30) == 0x20;
                    invalidateRem |= termTwo;
                    Object removeLambda = composer.L();
                    if (invalidateRem || removeLambda == l_2.a) {
                        removeLambda = new WorkoutRemover(viewModel, index);
                        composer.g0(removeLambda);
                    }
                    Function0 onRemove = (Function0) removeLambda;

                    composer.p(false);
                    // The last argument shifts the kept bits down by 3: 0x10 gives 0x2, 0x20 gives
                    // 0x4, 0x70 gives 0xE.
                    t4.a_2.j(index, workout, someValue, hasMultipleWorkouts, onUpdate, onRemove, composer, (savedMaskHigh >> 0x3) & 0xE);
                    composer.p(false);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
