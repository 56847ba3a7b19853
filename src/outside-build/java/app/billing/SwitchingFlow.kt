// AbortFlowException is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.onStart

// One flow type whose collecting behaviour is picked by [state].
class SwitchingFlow(
    private val block: Any?,
    private val state: Int,
    private val data: Any?
) : Flow<Any?> {

    /**
     * Creating a flow this way gives it state 2, so collecting it feeds the upstream through a
     * CollectorWrapper along with the transform.
     */
    constructor(upstream: Flow<Any?>, transform: suspend (Any?) -> Any?) : this(upstream, 2, transform)

    /**
     * Creating a flow this way gives it state 5. Only the first two flows in the array are
     * combined, so the array needs at least two elements; any more are ignored.
     */
    constructor(flows: Array<Flow<Any?>>, transform: suspend (Any?, Any?) -> Any?) : this(flows, 5, transform)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The casts of block and data below must match the state given at construction, or collect
        // fails with a ClassCastException.
        when (state) {
            0 -> {
                (block as Flow<Any?>).collect(FlowCollectorWrapper(collector, 0, data))
            }
            1 -> {
                // runs the start action first, then follows the state flow
                val shared = data as MutableStateFlow<Any?>
                val action = block as suspend FlowCollector<Any?>.() -> Unit
                // Collecting a StateFlow never completes on its own, so this branch runs until the
                // collector is cancelled.
                shared.onStart(action).collect(collector)
            }
            2 -> {
                // A new Ref is made on each collect, so separate collections never share a
                // previous value.
                val previous = Ref.ObjectRef<Any?>()
                val cond = data as suspend (Any?) -> Any?
                (block as Flow<Any?>).collect(CollectorWrapper(previous, collector, cond))
            }
            3 -> {
                val target = block as SwitchingFlow
                // A new wrapper is made on each collect, so the identity check below can tell this
                // collection's abort from one raised by a nested collector.
                val wrapper = FlowCollectorWrapper(data, collector, 1)
                try {
                    target.collect(wrapper)
                } catch (e: AbortFlowException) {
                    // only an abort raised by this collector ends the flow quietly
                    if (e.owner !== wrapper) throw e
                }
            }
            // States 4 and 5 behave the same. combine emits nothing until both flows have emitted,
            // then emits on each new value from either flow.
            4, 5 -> {
                val flows = block as Array<Flow<Any?>>
                val transform = data as suspend (Any?, Any?) -> Any?
                combine(flows[0], flows[1], transform).collect(collector)
            }
            else -> {
                (block as SharedFlow<Any?>).collect(FlowCollectorWrapper(collector, 7, data))
            }
        }
    }
}
