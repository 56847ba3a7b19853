/*
 * ActionDispatch wraps one zero-argument action, chosen by an integer kind and applied to a target
 * object, as a Function0 that runs the action each time it is invoked. Kinds 0 to 28 each cast
 * target to their own type, then either return a value, such as a snapshot, a service or a new
 * object, or perform a side effect and return Unit or true. Any other kind falls through to the
 * Callable branch. The secondary constructor builds kind 24 directly from a UnitAction.
 */
package app.ui.actions

import android.app.Activity
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Q_2
import androidx.lifecycle.c0_2
import app.billing.PurchaseListener
import app.coach.CoachViewModel
import app.coach.PlayState
import app.coroutines.channel.LocalHapticFeedback
import app.datastore.coroutines.DataStoreCache
import app.tasks.ActionRunner
import app.ui.modifiers.ContextMenuModifier
import app.ui.modifiers.ContextMenuSupport
import app.ui2.StateController
import app.ui2.UnitAction
import be.meldario.zonetrainer.ui.history.HistoryActivity
import be.meldario.zonetrainer.ui.onboarding.OnboardingActivity
import be.meldario.zonetrainer.ui.progress.ProgramProgressActivity
import be.meldario.zonetrainer.ui.summary.SummaryActivity
import be.meldario.zonetrainer.ui.workout.WorkoutExecutionActivity
import com.android.billingclient.api.QueryPurchasesParams
import keyboard.ConnectionCallback
import mathutil.ClampUtils
import nodes.PlaceableNode
import textfield.ScrollRange
import textfield.TextLayoutState
import observers.ActivityOptionsCompat
import observers.InsetsControllerApi30
import observers.InsetsControllerApi35
import observers.InsetsControllerBase
import text.contextmenu.ContextMenuPopup
import text.contextmenu.TextContextMenuData
import ui.paywall.PaywallViewModel
import app.text.TextNode
import ui.layout.LayoutPasses
import units.ScaleValue
import java.io.File
import java.util.concurrent.Callable
import scale.ScaleBounds
import scale.ScaleProvider

/**
 * Nothing checks the kind and target pair when the object is built, so a mismatched pair fails
 * with ClassCastException only when invoke runs that branch's cast.
 */
class ActionDispatch(val kind:Int, val target:Any): Function0<Any?> {
    /**
     * Every call evaluates the branch again, so invoking twice repeats its side effect: a second
     * finish, a second sent intent or a second purchase query.
     */
    override fun invoke():Any? = when (kind) {
         0 -> (target as StateHolder).current().value
         1 -> (target as graphics.ClipBounds)
         2 -> {
                val h = target as toggle.ToggleHolder
                // The negation of the current enabled value goes only to onToggle; for example,
                // enabled true calls onToggle(false), and this branch never writes enabled itself.
                h.onToggle.invoke(!h.enabled)
                Unit
            }
         3 -> (target as TextLayoutState).snapshot()
         4 -> ScrollRange(target as scroll.ScrollHost, 0.0f)
         5 -> {
                (target as HistoryActivity).finish()
                Unit
            }
         6 -> (target as list.ListHost).currentItems()
         7 -> {
                (target as ContextMenuPopup).close()
                Unit
            }
         8 -> {
                val sendHandle = (target as RemoteAction).actionIntent
                // From API 34 the intent is sent with a bundle built from
                // ActivityOptions.makeBasic, and a CanceledException is logged rather than thrown;
                // the older path has no catch, so a cancelled intent propagates out of invoke.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        val options: ActivityOptions = ActivityOptions.makeBasic()
                        val bundle: Bundle = ActivityOptionsCompat.from(options).toBundle()
                        sendHandle.send(bundle)
                    } catch (ex: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $sendHandle error: $ex"
                        )
                    }
                } else {
                    sendHandle.send()
                }
                Unit
            }
         9 -> {
                val anim = target as animation.AnimatedValue
                // The state value must be a Number; an Int 3 comes back as 3.0f, and any other
                // type throws on the cast.
                val raw = anim.state.value as Number
                val value = raw.toFloat()
                value
            }
         10 -> {
                val holder = target as ContextMenuModifier
                // Callers always get menu data: the holder's data while menuVisible is true, and
                // TextContextMenuData.EMPTY otherwise.
                if (holder.menuVisible) ContextMenuSupport.menuData(holder) else TextContextMenuData.EMPTY
            }
         11 -> {
                (target as OnboardingActivity).finish()
                Unit
            }
         12 -> {
                val repository = (target as ui.paywall.PaywallViewModel).purchaseRepository
                // Only the "inapp" product type is queried, and results reach PurchaseListener
                // asynchronously, so invoke returns Unit before any purchase arrives.
                val params = QueryPurchasesParams.newBuilder()
                    .setProductType("inapp")
                    .build()
                val callback = PurchaseListener(repository)
                repository.billingClient.queryPurchasesAsync(params, callback)
                Unit
            }
         13 -> {
                val holder = target as input.InputHolder
                val ctx = ((holder.view as View)).getContext()
                ctx.getSystemService("input_method") as InputMethodManager
            }
         14 -> {
                val host = target as input.InputConnectionHost
                val view = host.view
                // A new BaseInputConnection is created on every call, with fullEditor false.
                BaseInputConnection(view, false)
            }
         15 -> {
                (target as ProgramProgressActivity).finish()
                Unit
            }
         16 -> {
                val cached = target as TextNode
                // The cached layout is cleared first, then measure, layout and place run in that
                // order on the same node; the branch returns true.
                cached.cachedLayout = null
                LayoutPasses.measure(cached)
                LayoutPasses.layout(cached)
                LayoutPasses.place(cached)
                true
            }
         17 -> {
                val key = (target as File).absolutePath
                // The entry is removed while holding DataStoreCache.lock and is keyed by absolute
                // path, so a relative path and an absolute path for the same file name the same
                // entry.
                synchronized(DataStoreCache.lock) {
                    DataStoreCache.cache.remove(key)
                }
                Unit
            }
         18 -> {
                (target as SummaryActivity).finish()
                Unit
            }
         19 -> {
                val view = target as View

                // Find the hosting Activity's window.
                var ctx: Context = view.getContext()
                var activity: Activity? = null
                // The loop walks baseContext links through the ContextWrapper chain until it
                // reaches an Activity; if none is found, window stays null and nothing is changed.
                while (ctx is ContextWrapper) {
                    if (ctx is Activity) { activity = ctx; break }
                    ctx = ctx.baseContext
                }
                val window: Window? = activity?.getWindow()

                if (window != null) {
                    val controller = ConnectionCallback(view)

                    // Status bar without light appearance, on a transparent background.
                    val insetsController = when {
                        Build.VERSION.SDK_INT >= 35 -> InsetsControllerApi35(window, controller)
                        Build.VERSION.SDK_INT >= 30 -> InsetsControllerApi30(window, controller)
                        else -> InsetsControllerBase(window, controller)
                    }
                    insetsController.setLightStatusBars(false)

                    window.statusBarColor = android.graphics.Color.TRANSPARENT
                }

                Unit
            }
         20 -> {
                (target as WorkoutExecutionActivity).finish()
                Unit
            }
         21 -> {
                val node: PlaceableNode = target as PlaceableNode
                LayoutPasses.place(node)
                Unit
            }
         22 -> {
                val file = (target as ActionRunner).invoke() as File
                run {
                    // The empty default means a name without a dot yields "" and fails the check;
                    // "user.preferences_pb" passes, while "user.pb" throws IllegalStateException,
                    // and a passing file is returned as its absoluteFile.
                    val extension = file.name.substringAfterLast('.', "")
                    check(extension.equals("preferences_pb")) {
                        "File extension for file: $file does not match required extension for " +
                                "Preferences file: preferences_pb"
                    }
                }
                file.absoluteFile
            }
         23 -> {
                val manager = (target as CoachViewModel).metronomeManager
                // A sound plays only when the manager is READY and soundPool is non-null, at the
                // same volume on both channels, with priority 1, loop 0 and rate 1.0f.
                if (manager.state == PlayState.READY) {
                    val pool = manager.soundPool
                    if (pool != null) {
                        val vol = manager.volume
                        pool.play(manager.soundId, vol, vol, 1, 0, 1.0f)
                    }
                }
                Unit
            }
         24 -> {
                (target as UnitAction).invoke()
                true
            }
         25 -> {
                val provider = target as ScaleProvider
                val min = ScaleBounds.min
                val max = ScaleBounds.max
                val raw = provider.invoke()
                // The provider's value is clamped into ScaleBounds.min..max before it is wrapped;
                // for example, a raw value above max becomes max.
                val clamped = ClampUtils.clamp(min, max, raw)
                ScaleValue(clamped)
            }
         26 -> {
                val holder = target as StateController
                val current = holder.flag.value as Boolean
                Unit
            }
         27 -> Q_2.h(target as c0_2)
         28 -> {
                (target as Runnable).run()
                Unit
            }
        else -> {
                // Any kind outside 0 to 28, negatives included, lands here and returns whatever
                // the Callable returns.
                val callable = target as Callable<*>
                callable.call()
            }
        }
    /**
     * This builds a kind-24 dispatch with the action as target, so invoke runs the action and
     * returns true.
     */
    constructor(action: UnitAction, haptic: LocalHapticFeedback) : this(24, action)
}
