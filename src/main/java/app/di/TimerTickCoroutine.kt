/*
 * Each pass reads the service's alert interval, its live heart-rate state and its coach.
 */
package app.di

import be.meldario.zonetrainer.WorkoutService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The recap loop of a running session: every alert interval the coach speaks the live heart rate
 * and its zone.
 */
class TimerTickCoroutine(private val service: WorkoutService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // The wait comes first, so the first recap follows one full interval after the loop
            // starts.
            delay(service.alertIntervalMillis)
            // With no live reading, that tick is skipped and the loop waits again, using the
            // interval read on the next pass.
            val heartRate = service.sessionManager.liveHeartRateState.value ?: continue
            service.coach.speak("${heartRate.bpm} BPM, zone ${heartRate.zoneIndex}.")
        }
    }
}
