/*
 * Supplies the inner content of an outlined button as a RowScope invoke operator, choosing a Share
 * or a CSV-export icon and label from an integer variant; the companion object holds one shared
 * instance of each.
 */
package app.session.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Outlined button content with two variants:
 *   0 → Share icon + "Share" text
 *   otherwise → export icon + "Export CSV" text
 */
class OutlinedButtonContent(val variant: Int) {

    @Composable
    operator fun RowScope.invoke() {

        // Only variant 0 gives the Share look; every other value, including the 1 used by
        // exportCsv, falls to the download icon and export label.
        when (variant) {
            0 -> {
                // The icon gets no content description because the text beside it already names
                // the action.
                Icon(
                    imageVector = Icons.Filled.Share,
                    contentDescription = null
                )
                // Keeps a 4 dp gap between the icon and its label.
                Spacer(Modifier.width(4.dp))
                Text("Share")
            }

            else -> {
                Icon(
                    imageVector = Icons.Filled.FileDownload,
                    contentDescription = null
                )
                Spacer(Modifier.width(4.dp))
                Text("Export CSV")
            }
        }
    }

    companion object {
        val share = OutlinedButtonContent(0)
        val exportCsv = OutlinedButtonContent(1)
    }
}
