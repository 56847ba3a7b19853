/*
 * Lays out the action buttons under a session summary. Save calls the caller's onSave and then
 * locks itself through remembered state. Share and Export CSV are SessionExportTask instances
 * built from the summary and the current context, with kind 0 and kind 1. Close calls onClose, and
 * CloseButtonContent picks its label from fromHistory.
 */
package app.session.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import be.meldario.zonetrainer.model.SessionSummary

/**
 * The summary's actions: Save (not for a session opened from history; disabled once clicked),
 * Share and Export CSV side by side, and Close.
 */
@Composable
fun summaryActionRow(summary: SessionSummary, fromHistory: Boolean, onSave: () -> Unit, onClose: () -> Unit) {
    // Read during composition because the click handlers below run outside it and cannot read a
    // CompositionLocal.
    val context = LocalContext.current
    Column(modifier = Modifier.padding(16.dp)) {
        if (!fromHistory) {
            // This state is remembered only while this branch stays composed, so the lock is lost
            // if the row leaves composition. It is set after onSave returns, so an onSave that
            // throws leaves Save enabled.
            var saved by remember { mutableStateOf(false) }
            Button(
                onClick = {
                    onSave()
                    saved = true
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !saved,
            ) {
                Text("Save")
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A new task is built on each recomposition, so it always holds the current summary
            // and context.
            OutlinedButton(onClick = SessionExportTask(summary, context, 0), modifier = Modifier.weight(1f)) {
                with(OutlinedButtonContent.share) { invoke() }
            }
            OutlinedButton(onClick = SessionExportTask(summary, context, 1), modifier = Modifier.weight(1f)) {
                with(OutlinedButtonContent.exportCsv) { invoke() }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        OutlinedButton(onClick = onClose, modifier = Modifier.fillMaxWidth()) {
            with(CloseButtonContent(fromHistory)) { invoke() }
        }
    }
}
