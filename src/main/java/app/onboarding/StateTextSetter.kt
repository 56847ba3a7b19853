/*
 * Builds a text setter that stores the value and clears any error.
 */
package app.onboarding

import androidx.compose.runtime.MutableState

internal fun StateTextSetter(valueState: MutableState<String>, errorState: MutableState<String?>): (String) -> Unit = { value ->
    valueState.value = value
    errorState.value = null
}
