/*
 * Wraps app content in Material 3 with one fixed dark colour scheme taken from ZoneColors. After
 * each successful composition it also sets up the hosting window's status bar. There is no light
 * scheme, so the same colours are used whatever the system setting.
 */
package app.ui.theme

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

private val zoneColorScheme = darkColorScheme(
    primary = ZoneColors.brandBlue,
    onPrimary = ZoneColors.background,
    primaryContainer = Color(0xFF134E4A),
    onPrimaryContainer = ZoneColors.onBackground,
    secondary = ZoneColors.outOfZone,
    onSecondary = ZoneColors.background,
    background = ZoneColors.background,
    onBackground = ZoneColors.onBackground,
    surface = ZoneColors.surface,
    onSurface = ZoneColors.onBackground,
    surfaceTint = ZoneColors.brandBlue,
    surfaceContainer = ZoneColors.surface,
    error = ZoneColors.errorRed,
)

/**
 * The app theme: the zone colour scheme, and light status-bar text over a transparent status bar.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val view = LocalView.current
    // Skipped in layout previews, which have no real window.
    if (!view.isInEditMode) {
        SideEffect {
            var context = view.context
            // Unwraps ContextWrapper layers until an Activity is reached; if none is found, the
            // effect returns without touching any window.
            while (context is ContextWrapper && context !is Activity) context = context.baseContext
            val window = (context as? Activity)?.window ?: return@SideEffect
            window.statusBarColor = Color.Transparent.toArgb()
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
        }
    }
    MaterialTheme(colorScheme = zoneColorScheme, content = content)
}
