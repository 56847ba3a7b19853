/*
 * Stands in for many small callbacks with one function class. Each instance stores a kind number
 * and up to two values when it is built, and invoke switches on that kind to cast the stored
 * values and the argument and run one body. Several bodies build further instances with a new
 * kind: kind 22 wraps its outline in a kind-23 instance that does the drawing, and others return
 * X_2 objects made with their own kind numbers. The bodies launch view-model coroutines, fill lazy
 * list scopes, register listeners and write state holders, so any shared state lives in the
 * captured objects, not in this class.
 */
package app.tasks

import C.X_2
import C.Y_2
import C.f_2
import C.z_2
import N0.R0_2
import R.n0_2
import V.B0_2
import V.G0_2
import V.u3_2
import V.v3
import Y.r0_2
import Y.x0_2
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.main.workflow.MainUiState
import app.main.workflow.MainViewModel
import app.main.workflow.OpenSummaryCoroutine
import app.program.ui.CreateProgramComposables
import app.program.ui.CreateProgramState
import app.program.ui.CreateProgramViewModel
import app.program.ui.DescriptionItem
import app.program.ui.ListIndexAccessor
import app.program.ui.ProgramDetailLambda
import app.program.ui.WorkoutUiLambda
import app.program.ui2.ProgramDetailViewModel
import app.program.ui2.ProgramItemContent
import app.program.ui2.SelectProgramCoroutine
import app.ui.device.ConnectDeviceCoroutine
import app.ui.device.DeviceItemContent
import app.ui.device.SaveDeviceCoroutine
import app.ui.device.ZoneViewModel
import be.meldario.zonetrainer.data.database.ProgramEntity
import be.meldario.zonetrainer.data.database.WorkoutEntity
import be.meldario.zonetrainer.model.ScannedDevice
import be.meldario.zonetrainer.model.SessionSummary
import be.meldario.zonetrainer.ui.main.MainActivity
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import java.util.concurrent.CancellationException
import r.o0_2
import z.p0_2

/**
 * Function object shared by many small callbacks; [kind] picks the body that runs,
 * [captured] and [extra] hold the values that body works on.
 */
class ComposeCallbackFunction(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?
) : (Any?) -> Any? {

    /**
     * Keeps animatable as captured and size as extra under kind 21, whose body reads animatable.k
     * as the scale factor for each incoming offset.
     */
    constructor(owner: v3, animatable: r.k0_2, size: Y.W_2<Any?>) : this(animatable, 21, size)

    /**
     * Keeps state as captured and config as extra under kind 17, whose body combines the two into
     * the action it sets on the config.
     */
    constructor(
        flag: Boolean,
        text: String,
        secondText: String,
        thirdText: String,
        state: B0_2,
        config: R0_2
    ) : this(state, 17, config)

    /**
     * Each branch casts p1, captured and extra to the types it expects, so an instance built with
     * values that do not match its kind fails with ClassCastException only when it is called. Any
     * kind outside 0 to 28 takes the final branch. Kinds 1, 2, 5, 18, 22, 26, 27, 28 and the final
     * branch return the object they build, and the rest return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Releases both held references and then nulls them; the safe calls make a second
        // invocation do nothing but write nulls again.
        0 -> {
            val node = captured as f_2
            node.r?.b()
            node.r = null
            val element = extra as PrefetchStateElement
            element.scope?.R(Unit)
            element.scope = null
            Unit
        }
        // Calls i on holder.f with the value first, then returns a kind-0 X_2 built over the same
        // holder and value.
        1 -> {
            val holder = captured as Y_2
            holder.f.i(extra)
            X_2(holder, 0, extra)
        }
        2 -> {
            val map = p1 as Map<Any?, Any?>
            val restorer = extra as j0.e_2
            Y_2(captured as j0.f_2, map, restorer)
        }
        3 -> {
            (captured as D4.d_2).f.removeCallbacks(extra as C3.e_2)
            Unit
        }
        // Runs drawScope.a before anything else, then draws the extra shape on top only while
        // either state flag s or t is true.
        4 -> {
            val drawScope = p1 as M0.I_2
            drawScope.a()
            val state = captured as G.d0_2
            if (state.s.value as Boolean || state.t.value as Boolean) {
                v0.d_2.c0(drawScope, extra as t0.o_2, 0L, 0L, 0.0f, null, 126)
            }
            Unit
        }
        5 -> {
            X_2(captured as Y.W_2<Any?>, 1, extra as x.j_2)
        }
        // Items are added in list order: the description header only when a description exists,
        // four detail sections, the workout section, one item per workout and the footer last.
        // Reordering these calls reorders the screen.
        6 -> {
            val scope = p1 as B.j_2
            val state = captured as Y.W_2<Any?>
            val description = (state.value as CreateProgramState).description
            if (description != null) {
                val header = DescriptionItem(description, 1)
                B.j_2.a(scope, g0.e_2(header, true, -1997434445))
            }
            val viewModel = extra as CreateProgramViewModel
            B.j_2.a(scope, g0.e_2(ProgramDetailLambda(viewModel, state, 1), true, 172855443))
            B.j_2.a(scope, g0.e_2(ProgramDetailLambda(viewModel, state, 2), true, 1113787260))
            B.j_2.a(scope, g0.e_2(ProgramDetailLambda(viewModel, state, 3), true, -1383729573))
            B.j_2.a(scope, g0.e_2(ProgramDetailLambda(viewModel, state, 4), true, 413720890))
            B.j_2.a(scope, g0.e_2(WorkoutUiLambda(0, viewModel), true, -2083795943))
            val workouts = (state.value as CreateProgramState).workouts
            scope.b(
                workouts.size,
                null,
                ListIndexAccessor(0, workouts),
                g0.e_2(ProgramItemContent(workouts, viewModel, state, 2), true, 2039820996)
            )
            B.j_2.a(scope, CreateProgramComposables.footerItem)
            Unit
        }
        7 -> {
            (captured as K4.c_2).d(null)
            Unit
        }
        // When result.e is true, B.v_2().e() runs and nothing is launched. Otherwise the
        // confirmation intent, the window's system UI flags and a result receiver on holder's
        // handler are passed to the wrapper activity.
        8 -> {
            val holder = captured as P.q_2
            val result = p1 as V3.c_2
            if (result.e) {
                B.v_2().e()
            } else {
                val activity: Activity = extra as MainActivity
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", result.d)
                intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                val completion = y3.b_2()
                val handler = holder.f as Handler
                intent.putExtra("result_receiver", V3.d_2(handler, completion))
                activity.startActivity(intent)
            }
            Unit
        }
        // The callback gets a signed step, not the new value, and is skipped when the step is
        // zero.
        9 -> {
            // Difference between the clamped new value and the current one
            val delta = a1.e_2.p((p1 as Float).toInt(), 1, 120) - (captured as MainUiState).currentValue
            if (delta != 0) {
                (extra as (Any?) -> Any?).invoke(delta)
            }
            Unit
        }
        // The summary is built from the incoming value before the timer stops. The coroutine that
        // opens it is launched next, and the extra flag is cleared last.
        10 -> {
            val value = p1 as Double
            val viewModel = captured as MainViewModel
            val summary: SessionSummary = viewModel.summaryFactory.create(value)
            viewModel.sessionTimer.stop()
            C4.z_2.t(viewModel.viewModelScope, null, OpenSummaryCoroutine(viewModel, summary, null), 3)
            (extra as Y.W_2<Any?>).value = false
            Unit
        }
        // The selected id is written to the extra state before the selection coroutine is
        // launched.
        11 -> {
            val entity = p1 as ProgramEntity
            (extra as Y.W_2<Any?>).value = entity.id
            val id = entity.id
            val viewModel = captured as ProgramDetailViewModel
            C4.z_2.t(viewModel.viewModelScope, null, SelectProgramCoroutine(viewModel, id, null), 3)
            Unit
        }
        12 -> {
            val entity = p1 as WorkoutEntity
            (captured as (Any?, Any?) -> Any?).invoke(entity.id, extra as Long?)
            Unit
        }
        // Saving and connecting run as two separate launches on the same scope, save first; a
        // device without a name is saved as "Unknown". Clearing the flag happens right after the
        // launches and does not wait for either to finish.
        13 -> {
            val device = p1 as ScannedDevice
            val address = device.device.address
            val name = device.name ?: "Unknown"
            val viewModel = captured as ZoneViewModel
            C4.z_2.t(viewModel.viewModelScope, null, SaveDeviceCoroutine(viewModel, address, name, null), 3)
            val connectAddress = device.device.address
            C4.z_2.t(viewModel.viewModelScope, null, ConnectDeviceCoroutine(viewModel, connectAddress, null), 3)
            (extra as Y.W_2<Any?>).value = false
            Unit
        }
        // Adds one lazy item per device, each built from the list and the click callback.
        14 -> {
            val scope = p1 as B.j_2
            val devices = captured as List<Any?>
            val onClick = extra as (Any?) -> Any?
            scope.b(
                devices.size,
                null,
                ListIndexAccessor(3, devices),
                g0.e_2(DeviceItemContent(devices, onClick, 0), true, 802480018)
            )
            Unit
        }
        // The raw text is always stored, so the field shows what was typed; the numeric callback
        // fires only when n0 returns a non-null result.
        15 -> {
            val text = p1 as String
            (captured as Y.W_2<Any?>).value = text
            val number = z4.n_2.n0(text)
            if (number != null) {
                (extra as (Any?) -> Any?).invoke(number.toInt())
            }
            Unit
        }
        // The captured action always runs first, whether or not the sheet then closes.
        16 -> {
            val sheet = p1 as J.g_2
            (captured as () -> Any?).invoke()
            val closeCheck = extra as n0_2?
            // Without a check the sheet is always closed
            if (closeCheck == null || closeCheck.invoke() as Boolean) {
                sheet.close()
            }
            Unit
        }
        17 -> {
            val config = p1 as U0.z_2
            U0.x_2.b(config, 6)
            val action = B.d_2(captured as B0_2, extra as R0_2)
            config.b(U0.m_2.b, U0.a_2(null, action))
            Unit
        }
        18 -> {
            val listener = G0_2(captured as View, extra as () -> Any?)
            z_2(7, listener)
        }
        19 -> {
            val update = z.B_2(extra as z.l0_2, p1 as p0_2)
            (captured as W.v_2).a.value = update
            Unit
        }
        // Other lifecycle events are ignored. On resume, each listener's value is seeded from the
        // manager before the listener is registered. The touch listener is optional, and the
        // services listener is used only on API 33 or newer.
        20 -> {
            if (p1 == Lifecycle.Event.ON_RESUME) {
                val listener = captured as W.s_2
                val manager = extra as AccessibilityManager
                listener.d.value = manager.isEnabled
                manager.addAccessibilityStateChangeListener(listener)
                val touchListener = listener.e
                if (touchListener != null) {
                    touchListener.d.value = manager.isTouchExplorationEnabled
                    manager.addTouchExplorationStateChangeListener(touchListener)
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = listener.f
                    if (servicesListener != null) {
                        servicesListener.a.value = W.s_2.b(manager)
                        servicesListener.b.value = W.s_2.c(manager)
                        W.p_2.a(manager, F2.a_2.h(servicesListener))
                    }
                }
            }
            Unit
        }
        // Example: a packed offset of (2.0, 3.0) with scale 1.5 gives (3.0, 4.5), and the state is
        // rewritten only if its stored x or y differs.
        21 -> {
            val offset = p1 as s0.e_2
            val scale = ((captured as r.k0_2).k.value as Number).toFloat()
            // Unpack x and y from the packed long and scale them
            val x = Float.fromBits((offset.a shr 32).toInt()) * scale
            val y = Float.fromBits((offset.a and 0xffffffffL).toInt()) * scale
            val state = extra as Y.W_2<Any?>
            if (Float.fromBits(((state.value as s0.e_2).a shr 32).toInt()) != x
                || Float.fromBits(((state.value as s0.e_2).a and 0xffffffffL).toInt()) != y
            ) {
                val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                state.value = s0.e_2(packed)
            }
            Unit
        }
        // The outline is computed once per cache pass from the size and layout direction. The
        // colour source goes into the kind-23 instance, which reads it on every draw.
        22 -> {
            val cacheScope = p1 as q0.c_2
            val size = cacheScope.d.d()
            val layoutDirection = cacheScope.d.layoutDirection
            val outline = (captured as t0.M_2).a(size, layoutDirection, cacheScope)
            val drawOutline = ComposeCallbackFunction(outline, 23, extra as u3_2)
            cacheScope.a(G0.L_2(21, drawOutline))
        }
        // Reads the colour at draw time, so a changed colour needs no new outline.
        23 -> {
            val drawScope = p1 as v0.d_2
            val color = (extra as u3_2).a()
            t0.y_2.l(drawScope, captured as t0.y_2, color)
            Unit
        }
        24 -> {
            (captured as Y.x_2).A(p1)
            (extra as o.G_2?)?.a(p1)
            Unit
        }
        // Under the lock on recomposer.c, a CancellationException is dropped instead of being
        // attached to the close cause; any other error goes to d_2.e together with the cause. The
        // cause is then stored in recomposer.e and the state becomes ShutDown.
        25 -> {
            val recomposer = captured as x0_2
            var closeCause = extra as Throwable?
            var error = p1 as Throwable?
            synchronized(recomposer.c) {
                if (closeCause != null) {
                    if (error != null) {
                        if (error is CancellationException) {
                            error = null
                        }
                        val suppressed = error
                        if (suppressed != null) {
                            androidx.datastore.preferences.protobuf.d_2.e(closeCause, suppressed)
                        }
                    }
                } else {
                    closeCause = null
                }
                recomposer.e = closeCause
                recomposer.u.k(null, r0_2.ShutDown)
            }
            Unit
        }
        // The dispatcher owner is preferred. Without it, the fallback owner b must exist or
        // IllegalStateException is thrown, and a new registration is added to the back callback's
        // list before being passed on. Both paths return a kind-4 X_2.
        26 -> {
            val owner = captured as d.b_2
            val dispatcherOwner = owner.a
            val callback = extra as c.e_2
            if (dispatcherOwner != null) {
                g2.c_2.a(dispatcherOwner, callback.b)
            } else {
                val fallback = owner.b ?: throw IllegalStateException("Unreachable")
                val backCallback = callback.a
                val cancellable = b.w_2(backCallback, null)
                val registration = b.v_2(backCallback, cancellable)
                backCallback.a.add(registration)
                g2.c_2.a(fallback.a().c, registration)
            }
            X_2(owner, 4, callback)
        }
        // Builds one log line per command. For example, a DeleteAllCommand that is the same
        // instance as the captured command gives " > DeleteAllCommand()". The three-space prefix
        // keeps other lines aligned.
        27 -> {
            val command = p1 as c1.g_2
            // Marks the current command in the list
            val prefix = if ((captured as c1.g_2) === command) " > " else "   "
            val builder = StringBuilder().append(prefix)
            val description: String
            if (command is c1.a_2) {
                val commitBuilder = StringBuilder("CommitTextCommand(text.length=")
                commitBuilder.append(command.a.e.length)
                commitBuilder.append(", newCursorPosition=")
                description = q1.c_2.d(commitBuilder, command.b, ')')
            } else if (command !is c1.t_2) {
                description = if (command is c1.s_2) {
                    command.toString()
                } else if (command is c1.e_2) {
                    command.toString()
                } else if (command is c1.f_2) {
                    command.toString()
                } else if (command is c1.u_2) {
                    command.toString()
                } else if (command is c1.i) {
                    "FinishComposingTextCommand()"
                } else if (command is c1.d_2) {
                    "DeleteAllCommand()"
                } else {
                    val className = command::class.simpleName
                    "Unknown EditCommand: ".plus(className ?: "{anonymous EditCommand}")
                }
            } else {
                val composingBuilder = StringBuilder("SetComposingTextCommand(text.length=")
                composingBuilder.append(command.a.e.length)
                composingBuilder.append(", newCursorPosition=")
                description = q1.c_2.d(composingBuilder, command.b, ')')
            }
            builder.append(description).toString()
        }
        // The callback is registered and the holder's flag set to true before the kind-5 X_2 is
        // returned.
        28 -> {
            val holder = captured as r.I_2
            val registry = holder.a
            val callback = extra as r.F_2
            registry.c(callback)
            holder.b.value = true
            X_2(holder, 5, callback)
        }
        else -> {
            // Launches a job built from the extra value on the captured scope, with 1 as the start
            // argument, then returns a new r.n0_2.
            val job = r.m0_2(extra as o0_2, null)
            C4.z_2.t(captured as C4.w_2, null, job, 1)
            r.n0_2()
        }
    }
}
