package be.meldario.zonetrainer.ui.summary

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Scaffold
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.session.ui.SaveSessionAction
import app.session.ui.summaryActionRow
import app.session.ui.summaryContent
import app.ui.theme.AppTheme
import be.meldario.zonetrainer.data.database.AppDatabase
import be.meldario.zonetrainer.model.SessionSummary
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The summary of one session (extra SUMMARY); FROM_HISTORY marks a session that is already stored.
 */
@AndroidEntryPoint(ComponentActivity::class)
class SummaryActivity : Hilt_SummaryActivity() {
    @Inject lateinit var database: AppDatabase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val summary = IntentCompat.getParcelableExtra(intent, "SUMMARY", SessionSummary::class.java)
        val fromHistory = intent.getBooleanExtra("FROM_HISTORY", false)
        setContent {
            AppTheme {
                // Without a summary the screen stays empty.
                if (summary != null) {
                    Scaffold(
                        bottomBar = {
                            summaryActionRow(
                                summary = summary,
                                fromHistory = fromHistory,
                                onSave = { lifecycleScope.launch(Dispatchers.IO) { saveSummary(summary) } },
                                onClose = ::finish,
                            )
                        },
                        content = summaryContent(summary),
                    )
                }
            }
        }
    }

    /** Stores the session, then closes the screen. */
    suspend fun saveSummary(summary: SessionSummary) {
        SaveSessionAction(summary, this).run()
    }
}
