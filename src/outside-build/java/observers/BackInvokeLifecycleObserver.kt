package observers

import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import backpress.BackNavigationDispatcher
import backpress.HostActivity

/**
 * Lifecycle observer whose behaviour is selected by [kind].
 *
 * kind=0: removes the callback from the dispatcher when the lifecycle reaches ON_DESTROY.
 * kind=1: on ON_CREATE, hands the activity's OnBackInvokedDispatcher to the back navigation dispatcher.
 */
class BackInvokeLifecycleObserver(
    @JvmField val dispatcher: Any,
    @JvmField val kind: Int,
    @JvmField val backPressedCallback: Any
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val pressedDispatcher = dispatcher as BackPressedDispatcher
                // Only ON_DESTROY is handled, so the callback stays registered for the whole
                // lifecycle.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    pressedDispatcher.removeCallback(backPressedCallback as BackPressedCallback)
                }
            }
            else -> if (event == Lifecycle.Event.ON_CREATE) {
                // For kind 1, backPressedCallback holds the HostActivity whose
                // OnBackInvokedDispatcher is handed over once, on ON_CREATE.
                val onBackInvokedDispatcher: OnBackInvokedDispatcher =
                    (backPressedCallback as HostActivity).onBackInvokedDispatcher
                (dispatcher as BackNavigationDispatcher).setInvokedDispatcher(onBackInvokedDispatcher)
            }
        }
    }
}
