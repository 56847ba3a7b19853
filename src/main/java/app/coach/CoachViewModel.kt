/*
 * Holds the coach screen's collaborators and a main-thread coroutine scope, and at construction
 * launches connect, which combines zone settings, eligibility and isSyncing to keep text-to-speech
 * and the metronome in step. Speech goes through speak, which stays silent unless the manager is
 * both ready and enabled.
 */
package app.coach

import android.speech.tts.TextToSpeech
import app.billing.BillingManager
import app.billing.ZonePreferences
import app.common.MetronomeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CoachViewModel(
    val ttsManager: TtsManager,
    val metronomeManager: MetronomeManager,
    val metronomeState: MetronomeState,
    val zoneRepository: ZonePreferences,
    val purchaseRepository: BillingManager,
) {
  var beatJob: Job? = null

  val dispatcher = Dispatchers.Default
  /**
   * SupervisorJob keeps a failing child coroutine from cancelling the other coroutines in this
   * scope.
   */
  val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

  val isSyncing = MutableStateFlow(false)

  init {
    scope.launch { connect(this@CoachViewModel) }
  }

  fun speak(text: String) {
    if (ttsManager.isReady && ttsManager.isEnabled) {
      // QUEUE_ADD appends the text after anything already being spoken instead of cutting it off.
      ttsManager.textToSpeech?.speak(text, TextToSpeech.QUEUE_ADD, null, null)
    }
  }
}
