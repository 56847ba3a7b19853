/*
 * Checks SessionTracker against a clock that moves only when the test advances now. Each interval
 * goes to the zone of the reading before it: 100 gives zone 1 its 10,000 ms, 130 gives zone 2 its
 * 20,000, and 150 gives zone 3 its 5,000. The 100 taken before startMonitoring is left out of the
 * average, and 200, which is above every zone, shows as zone 0.
 */
package app.billing

import be.meldario.zonetrainer.model.HrZone
import org.junit.Assert.assertEquals
import org.junit.Test

class SessionTrackerTest {
    @Test
    fun readingsWhileMonitoringGiveZoneTimesAverageAndDuration() {
        val tracker = SessionTracker()
        tracker.zones = mapOf(1 to HrZone(0, 119), 2 to HrZone(120, 139), 3 to HrZone(140, 159))
        var now = 1_000L
        tracker.timeSupplier = { now }

        tracker.processHeartRate(100)
        assertEquals(LiveHeartRate(100, 1), tracker.liveHeartRateState.value)
        tracker.startMonitoring()
        now += 10_000
        tracker.processHeartRate(130)
        now += 20_000
        tracker.processHeartRate(150)
        now += 5_000
        tracker.processHeartRate(200)
        assertEquals(LiveHeartRate(200, 0), tracker.liveHeartRateState.value)

        val summary = tracker.buildSummary(5000.0)
        assertEquals(mapOf(1 to 10_000L, 2 to 20_000L, 3 to 5_000L), summary.zoneDurationsMs)
        assertEquals((130 + 150 + 200) / 3, summary.averageBpm)
        assertEquals(35_000L, summary.totalDurationMs)
        assertEquals(1_000L, summary.startTime)
        assertEquals(5000.0, summary.distanceMeters!!, 0.0)
    }
}
