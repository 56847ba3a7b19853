/*
 * Runs collectPurchaseRequiredJob while the activity is at least STARTED, cancelling it on stop
 * and restarting it on each start.
 */
package app.ui.device

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import be.meldario.zonetrainer.ui.settings.SettingsActivity

suspend inline fun collectOnStartedJob(activity: SettingsActivity) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectPurchaseRequiredJob(activity)
    }
}
