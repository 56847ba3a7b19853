package be.meldario.zonetrainer.model

/**
 * Selects which text-to-speech engine the app uses.
 */
enum class VoiceEngine {
    NATURAL_VOICE,
    SYSTEM_TTS
}
