/*
 * Hosts the session history screen in a Hilt-injected activity that draws edge to edge under the
 * app theme, and back finishes the activity.
 */
package be.meldario.zonetrainer.ui.history

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.history.HistoryScreen
import app.history.SessionOwner
import app.ui.theme.AppTheme
import be.meldario.zonetrainer.ui.summary.SummaryActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class HistoryActivity : Hilt_HistoryActivity() {

    /**
     * viewModels scopes the view model to this activity, so it survives configuration changes such
     * as rotation.
     */
    private val viewModel by viewModels<SessionOwner>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContent {
            // The screen collects the view model's state only while started; a tapped session
            // opens its summary, marked as coming from history.
            AppTheme {
                HistoryScreen(
                    viewModel = viewModel,
                    onBack = ::finish,
                    onSessionClick = { session ->
                        startActivity(
                            Intent(this, SummaryActivity::class.java)
                                .putExtra("SUMMARY", session.toSummary())
                                .putExtra("FROM_HISTORY", true)
                        )
                    },
                )
            }
        }
    }
}
