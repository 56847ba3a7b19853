/*
 * Renders a scanned device as text: type 0 shows its name or "Unknown Device" when null, other
 * types its address.
 */
package app.ui.device

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import be.meldario.zonetrainer.model.ScannedDevice

@Composable
fun DeviceInfoText(type: Int, device: ScannedDevice) {
    Text(
        text = when (type) {
            0 -> device.name ?: "Unknown Device"
            else -> device.device.address
        }

    )
}
