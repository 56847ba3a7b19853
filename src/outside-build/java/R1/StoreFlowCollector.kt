/*
 * run finishes f0() on store.h.e before it reads store.i(), so collection of c never starts until
 * that wait returns. s_2 receives 4 and the store.
 */
package R1

import C4.n_2
import F4.f
import F4.s_2

/**
 * Awaits the deferred held by the store, then collects the store's flow.
 */
class StoreFlowCollector(
    val store: N_2,
) {
    /**
     * The wait on store.h.e completes before the flow is collected.
     */
    suspend fun run() {
        (store.h.e as n_2).f0()
        val connection = store.i()
        connection.c
            .f(-1)
            .a(s_2(4, store))
    }
}
