package app.main.workflow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import be.meldario.zonetrainer.ui.main.MainActivity
import kotlinx.coroutines.launch

/**
 * lifecycleCollectJob
 * Describes: Collects the purchase eligibility flow while the Activity is at least STARTED.
 *
 * @param activity The activity holding the purchase repository and lifecycle.
 */
internal fun lifecycleCollectJob(
    activity: MainActivity
) {
    // Launch a coroutine that follows the lifecycle of the Activity
    activity.lifecycleScope.launch {
        // Only collect while the Activity is STARTED
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Listen for eligibility updates
            activity.billingManager.eligibility.collect(MainEventCollector(activity, 0))
        }
    }

}
