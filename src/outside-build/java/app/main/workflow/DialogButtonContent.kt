/*
 * Holds ready-made button contents for dialogs as composable lambdas with a `RowScope` receiver,
 * so each one can be passed straight in as a button's content slot. The History and Programs
 * entries each show a 16 dp icon, a 6 dp gap and a 12 sp medium-weight label. The Save, Skip and
 * Cancel entries show only their text.
 */
package app.main.workflow

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui4.History
import app.ui5.Programs

object DialogButtonContent {

    /**
     * The icon has a null content description, so accessibility services read only the "History"
     * label.
     */
    val historyButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = History,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(
            modifier = Modifier.width(6.dp)
        )
        Text(
            text = "History",
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }

    val programsButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Programs,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(
            modifier = Modifier.width(6.dp)
        )
        Text(
            text = "Programs",
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * Plain text with the default style, unlike the smaller labels that sit beside an icon.
     */
    val saveButton: @Composable RowScope.() -> Unit = {
        Text(text = "Save")
    }

    val skipButton: @Composable RowScope.() -> Unit = {
        Text(text = "Skip")
    }

    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(text = "Cancel")
    }
}
