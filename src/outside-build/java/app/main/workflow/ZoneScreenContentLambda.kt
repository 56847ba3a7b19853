/*
 * Lays out the screen body inside the scaffold padding with a glow border, switching between a
 * home view and a settings view. The glow drawer is remembered on the audio flag and color, so its
 * cache is rebuilt only when either changes. The settings branch reads the current state snapshot
 * and wires in view model actions, each remembered on the view model. It also passes a callback
 * that raises the save-session dialog through shared mutable state.
 */
package app.main.workflow

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class ZoneScreenContentLambda(
    private val alertInterval: Boolean,
    private val glowColor: Color,
    private val showScreen: Boolean,
    private val beepInterval: Long,
    private val onCardAction: () -> Unit,
    private val viewModel: MainViewModel,
    private val onStart: () -> Unit,
    private val onStop: () -> Unit,
    private val uiState: MutableState<MainUiState>,
    private val showSaveSessionDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Applies the scaffold insets first, then fills, then adds a further 6 dp inset, so the
        // border sits inside the padded area.
        val scaffoldPadding =
                (Modifier.padding(innerPadding).fillMaxSize().padding(6.dp))
        val contentModifier =
                scaffoldPadding.drawWithCache(
                        remember(alertInterval, glowColor) { GlowDrawLambda(alertInterval, glowColor) }
                )
        Box(modifier = contentModifier) {
            // When true, only bpm and beepInterval reach the home view.
            if (showScreen) {
                showHomeScreen(
                        uiState.value.bpm,
                        beepInterval
                )
            } else {
                val state = uiState.value
                showSettingsToggles(
                        state,
                        beepInterval,
                        onCardAction,
                        remember(viewModel) { MainViewModelAction(viewModel, 5) },
                        remember { { showSaveSessionDialog.value = true } },
                        remember(viewModel) { MainViewModelValueAction(viewModel, 0) },
                        remember(viewModel) { MainViewModelValueAction(viewModel, 1) },
                        onStart,
                        onStop
                )
            }
        }
    }
}
