/*
 * Creates the engine from the application context at construction; onInit() sets isReady later,
 * and only a SUCCESS status makes it true.
 */
package app.coach

import android.content.Context
import android.speech.tts.TextToSpeech

/**
 * The device's text-to-speech engine for the coach. [isEnabled] follows the audio-alerts setting.
 */
class TtsManager(context: Context) : TextToSpeech.OnInitListener {
    var isReady = false
    var isEnabled = true
    val textToSpeech: TextToSpeech? = TextToSpeech(context.applicationContext, this)

    override fun onInit(status: Int) {
        isReady = status == TextToSpeech.SUCCESS
    }
}
