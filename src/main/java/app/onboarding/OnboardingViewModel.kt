/*
 * Turns one or two heart-rate inputs into five HrZone bands and stores them through the injected
 * ZonePreferences. Each save function builds the full map and makes one saveZones call. Adjacent
 * zones meet without gaps because each upper bound is the next lower bound minus one.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import app.billing.ZonePreferences
import be.meldario.zonetrainer.model.HrZone
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    val zoneRepository: ZonePreferences,
) : ViewModel() {

    suspend fun saveKarvonenZones(maxHr: Int, restingHr: Int) {
        val reserve = maxHr - restingHr
        // For example, maxHr 190 and restingHr 60 give a reserve of 130, so karvonen(0.50) is 125
        // and karvonen(0.60) is 138, and zone 1 becomes 125–137. Zone 5 tops out at 200.
        fun karvonen(pct: Double) = (restingHr + reserve * pct).toInt()

        val zones = mapOf(
            1 to HrZone(karvonen(0.50), karvonen(0.60) - 1),
            2 to HrZone(karvonen(0.60), karvonen(0.70) - 1),
            3 to HrZone(karvonen(0.70), karvonen(0.80) - 1),
            4 to HrZone(karvonen(0.80), karvonen(0.90) - 1),
            5 to HrZone(karvonen(0.90), maxHr + 10)
        )
        zoneRepository.saveZones(zones)
    }

    suspend fun saveLthrZones(lthr: Int) {
        // For example, LTHR 170 gives zone 4 as 161–169, since 170 × 0.95 = 161.5 truncates to
        // 161, and zone 5 as 170–190.
        val zones = mapOf(
            1 to HrZone((lthr * 0.80).toInt(), (lthr * 0.85).toInt() - 1),
            2 to HrZone((lthr * 0.85).toInt(), (lthr * 0.90).toInt() - 1),
            3 to HrZone((lthr * 0.90).toInt(), (lthr * 0.95).toInt() - 1),
            4 to HrZone((lthr * 0.95).toInt(), lthr - 1),
            5 to HrZone(lthr, lthr + 20)
        )
        zoneRepository.saveZones(zones)
    }

    suspend fun saveMaxHrZones(maxHr: Int) {
        // Uses the same percentage bands as the Karvonen method, applied to maxHr alone.
        val zones = mapOf(
            1 to HrZone((maxHr * 0.50).toInt(), (maxHr * 0.60).toInt() - 1),
            2 to HrZone((maxHr * 0.60).toInt(), (maxHr * 0.70).toInt() - 1),
            3 to HrZone((maxHr * 0.70).toInt(), (maxHr * 0.80).toInt() - 1),
            4 to HrZone((maxHr * 0.80).toInt(), (maxHr * 0.90).toInt() - 1),
            5 to HrZone((maxHr * 0.90).toInt(), maxHr + 10)
        )
        zoneRepository.saveZones(zones)
    }
}
