package observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import effectresult.StartEffectResult
import effectscope.StartEffectScope
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Lifecycle observer whose behaviour is selected by [kind].
 *
 * kind=0: adds the callback to the dispatcher once the lifecycle reaches the target state,
 *         removes it again when the lifecycle drops below that state or is destroyed.
 * kind=1: runs the start action on ON_START and disables its result on ON_STOP.
 */
class DispatchingLifecycleObserver(
    @JvmField val target: Any,
    @JvmField val lifecycleEvent: Serializable,
    @JvmField val action: Any?,
    @JvmField val kind: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                // Kind 0 expects target to be a BackPressedDispatcher, lifecycleEvent a
                // Lifecycle.State and action a BackPressedCallback; any other types throw
                // ClassCastException.
                val dispatcher = target as BackPressedDispatcher
                val targetEvent = lifecycleEvent as Lifecycle.State
                // Event that brings the lifecycle up into the target state
                val preEvent = when (targetEvent) {
                    Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
                    Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
                    Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
                    else -> null
                }
                val callback = action as BackPressedCallback
                val onBackPressed = dispatcher.fallbackOnBackPressed
                val callbacks = dispatcher.callbacks

                when (event) {
                    // In both list-changing branches the callbacks list is updated before
                    // onBackPressed runs.
                    preEvent -> {
                        callbacks.add(callback)
                        onBackPressed.run()
                    }
                    // ON_DESTROY goes through removeCallback instead of editing the list directly.
                    Lifecycle.Event.ON_DESTROY -> {
                        dispatcher.removeCallback(callback)
                    }
                    Lifecycle.Event.a(targetEvent) -> {
                        callbacks.remove(callback)
                        onBackPressed.run()
                    }
                    else -> Unit
                }
            }
            else -> { // kind=1: start on ON_START, disable on ON_STOP
                val stateHolder = lifecycleEvent
                @Suppress("UNCHECKED_CAST")
                val composition = stateHolder as Ref.ObjectRef<Any?>
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        @Suppress("UNCHECKED_CAST")
                        composition.element = (action as (StartEffectScope) -> Any?)(target as StartEffectScope)
                    }
                    Lifecycle.Event.ON_STOP -> {
                        (composition.element as StartEffectResult?)?.disable()
                        composition.element = null
                    }
                    else -> Unit
                }
            }
        }
    }
}
