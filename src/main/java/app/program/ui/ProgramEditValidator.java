/*
 * Backs two no-argument actions on the program-creation view model, chosen by variant. Variant 0
 * validates the current draft and then either writes an error into the state flow or launches a
 * save coroutine with the checked snapshot. Any other variant appends a new workout draft. Every
 * state change uses a read, copy, compareAndSet loop, so a concurrent update to the same
 * MutableStateFlow causes a retry instead of a lost write. The two static helpers each copy a
 * CreateProgramState with only one field replaced, and WorkoutRemover reuses withWorkouts.
 */
package app.program.ui;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProgramEditValidator implements Function0 {
    /**
     * 0 selects the validate-and-save action; every other value selects add-workout.
     */
    public final int variant;
    public final CreateProgramViewModel viewModel;

    public ProgramEditValidator(CreateProgramViewModel createProgramViewModel, int variant) {
        this.variant = variant;
        this.viewModel = createProgramViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CreateProgramState updated;
        CreateProgramState draft;
        switch (this.variant) {
            case 0:
                // Saves only when the program and every workout have a name
                MutableStateFlow mutableStateFlow = this.viewModel.stateFlow;
                // This single snapshot is both validated and handed to SaveProgramSuspendAction,
                // so the save uses exactly the values that passed the checks.
                CreateProgramState createProgramState = (CreateProgramState) mutableStateFlow.getValue();
                if (StringsKt.isBlank(createProgramState.getName())) {
                    Object value;
                    // The loop retries until compareAndSet succeeds, so the error is applied to
                    // the latest state even if another update raced in; only the error field
                    // changes.
                    do {
                        value = mutableStateFlow.getValue();
                        draft = withError((CreateProgramState) value, "Program name is required");
                    } while (!mutableStateFlow.compareAndSet(value, draft));
                } else {
                    List workouts = createProgramState.getWorkouts();
                    // An empty workout list passes this check and goes straight to the save.
                    if (!workouts.isEmpty()) {
                        Iterator iterator = workouts.iterator();
                        while (iterator.hasNext()) {
                            if (StringsKt.isBlank(((WorkoutDraft) iterator.next()).getName())) {
                                Object value;
                                do {
                                    value = mutableStateFlow.getValue();
                                    draft = withError((CreateProgramState) value, "All workouts must have a name");
                                } while (!mutableStateFlow.compareAndSet(value, draft));
                                // Stops at the first blank-named workout, so no save is launched
                                // while any workout lacks a name.
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    // The save runs asynchronously in the view model's scope; this method returns
                    // before it finishes.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveProgramSuspendAction(this.viewModel, createProgramState));
                }
                return Unit.INSTANCE;
            default:
                // Appends a workout in the week after the latest one, capped at the program's last week
                MutableStateFlow stateFlow = this.viewModel.stateFlow;
                Object value;
                do {
                    value = stateFlow.getValue();
                    CreateProgramState state = (CreateProgramState) value;
                    Iterator iterator = state.getWorkouts().iterator();
                    Integer maxWeek;
                    // An empty list leaves maxWeek null, which becomes 0 below.
                    if (!iterator.hasNext()) {
                        maxWeek = null;
                    } else {
                        maxWeek = ((WorkoutDraft) iterator.next()).getWeekNumber();
                        while (iterator.hasNext()) {
                            Integer weekNumber = ((WorkoutDraft) iterator.next()).getWeekNumber();
                            if (maxWeek.compareTo(weekNumber) < 0) {
                                maxWeek = weekNumber;
                            }
                        }
                    }
                    // Worked example with durationWeeks 4: a maximum week of 2 stays 2, is under
                    // lastWeek 3, and becomes 3; a maximum of 5 is clamped to 3 and becomes 4; an
                    // empty list gives 0 and then 1. The new week is therefore the maximum plus
                    // one, capped at durationWeeks.
                    int nextWeek = maxWeek != null ? maxWeek : 0;
                    int lastWeek = state.getDurationWeeks() - 1;
                    if (nextWeek > lastWeek) {
                        nextWeek = lastWeek;
                    }
                    nextWeek++;
                    // The new draft has a blank name, so the save action above rejects the program
                    // until this workout is named.
                    WorkoutDraft newWorkout = new WorkoutDraft("", nextWeek, 2, 30);
                    // plus builds a new list, so the previous state object stays unchanged for
                    // compareAndSet to compare against.
                    updated = withWorkouts(state, CollectionsKt.plus(state.getWorkouts(), newWorkout));
                } while (!stateFlow.compareAndSet(value, updated));
                return Unit.INSTANCE;
        }
    }

    /**
     * Copies the state with only the error message replaced; all other fields, including the
     * workout list, carry over.
     */
    static CreateProgramState withError(CreateProgramState s, String error) {
        return s.copy(s.getName(), s.getDescription(), s.getDifficulty(), s.getDurationWeeks(), s.getWorkouts(), s.isSaving(), s.getSaveSuccess(), error);
    }

    /**
     * Copies the state with only the workout list replaced, keeping any current error.
     */
    static CreateProgramState withWorkouts(CreateProgramState s, List<WorkoutDraft> workouts) {
        return s.copy(s.getName(), s.getDescription(), s.getDifficulty(), s.getDurationWeeks(), workouts, s.isSaving(), s.getSaveSuccess(), s.getError());
    }
}
