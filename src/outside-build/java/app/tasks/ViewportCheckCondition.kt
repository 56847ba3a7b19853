/*
 * Checks, at each call to a, whether node.H0 accepts the interval held in ref.d at the stored
 * index.
 */
package app.tasks

import C.l_2
import C.s_2
import K0.e_2

class ViewportCheckCondition(
    @JvmField val node: s_2,
    @JvmField val ref: kotlin.jvm.internal.D_2<*>,
    @JvmField val index: Int
) : e_2 {

    override fun a(): Boolean {
        // Reads ref.d on every call, so the latest interval is used rather than one fixed when
        // this object was built.
        val interval = ref.d as l_2
        return node.H0(interval, index)
    }
}
