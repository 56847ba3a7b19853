/*
 * Holds optional local overrides plus a dialog flag; the empty constructor leaves every override
 * null.
 */
package app.main.workflow

data class LocalUiState(
    val optimisticAudioEnabled: Boolean?,
    val optimisticAlertInterval: Int?,
    val optimisticTargetZone: Int?,
    val showPreRatingDialog: Boolean
) {
    constructor() : this(null, null, null, false)
}
