/*
 * Decides once, when the object is first used, whether an h0_2 helper exists, by comparing
 * Build.FINGERPRINT with "robolectric" without regard to case.
 */
package app.tasks

import C.h0_2
import android.os.Build
import java.util.Locale

object RobolectricDetector {
    // Only set when running under Robolectric
    @JvmField
    val robolectricHelper: h0_2? = run {
        // A null fingerprint also leaves the helper null.
        val fingerprint: String? = Build.FINGERPRINT
        if (fingerprint != null) {
            if (fingerprint.lowercase(Locale.ROOT) == "robolectric") {
                h0_2()
            } else {
                null
            }
        } else {
            null
        }
    }
}
