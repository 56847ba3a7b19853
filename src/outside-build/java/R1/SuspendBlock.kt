package R1

/**
 * A coroutine-suspendable unit of work that wraps a lambda.
 */
class SuspendBlock(
    val block: suspend () -> Any?,
) {
    /**
     * Each call runs the block again; nothing is cached between calls.
     */
    suspend fun run(): Any? =
        block()
}
