package R1

/**
 * Applies an update request to the store, depending on the store's current state.
 */
class UpdateHandler(
    val store: N_2,
    val request: b0_2,
) {
    /**
     * Every branch that does not throw ends by submitting the update through store.i().
     */
    suspend fun run(): Any =
        when (val state = store.g.b()) {
            is c_2 -> Unit  // fall through to update
            is d0_2,
            is l0_2 -> {
                // Identity comparison: only the exact state instance the request carries may go on
                // to initialise.
                if (state !== request.c) throw (state as d0_2).b
                // initialise first, then fall through to update
                N_2.f(store)
            }
            is a0_2  -> throw state.b
            is c0_2    -> throw IllegalStateException(
                "This is a bug in DataStore. " +
                "Please file a bug at: " +
                "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
        } .let { store.i().b(I_2(store, request.d, request.a, null)) }
}
