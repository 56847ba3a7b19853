package app.main.workflow

import app.billing.edit
import app.billing.TimestampUpdater
import be.meldario.zonetrainer.ui.main.MainActivity

/**
 * restorePurchasesJob
 * Describes: Updates the timestamp kept in the purchase preferences.
 *
 * @param activity The activity holding the purchase repository.
 */
internal suspend fun restorePurchasesJob(activity: MainActivity) {
    val preferences = activity.billingManager.preferences
    // edit suspends until the updated value is written.
    preferences.dataStore.edit(TimestampUpdater(preferences))
}
