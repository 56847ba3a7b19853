/*
 * Works as a zero-argument callback that deletes a session and then offers to restore it. The
 * delete runs on the host's viewModelScope with Dispatchers.IO, and the snackbar prompt runs on
 * the given scope. The two launches are independent, so neither waits for the other.
 */
package app.history

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import be.meldario.zonetrainer.data.database.SessionEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionDeleteAction(
    private val host: SessionOwner,
    private val session: SessionEntity,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        val owner = this.host
        val current = this.session
        owner.viewModelScope.launch(Dispatchers.IO) {
            DeleteSessionRoutine(owner, current).run()
        }

        val handler = SessionActionHandler(this.snackbarHostState, owner, current)
        this.scope.launch {
            handler.run()
        }
    }
}
