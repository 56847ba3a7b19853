/*
 * Sets a zone's upper bound and moves the later zones up or down so the ranges stay contiguous,
 * then saves only the zones it changed; a missing zone, or a maxBpm below the zone's min, saves
 * nothing.
 */
package app.ui.device

import be.meldario.zonetrainer.model.HrZone
import kotlinx.coroutines.flow.first

@Suppress("NOTHING_TO_INLINE")
inline suspend fun updateZonesJob(viewModel: ZoneViewModel, zoneId: Int, maxBpm: Int) {
    val zones = viewModel.zonesState.first()
    val zone = zones[zoneId]
    if (zone != null && zone.min <= maxBpm) {
        val updated = LinkedHashMap<Int, HrZone>()
        updated[zoneId] = zone.copy(max = maxBpm)
        // Shift the following zones so each starts right after the previous maximum.
        var nextMin = maxBpm + 1
        // Example: zones 1 at 100–120, 2 at 121–140 and 3 at 141–160; setting zone 1 to 145 makes
        // zone 2 146–146, then zone 3 147–160, and the loop stops because zone 3's max is
        // unchanged. Ids stop at 5.
        val following = (zoneId + 1) until 6
        for (nextId in following) {
            val nextZone = zones[nextId]
            if (nextZone == null || nextMin == nextZone.min) break
            val max = maxOf(nextZone.max, nextMin)
            updated[nextId] = nextZone.copy(min = nextMin, max = max)
            if (max == nextZone.max) break
            nextMin = max + 1
        }
        viewModel.zoneRepository.saveZones(updated)
    }
}
