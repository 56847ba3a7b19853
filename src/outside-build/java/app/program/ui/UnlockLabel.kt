/*
 * Draws an unlock label from a string in one of three forms chosen by kind. Kind 1 passes a kind 0
 * instance as content to X1_2.c, so the plain text that kind 0 draws appears inside that call. Any
 * other kind draws the string with the prefix Unlock for, in a style taken from the value read
 * through I3.a.
 */
package app.program.ui

import V.H3_2
import V.I3
import V.X1_2
import V.X_2
import V.Y_2
import V.x3

class UnlockLabel(
    @JvmField val text: String,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * scope is never read. Each branch calls only composer.R() when bits 0 and 4 of changed give
     * exactly 16 (bit 4 set, bit 0 clear) and composer.A() returns true.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Y.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    // The modifier applies z.c_2.m with 12 to m0.o_2.a, and the colour is field z
                    // of the X_2 read from composer.j(Y_2.a).
                    val modifier = z.c_2.m(m0.o_2.a, 12)
                    val textColor = (composer.j(Y_2.a) as X_2).z
                    x3.b(
                        text, modifier, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 48, 0, 262136,
                    )
                }
            }
            1 -> {
                val composer = composerArg as Y.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    // The colour passed in is field y of the same X_2, converted by X1_2.p.
                    X1_2.c(
                        null, null,
                        X1_2.p((composer.j(Y_2.a) as X_2).y, composer),
                        null,
                        g0.j_2.c(-251672667, UnlockLabel(text, 0), composer),
                        composer, 196608, 27,
                    )
                }
            }
            else -> {
                val composer = composerArg as Y.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    // With text = Pro this shows Unlock for Pro.
                    x3.b(
                        "Unlock for $text", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(I3.a) as H3_2).h, composer, 0, 0, 131070,
                    )
                }
            }
        }
        return Unit
    }
}
