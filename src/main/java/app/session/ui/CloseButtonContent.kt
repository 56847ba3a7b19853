package app.session.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import be.meldario.zonetrainer.R

/**
 * Button label: "Close" when [closeLabel] is set, otherwise the string resource.
 */
class CloseButtonContent(
    val closeLabel: Boolean
) {
    /**
     * When closeLabel is true, the fixed English "Close" replaces the localized string resource.
     */
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = if (closeLabel) {
                "Close"
            } else {
                stringResource(R.string.id)
            }
        )
    }
}
