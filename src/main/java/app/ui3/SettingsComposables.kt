/*
 * Builds the settings screen over a ZoneViewModel. It observes the view model's state flows, draws
 * the connection, zone, audio, metronome and onboarding sections, and sends every change back
 * through small suspend jobs. Writes and connections go through launchJob in viewModelScope rather
 * than a scope tied to composition, so they outlive the screen. Two effects on the scan results
 * and the connection state drive the device dialog. The permission check runs when the screen
 * enters composition, and the helpers below hold no state apart from ZoneEditor's text and the
 * permission launcher.
 */
package app.ui3

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.BluetoothConnected
import androidx.compose.material.icons.filled.BluetoothSearching
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.billing.DevicePrefsWriter
import app.billing.DisableFlag
import app.billing.edit
import app.ble.ConnectionState
import app.ui.device.DeviceInfoText
import app.ui.device.DeviceStatusCard
import app.ui.device.MetronomeCard
import app.ui.device.ScreenContentLambda
import app.ui.device.ZoneViewModel
import app.ui.device.sendPurchaseRequiredJob
import app.ui.device.checkPurchaseJob
import app.ui.device.setMetronomeVolumeJob
import app.ui.device.setMetronomeBpmJob
import app.ui.device.setAudioEnabledJob
import app.ui.device.updateZonesJob
import be.meldario.zonetrainer.R
import be.meldario.zonetrainer.model.HrZone
import be.meldario.zonetrainer.model.ScannedDevice
import kotlinx.coroutines.launch

/**
 * Runs one of the settings jobs in the view model's scope, so a write is not cut short when the
 * screen leaves.
 */
private fun ZoneViewModel.launchJob(job: suspend ZoneViewModel.() -> Unit) {
    // The job gets the view model as its receiver, so callers can write zoneRepository or
    // bleClient without a prefix. Each call starts its own coroutine, so two calls are not ordered
    // relative to each other.
    viewModelScope.launch { job() }
}

/**
 * The settings screen: connection (status, Find Sensor, disconnect), the five zones, audio alerts,
 * the metronome and onboarding. Straps found by a scan are offered in a dialog; choosing one
 * stores it and connects to it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(viewModel: ZoneViewModel, onBackClick: () -> Unit, onRedoOnboarding: () -> Unit) {
    // collectAsState subscribes while SettingsScreen is composed, and each new value recomposes
    // the parts that read it.
    val zones by viewModel.zonesState.collectAsState()
    val audioEnabled by viewModel.audioEnabledState.collectAsState()
    val metronomeEnabled by viewModel.metronomeEnabledState.collectAsState()
    val metronomeBpm by viewModel.metronomeBpmState.collectAsState()
    val metronomeVolume by viewModel.metronomeVolumeState.collectAsState()
    val connectionState by viewModel.connectionState.collectAsState()
    val devices by viewModel.devicesState.collectAsState()
    // These three values only feed HrSettingsPanel.
    val eligible by viewModel.eligibleState.collectAsState()
    val isPurchased by viewModel.isPurchasedState.collectAsState()
    val trialDaysLeft by viewModel.trialDaysLeftState.collectAsState()
    // Plain remember, so the dialog flag resets when the screen leaves composition or the activity
    // is recreated.
    var showDeviceDialog by remember { mutableStateOf(false) }

    // The dialog opens when a scan finds straps and closes once one is connected.
    LaunchedEffect(devices, connectionState) {
        // The effect is keyed on both values, so it reruns when either one changes, and it only
        // ever opens the dialog. Example: after the user dismisses the dialog during a scan, a new
        // strap in the list reopens it.
        if (devices.isNotEmpty() && connectionState == ConnectionState.SCANNING) showDeviceDialog = true
    }
    LaunchedEffect(connectionState) {
        // This effect only closes the dialog; dropping from CONNECTED to another state does not
        // reopen it.
        if (connectionState == ConnectionState.CONNECTED) showDeviceDialog = false
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Settings") },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            ScreenContentLambda.connectionItem()
            // Connect in the card and Find Sensor below both call the same startScan.
            connectionStatusCard(connectionState, onConnectClick = { viewModel.startScan() })
            if (connectionState == ConnectionState.CONNECTED) {
                // Disconnect is called right in the click handler rather than through launchJob.
                OutlinedButton(onClick = { viewModel.bleClient.disconnect() }, modifier = Modifier.fillMaxWidth()) {
                    Text("Disconnect")
                }
            } else {
                Button(onClick = { viewModel.startScan() }, modifier = Modifier.fillMaxWidth()) {
                    ScreenContentLambda.findSensorButton()
                }
            }

            ScreenContentLambda.heartZonesItem()
            // Each entry gives a zone number and its bounds, and each editor writes only its own
            // zone's upper bound.
            for ((zoneNumber, zone) in zones) {
                // Every whole number typed launches its own updateZonesJob. Typing 165 sends 1, 16
                // and 165 in turn as separate coroutines.
                ZoneEditor(zoneNumber, zone, onMaxChange = { max ->
                    viewModel.launchJob { updateZonesJob(this, zoneNumber, max) }
                })
            }

            Spacer(modifier = Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "Audio Zone Alerts",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = "Voice announcements when leaving your target zone",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // The switch shows audioEnabledState, so a toggle only launches the write, and the
                // switch moves only when that state changes.
                Switch(
                    checked = audioEnabled,
                    onCheckedChange = { enabled -> viewModel.launchJob { setAudioEnabledJob(this, enabled) } },
                )
            }

            // Turning the metronome on goes through checkPurchaseJob rather than a plain write,
            // and Upgrade sends the PurchaseRequired event. bpm arrives as a Float and is
            // truncated, so 120.9 becomes 120.
            HrSettingsPanel(
                enabled = metronomeEnabled,
                bpm = metronomeBpm,
                volume = metronomeVolume,
                eligible = eligible,
                isPurchased = isPurchased,
                trialDaysLeft = trialDaysLeft,
                onEnabledChange = { enabled -> viewModel.launchJob { checkPurchaseJob(this, enabled) } },
                onBpmChange = { bpm -> viewModel.launchJob { setMetronomeBpmJob(this, bpm.toInt()) } },
                onVolumeChange = { volume -> viewModel.launchJob { setMetronomeVolumeJob(this, volume) } },
                onUpgradeClick = { viewModel.launchJob { sendPurchaseRequiredJob(this) } },
            )

            ScreenContentLambda.onboardingItem()
            Button(
                onClick = onRedoOnboarding,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
            ) { ScreenContentLambda.retakeButtonItem() }
            // Launches a DisableFlag(2, null) edit of the zone DataStore in the view model's
            // scope; the screen shows no confirmation of its own.
            Button(
                onClick = { viewModel.launchJob { zoneRepository.dataStore.edit(DisableFlag(2, null)) } },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
            ) { ScreenContentLambda.clearFlagButton() }
        }
    }

    // The dialog closes as soon as a strap is chosen, without waiting for the connection.
    if (showDeviceDialog) {
        DeviceSelectionDialog(
            devices = devices,
            onDeviceSelected = { device ->
                // A strap without a name is stored as "Unknown"; saving starts before connecting.
                viewModel.launchJob {
                    deviceRepository.dataStore.edit(DevicePrefsWriter(device.device.address, device.name ?: "Unknown", null))
                }
                viewModel.launchJob { bleClient.connect(device.device.address) }
                showDeviceDialog = false
            },
            onDismiss = { showDeviceDialog = false },
        )
    }

    // A granted permission starts nothing by itself; Find Sensor scans once it is granted.
    RequestBluetoothPermissions(onPermissionGranted = {})
}

/** The connection status in a card: icon, "Status" and the state, with Connect while disconnected. */
@Composable
fun connectionStatusCard(state: ConnectionState, onConnectClick: () -> Unit) {
    // The when has no else, so it compiles only while it covers every ConnectionState. CONNECTING
    // and SCANNING share the searching icon and the secondary colour and differ only in their
    // text.
    val (statusText, icon, color) = when (state) {
        ConnectionState.DISCONNECTED -> Triple("Disconnected", Icons.Filled.Bluetooth, MaterialTheme.colorScheme.outline)
        ConnectionState.CONNECTING -> Triple("Connecting...", Icons.Filled.BluetoothSearching, MaterialTheme.colorScheme.secondary)
        ConnectionState.CONNECTED -> Triple("Connected", Icons.Filled.BluetoothConnected, MaterialTheme.colorScheme.primary)
        ConnectionState.SCANNING -> Triple("Scanning...", Icons.Filled.BluetoothSearching, MaterialTheme.colorScheme.secondary)
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
    ) {
        // statusText is passed by name and the rest by position, so their order must match
        // DeviceStatusCard's parameters.
        DeviceStatusCard(state, onConnectClick, icon, color, statusText = statusText)
    }
}

/** The straps a scan found, each with its name and address; Cancel closes the dialog. */
@Composable
fun DeviceSelectionDialog(devices: List<ScannedDevice>, onDeviceSelected: (ScannedDevice) -> Unit, onDismiss: () -> Unit) {
    // The confirm slot holds Cancel, which only dismisses; a strap is chosen by tapping its row.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { ScreenContentLambda.cancelButton() } },
        title = { Text("Select Sensor") },
        text = {
            LazyColumn {
                // The whole row is the click target, and the list scrolls when a scan finds many
                // straps.
                items(devices) { device ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onDeviceSelected(device) }
                            .padding(vertical = 12.dp)
                    ) {
                        DeviceInfoText(0, device)
                        DeviceInfoText(1, device)
                    }
                }
            }
        },
    )
}

/**
 * The metronome card. The switch shows while [eligible] (purchased or in the trial); the subtitle
 * tells a purchase from a running trial.
 */
@Composable
fun HrSettingsPanel(
    enabled: Boolean,
    bpm: Int,
    volume: Float,
    eligible: Boolean,
    isPurchased: Boolean,
    trialDaysLeft: Int,
    onEnabledChange: (Boolean) -> Unit,
    onBpmChange: (Float) -> Unit,
    onVolumeChange: (Float) -> Unit,
    onUpgradeClick: () -> Unit,
) {
    // Only renames the values for MetronomeCard: eligible becomes trialActive and isPurchased
    // becomes premium. MetronomeCard therefore sees an active trial for every eligible user,
    // whether they bought the feature or not.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
    ) {
        MetronomeCard(
            metronomeOn = enabled,
            bpm = bpm,
            onBpmChange = onBpmChange,
            volume = volume,
            onVolumeChange = onVolumeChange,
            trialActive = eligible,
            onToggle = onEnabledChange,
            premium = isPurchased,
            trialDaysLeft = trialDaysLeft,
            onUpgrade = onUpgradeClick,
        )
    }
}

/**
 * Asks for the Bluetooth permissions when shown (scan and connect from Android 12 on, fine
 * location before); [onPermissionGranted] runs when all of them are granted.
 */
@Composable
fun RequestBluetoothPermissions(onPermissionGranted: () -> Unit) {
    val context = LocalContext.current
    // Android 12 added separate runtime permissions for Bluetooth scanning and connecting, so
    // older versions ask for fine location instead.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        // all() is true for an empty result too.
        if (results.values.all { it }) onPermissionGranted()
    }
    // Keyed on Unit, so the check runs once each time this composable enters composition, not on
    // every recomposition. If everything is already granted, the callback runs at once without a
    // prompt.
    LaunchedEffect(Unit) {
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            onPermissionGranted()
        } else {
            // A denial calls nothing, and the prompt shows again only when this composable enters
            // composition again.
            launcher.launch(permissions)
        }
    }
}

/**
 * One zone in a card: its colour, number and bounds, and its upper bound as a number field. Each
 * whole number typed goes to [onMaxChange]; the text is kept as typed.
 */
@Composable
fun ZoneEditor(zoneNumber: Int, zone: HrZone, onMaxChange: (Int) -> Unit) {
    // Only zones 1 to 5 have colours; any other number gets the platform black.
    val colorRes = when (zoneNumber) {
        1 -> R.color.zone_1
        2 -> R.color.zone_2
        3 -> R.color.zone_3
        4 -> R.color.zone_4
        5 -> R.color.zone_5
        else -> android.R.color.black
    }
    // Keyed on zone.max, so the text resets to a new stored maximum whenever it changes; otherwise
    // the typed text stays, valid or not.
    var text by remember(zone.max) { mutableStateOf(zone.max.toString()) }
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(12.dp).background(colorResource(colorRes), CircleShape))
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(text = "Zone $zoneNumber", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                // Shows the stored bounds rather than the typed text, so it changes only after a
                // new maximum is stored.
                Text(text = "${zone.min}–${zone.max} BPM", style = MaterialTheme.typography.bodySmall)
            }
            // Any whole number, 0 and negative numbers included, is passed on unchanged; empty or
            // non-numeric text stays in the field but is not sent.
            OutlinedTextField(
                value = text,
                onValueChange = { value ->
                    text = value
                    value.toIntOrNull()?.let(onMaxChange)
                },
                modifier = Modifier.width(96.dp),
                label = { Text("Max") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
        }
    }
}
