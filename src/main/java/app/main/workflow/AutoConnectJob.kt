package app.main.workflow

import androidx.lifecycle.viewModelScope
import app.ble.ConnectionState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * autoConnectJob
 * Reconnects to the previously stored heart rate sensor while disconnected.
 *
 * @param viewModel The ViewModel providing the connection state, stored device and BLE client.
 */
internal suspend fun autoConnectJob (viewModel: MainViewModel) {
    /**
     * State Guard
     * Only proceeds while the connection state is DISCONNECTED.
     */
    if (viewModel.uiState.value.connectionState != ConnectionState.DISCONNECTED) return

    /**
     * Stored Address Lookup
     * Reads the stored device address; stops if none is stored.
     */
    val addr = viewModel.deviceRepository.deviceFlow.first().address ?: return

    /**
     * Reconnection
     * Connects to the stored address in the ViewModel's scope.
     */
    viewModel.viewModelScope.launch { viewModel.bleClient.connect(addr) }
}
