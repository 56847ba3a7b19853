/*
 * Renders one of two card bodies inside a column scope, choosing by an integer kind and casting
 * untyped captured values to what that body needs. With kind 0 the host is the main screen state
 * and the captures are callbacks. These are laid out as a padded column of target zone, progress,
 * start/stop button, optional controls and connection status. Any other kind treats the host as a
 * zone view model and the captures as mutable states, whose values feed a settings panel.
 */
package app.main.workflow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.device.ZoneProgramCardAction
import app.ui.device.ZoneViewModel
import app.ui.device.ZoneViewModelCallback

/**
 * Each slot's expected type depends on kind; a mismatched pairing throws ClassCastException when
 * the body runs.
 */
internal class CardContentLambda(
    private val kind: Int,
    private val host: Any,
    private val captured1: Any,
    private val captured2: Any,
    private val captured3: Any,
    private val captured4: Any,
    private val captured5: Any,
    private val captured6: Any
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Only 0 selects the main-state card; every other value, negatives included, takes the
        // settings branch.
        if (kind == 0) {
            val state = host as MainUiState
            val onTargetZoneChange = captured1 as (Int) -> Unit
            val onZoneProgressChange = captured2 as (Int) -> Unit
            val onConnect = captured3 as () -> Unit
            val onDisconnect = captured4 as () -> Unit
            Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                showTargetZone(state, onTargetZoneChange)
                showZoneProgress(state, onZoneProgressChange)
                showStartStopButton(state, onConnect, onDisconnect)
                // The extra controls appear only while monitoring is off, so captured5 and
                // captured6 are cast only in that case.
                if (!state.isMonitoring) {
                    showControlsSurface(captured5 as () -> Unit, captured6 as () -> Unit)
                }
                showConnectionStatus(state)
            }
        } else {
            val viewModel = host as ZoneViewModel
            // Read through property delegation, so a change to this state triggers recomposition;
            // the value is passed as isAudioOn.
            val alertInterval by captured1 as MutableState<Boolean>
            HrSettingsPanel(
                    isAudioOn = alertInterval,
                    beepInterval = (captured2 as MutableState<Int>).value,
                    gapBetweenAlerts = (captured3 as MutableState<Float>).value,
                    isMetronomeOn = (captured4 as MutableState<Boolean>).value,
                    autoAdjustIntensity = (captured5 as MutableState<Boolean>).value,
                    targetZone = (captured6 as MutableState<Int>).value,
                    onAudioToggle = remember(viewModel) { ZoneViewModelCallback(viewModel, 1) },
                    onToggleMonitoring = remember(viewModel) { ZoneViewModelCallback(viewModel, 2) },
                    onStopMonitoring = remember(viewModel) { ZoneViewModelCallback(viewModel, 3) },
                    onShowZonePicker = remember(viewModel) { ZoneProgramCardAction(viewModel, 1) }
            )
        }
    }
}
