/*
 * Adapts a no-argument action into a one-argument callback, with kind choosing how the argument
 * and the action's result are combined.
 */
package app.ui.device

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class CallbackAdapter(private val kind: Int, private val action: Function0<Any?>) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Runs the action only if every map value is true; an empty map also passes.
            0 -> {
                val results = arg as Map<*, *>
                if (results.values.all { it as Boolean }) action.invoke()
                return Unit
            }
            1 -> return action.invoke()
            2 -> {
                (arg as t0.J_2).c((action.invoke() as Number).toFloat())
                return Unit
            }
            3 -> {
                val config = arg as U0.z_2
                val value = action.invoke()
                // A NaN result becomes 0, and the value is passed on together with the range 0 to
                // 1.
                val progress = (value as Number).toFloat().takeIf { !it.isNaN() }
                val current = progress ?: 0.0f
                val rangeInfo = U0.i(current, 0, 0.0f..1.0f)
                config.b(U0.v_2.c, rangeInfo)
                return Unit
            }
            else -> return action.invoke()
        }
    }
}
