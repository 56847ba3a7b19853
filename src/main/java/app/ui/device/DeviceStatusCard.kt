/*
 * Draws a one-row status strip for the device connection: an icon and a "Status" label over
 * caller-supplied text, both tinted with one accent colour, plus a Connect button. The card reads
 * connectionState only to decide whether that button appears; the icon, colour and text are chosen
 * by the caller.
 */
package app.ui.device

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ble.ConnectionState

@Composable
fun DeviceStatusCard(
    connectionState: ConnectionState,
    onConnect: () -> Unit,
    icon: ImageVector,
    accentColor: Color,
    statusText: String
) {
    // SpaceBetween pushes the icon-and-text group to the start of the full-width row and the
    // button, when shown, to its end.
    Row(
        modifier = Modifier.padding(16.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With no content description, screen readers skip the icon and rely on the status
            // text beside it.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = accentColor
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                Text(
                    text = "Status",
                    style = MaterialTheme.typography.labelMedium
                )
                Text(
                    text = statusText,
                    color = accentColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
        // Only the DISCONNECTED state offers Connect; in any other state the button is left out
        // and the row holds just the status.
        if (connectionState == ConnectionState.DISCONNECTED) {
            // Connect Button
            Button(
                onClick = onConnect
            ) { Text(text = "Connect") }
        }
    }
}
