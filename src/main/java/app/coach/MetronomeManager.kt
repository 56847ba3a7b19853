/*
 * Loads the tick sound at construction and plays it once per beat after loading succeeds. The load
 * listener moves state to READY, playBeat() plays at volume, and onStateChanged() copies the
 * volume from the coach's settings.
 */
package app.coach

import android.content.Context
import android.media.SoundPool
import app.billing.ZoneSettings
import be.meldario.zonetrainer.R

enum class PlayState { LOADING, READY }

/**
 * What the metronome follows: the stored settings, whether the premium features are open, and
 * the syncing flag.
 */
data class CoachUiState(
    val zoneSettings: ZoneSettings,
    val eligibility: Boolean,
    val isSyncing: Boolean,
)

/**
 * Plays the metronome tick through a SoundPool, at the stored volume.
 */
class MetronomeManager(context: Context) {
    var state = PlayState.LOADING
    var volume = 0.5f
    val soundPool: SoundPool? = SoundPool.Builder().setMaxStreams(1).build()
    val soundId: Int = soundPool?.load(context, R.raw.metronome_tick, 1) ?: 0

    init {
        // A status of 0 means the sample loaded. On any other status, state stays LOADING and
        // every beat is skipped.
        soundPool?.setOnLoadCompleteListener { _, _, status -> if (status == 0) state = PlayState.READY }
    }

    fun onStateChanged(state: CoachUiState) {
        // The new volume takes effect on the next playBeat().
        volume = state.zoneSettings.metronomeVolume
    }

    fun playBeat() {
        // A tick plays only in READY state with a non-null pool. Otherwise this does nothing,
        // with no error.
        if (state == PlayState.READY) {
            val pool = soundPool
            if (pool != null) {
                pool.play(soundId, volume, volume, 1, 0, 1.0f)
            }
        }
    }
}
