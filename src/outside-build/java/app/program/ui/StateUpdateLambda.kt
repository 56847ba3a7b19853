/*
 * Applies a callback value to the view model chosen by caseIndex: case 0 replaces the workout at
 * index in CreateProgramViewModel's stateFlow, any other index launches UpdateZonesJob on
 * ZoneViewModel's viewModelScope with index and the value as an Int zone.
 */
package app.program.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.device.UpdateZonesJob
import app.ui.device.ZoneViewModel
import kotlinx.coroutines.launch

class StateUpdateLambda(
    val stateHolder: ViewModel,
    val index: Int,
    val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(a1: Any?) {
        when (caseIndex) {
            0 -> {
                val se = (a1 as WorkoutDraft)
                val vm = (stateHolder as CreateProgramViewModel)
                // replace the workout at index, retrying until the state update wins
                do {
                    val current = vm.stateFlow.value
                    // Copying leaves current's list untouched so compareAndSet still compares
                    // against it; an index outside the list throws IndexOutOfBoundsException.
                    val list = ArrayList(current.workouts)
                    list[index] = se
                    val newState = current.copy(workouts = list)
                } while (!vm.stateFlow.compareAndSet(current, newState))
            }
            else -> {
                val zone = (a1 as Number).toInt()
                val vm = (stateHolder as ZoneViewModel)
                vm.viewModelScope.launch(block = UpdateZonesJob(vm, index, zone, null))
            }
        }
    }
}
