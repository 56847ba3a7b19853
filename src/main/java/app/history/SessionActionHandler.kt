/*
 * After a deletion, shows a short snackbar and waits for the user's answer. It calls
 * restoreSession for the same session entity only when the snackbar's action is pressed.
 */
package app.history

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.lifecycle.viewModelScope
import be.meldario.zonetrainer.data.database.SessionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionActionHandler(
    private val snackbarHostState: SnackbarHostState,
    private val host: SessionOwner,
    private val session: SessionEntity,
) {
    /**
     * Only pressing the snackbar action triggers restoreSession, on viewModelScope so it outlives
     * the calling scope.
     */
    suspend fun run() {
        // showSnackbar suspends until the snackbar times out, is dismissed or its action is
        // pressed, so run returns only after the user's answer is known.
        val result = snackbarHostState.showSnackbar(SnackbarRequest(SnackbarDuration.Short))
        if (result == SnackbarResult.ActionPerformed) {
            host.viewModelScope.launch(Dispatchers.IO) {
                restoreSession(host, session)
            }
        }
    }
}
