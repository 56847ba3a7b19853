/*
 * Fills a lazy list with the device setup screen, top to bottom: app bar, scan card, header,
 * scanned devices sorted by signal strength, pairing card, settings and options panels, and
 * navigation. The panels receive the MutableState holders themselves, so they can write metronome,
 * pairing and trial state, while the other items get plain values.
 */
package app.ui.device

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import be.meldario.zonetrainer.model.ScannedDevice

fun LazyListScope.DeviceListContent(
    owner: ZoneViewModel,
    isScanning: MutableState<Boolean>,
    scanFinished: MutableState<Boolean>,
    devicesByAddress: MutableState<Map<String, ScannedDevice>>,
    selectedDevice: MutableState<ScannedDevice?>,
    metronomeOn: MutableState<Boolean>,
    metronomeBpm: MutableState<Int>,
    metronomeVolume: MutableState<Float>,
    isPairing: MutableState<Boolean>,
    isConnected: MutableState<Boolean>,
    trialActive: MutableState<Boolean>,
    onBackToSessions: () -> Unit
) {


    item {
        ZoneTrainerAppBar(
            title = "Device Setup",
            subtitle = "Find and select your device",
        )
    }
    item {
        DeviceSetupCard(
            owner = owner,
            isScanning = isScanning.value,
            scanFinished = scanFinished.value,
        )
    }
    item {
        DeviceListHeader()
    }
    // DEVICE ITEMS
    // ----------------------------
    val devicesList = devicesByAddress.value.entries
        .map { it.toPair() }
        .sortedWith(compareByDescending<Pair<String, ScannedDevice>> {
            it.second.rssi
        })

    // The address key is ignored; a tap passes the device straight to owner.onDeviceSelected.
    items(devicesList) { (_, device) ->
        DeviceListItem(
            device = device,
            onClick = {
                owner.onDeviceSelected(device)
            }
        )
    }

    item {
        PairingCardHero(
            owner = owner,
            selectedDevice = selectedDevice.value
        )
    }
    item {
        SessionSettingsPanel(
            owner = owner,
            metronomeOn = metronomeOn,
            metronomeBpm = metronomeBpm,
            metronomeVolume = metronomeVolume
        )
    }
    item {
        SessionOptionsPanel(
            owner = owner,
            isPairing = isPairing,
            isConnected = isConnected,
            trialActive = trialActive,
            metronomeBpm = metronomeBpm,
            metronomeOn = metronomeOn,
            metronomeVolume = metronomeVolume
        )
    }
    item {
        SpacerBlock()
    }
    item {
        ScreenBackHeader(
            title = "Back to Sessions",
            onBack = onBackToSessions
        )
    }
    // DeviceSetupHeader is added last, after the back header, so it appears at the bottom of the
    // list.
    item {
        DeviceSetupHeader(
            owner = owner
        )
    }

}
