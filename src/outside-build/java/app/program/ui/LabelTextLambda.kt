/*
 * Passes label to x3.b inside a composable body chosen by caseIndex: case 0 first reshapes it, so
 * "Z2 — AEROBIC" becomes "Z2 — aerobic", while any other index passes it unchanged.
 */
package app.program.ui

import V.x3
import java.util.Locale

class LabelTextLambda(
    val label: String,
    val caseIndex: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(a: Any?, b: Any?) {
        when (caseIndex) {
            0 -> {
                val composer = a as Y.q_2
                val flags = (b as Number).toInt()
                // Flags 2 or 6 leave 0x2 in the low two bits, so if composer.A() also returns true
                // only composer.R() runs; flags 0 or 3 always reach the text call.
                if ((flags and 0x3) == 0x2 && composer.A()) {
                    composer.R()
                } else {
                    // lower-case the label, then capitalize its first letter
                    val text = label.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
                    x3.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
            }
            else -> {
                val composer = a as Y.q_2
                val flags = (b as Number).toInt()
                if ((flags and 0x3) == 0x2 && composer.A()) {
                    composer.R()
                } else {
                    x3.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
            }
        }
    }
}
