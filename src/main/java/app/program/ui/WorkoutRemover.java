/*
 * Removes the workout at a fixed position from the program draft held in the view model's state
 * flow. It uses the same read, copy, compareAndSet retry loop as ProgramEditValidator, together
 * with its withWorkouts helper. The removal is done on a mutable copy, so the previous state's
 * list is left as it was.
 */
package app.program.ui;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkoutRemover implements Function0 {
    public final CreateProgramViewModel viewModel;
    /**
     * Position in the workout list at the time of invocation; an index out of range makes
     * List.remove throw.
     */
    public final int workoutIndex;

    public WorkoutRemover(CreateProgramViewModel createProgramViewModel, int workoutIndex) {
        this.viewModel = createProgramViewModel;
        this.workoutIndex = workoutIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value;
        CreateProgramState updated;
        MutableStateFlow mutableStateFlow = this.viewModel.stateFlow;
        do {
            value = mutableStateFlow.getValue();
            CreateProgramState createProgramState = (CreateProgramState) value;
            // The last remaining workout is never removed
            if (createProgramState.getWorkouts().size() > 1) {
                List mutableList = CollectionsKt.toMutableList(createProgramState.getWorkouts());
                // Because the argument is an int, this calls remove by position, not remove by
                // object.
                mutableList.remove(this.workoutIndex);
                updated = ProgramEditValidator.withWorkouts(createProgramState, mutableList);
            } else {
                // With one workout or none, the same state is written back; compareAndSet against
                // an identical value succeeds and ends the loop with no change.
                updated = createProgramState;
            }
        } while (!mutableStateFlow.compareAndSet(value, updated));
        return Unit.INSTANCE;
    }
}
