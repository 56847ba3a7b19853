package be.meldario.zonetrainer.ui.history

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.history.HistoryScreenContent
import app.history.SessionOwner
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity() {

    /**
     * Activity-scoped, so the session list outlives configuration changes instead of reloading.
     */
    private val viewModel by viewModels<SessionOwner>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContent {
            // Every UI event is forwarded to the view model; state flows back through viewState
            // only while started.
            HistoryScreenContent(
                content = viewModel.viewState.collectAsStateWithLifecycle().value,
                onEvent = { viewModel.onEvent(it) }
            )
        }
    }
}
