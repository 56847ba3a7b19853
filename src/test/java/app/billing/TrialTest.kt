/*
 * Checks trial and purchase state against a clock held in now. appStartsAfter moves that clock by
 * whole days and then writes the start timestamps to the same data store the billing manager
 * reads. A fresh install gets 14 days, a jump of 15 days ends the trial, and moving the clock back
 * does not restore it. A purchase delivered through the listener without verification leaves
 * eligibility false, while setPurchased alone turns it on.
 */
package app.billing

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrialTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A fixed start instant, so the day counts do not depend on the real clock.
     */
    private var now = 1_700_000_000_000L
    private val preferences = TrialPreferences(AppModule.provideDataStore(context)) { now }
    private val manager = AppModule.provideBillingManager(context, preferences)

    /** The app's start step: records the install date and the last-seen time. */
    private suspend fun appStartsAfter(days: Long) {
        now += TimeUnit.DAYS.toMillis(days)
        preferences.dataStore.edit(TimestampUpdater(preferences))
    }

    @Test
    fun freshInstallIsInTrialAndUnpaidWithoutAStore() = runBlocking {
        appStartsAfter(0)
        assertEquals(14, manager.trialDaysLeft.first())
        assertTrue(manager.eligibility.first())
        assertFalse(manager.isPurchased.first())
        assertNull(manager.purchaseState.value)
    }

    @Test
    fun trialEndsAfter14DaysAndTurningTheClockBackDoesNotExtendIt() = runBlocking {
        appStartsAfter(0)
        appStartsAfter(15)
        assertFalse(manager.eligibility.first())
        // After +0, +15 and −10 days the clock sits 5 days after install, inside 14 days, yet
        // trialDaysLeft stays 0, so the later last-seen time still holds the trial closed.
        appStartsAfter(-10)
        assertEquals(0, manager.trialDaysLeft.first())
        assertFalse(manager.eligibility.first())
    }

    @Test
    fun unverifiedPurchaseGrantsNothingButSetPurchasedDoes() = runBlocking {
        appStartsAfter(0)
        appStartsAfter(15)
        val purchase = Purchase("""{"productId":"premium_unlock","purchaseToken":"token","purchaseState":1}""", "")
        PurchaseListener(manager).onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), listOf(purchase))
        // Joins every child job in the manager's scope, so the listener's work has finished before
        // eligibility is read.
        manager.scope.coroutineContext.job.children.toList().joinAll()
        assertFalse(manager.eligibility.first())

        preferences.setPurchased()
        assertTrue(manager.isPurchased.first())
        assertTrue(manager.eligibility.first())
    }
}
