/*
 * Holds eleven composable bodies selected by caseIndex, with captured supplying each body's data:
 * a "Workouts" header with a cached ProgramActionLambda click, a box shown for the EndToStart
 * dismiss direction, a session summary, colour-dependent content, Drawable and RemoteAction icons,
 * monitoring and program labels, two buttons and a forwarding wrapper. Every body reads b as the
 * composer and c as the flag int, and only case 3 reads a. Bodies that emit nodes open each with
 * composer.Z() and close it with composer.p(true), so calls made between them land inside that
 * node.
 */
package app.program.ui

import V.H3_2
import V.I3
import V.X1_2
import V.X_2
import V.Y_2
import V.d1_2
import V.n2_2
import V.n3_2
import V.o2_2
import V.o3_2
import V.x3
import app.main.workflow.MainUiState
import app.main.workflow.formatElapsed
import app.ui.device.DeviceUiSingletons
import app.ui.device.ZoneActionLambda
import app.ui.device.ZoneViewModel
import android.app.RemoteAction
import android.graphics.drawable.Drawable
import be.meldario.zonetrainer.data.database.ProgramProgressEntity
import be.meldario.zonetrainer.data.database.SessionEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import z.d0_2
import z.h0_2

class WorkoutUiLambda(
    val caseIndex: Int,
    val captured: Any?,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(a: Any?, b: Any?, c: Any?) {
        when (caseIndex) {
            0 -> {
                val composer = b as Y.q_2
                val flags = (c as Number).toInt()
                // With flags 16, flags and 0x11 is 16, so a true composer.A() sends the body to
                // composer.R() alone; flags 17 or 0 give 17 or 0 and always build it.
                if ((flags and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    z.c_2.e(composer, h0_2.c(m0.o_2.a, 8))
                    val rowModifier = h0_2.a
                    val rowPolicy = d0_2.a(z.j_2.g, m0.c_2.n, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = m0.a_2.c(composer, rowModifier)
                    val constructor = M0.f_2.b
                    // emit the row node
                    composer.Z()
                    // composer.S chooses between composer.k(constructor) and composer.j0(); the
                    // Y.r_2 calls after it then write the policy, locals, key hash and
                    // materialized modifier into that node in this order.
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.j0()
                    }
                    Y.r_2.z(composer, rowPolicy, M0.f_2.f)
                    Y.r_2.z(composer, locals, M0.f_2.e)
                    Y.r_2.r(composer, keyHash, M0.f_2.g)
                    Y.r_2.v(composer, M0.f_2.h)
                    Y.r_2.z(composer, materialized, M0.f_2.d)
                    // The title takes the h style of the H3_2 read from I3.a; the same lookup
                    // feeds the date and duration texts in case 2.
                    val titleStyle = (composer.j(I3.a) as H3_2).h
                    x3.b(
                        "Workouts", null, 0L, 0L, b1.k_2.i, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        1572870, 0, 131006,
                    )
                    composer.W(1290981768)
                    val viewModel = captured as CreateProgramViewModel
                    // The click lambda lives in the composer slot: a new
                    // ProgramActionLambda(viewModel, 1) is stored with g0 only when composer.h
                    // reports a changed view model or the slot holds the Y.l_2.a value, so
                    // recompositions with the same view model reuse one instance.
                    val changed = composer.h(viewModel)
                    var remembered = composer.L()
                    if (changed || remembered === Y.l_2.a) {
                        remembered = ProgramActionLambda(viewModel, 1)
                        composer.g0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    // p(false) closes the group opened by W(1290981768), and the p(true) after
                    // X1_2.f closes the row node.
                    composer.p(false)
                    X1_2.f(onClick, null, false, null, null, null, null, composer, 805306368)
                    composer.p(true)
                }
            }
            1 -> {
                val composer = b as Y.q_2
                val flags = (c as Number).toInt()
                if ((flags and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    val state = captured as n3_2
                    val dismissDirection = state.a.f.value as o3_2
                    val endToStart = o3_2.EndToStart
                    // The box is emitted only when the value in state.a.f or the result of
                    // state.a() equals EndToStart; any other direction leaves this body empty.
                    if (dismissDirection == endToStart || state.a() == endToStart) {
                        val boxModifier = z.c_2.o(
                            t.w_2.e(h0_2.c, t0.s_2.e, (composer.j(o2_2.a) as n2_2).c),
                            20,
                            0.0f,
                            2,
                        )
                        val boxPolicy = z.n_2.d(m0.c_2.i, false)
                        val keyHash = composer.T.hashCode()
                        val locals = composer.l()
                        val materialized = m0.a_2.c(composer, boxModifier)
                        val constructor = M0.f_2.b
                        // emit the box node
                        composer.Z()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.j0()
                        }
                        Y.r_2.z(composer, boxPolicy, M0.f_2.f)
                        Y.r_2.z(composer, locals, M0.f_2.e)
                        Y.r_2.r(composer, keyHash, M0.f_2.g)
                        Y.r_2.v(composer, M0.f_2.h)
                        Y.r_2.z(composer, materialized, M0.f_2.d)
                        d1_2.a(t4.a_2.u(), "Delete", null, t0.s_2.d, composer, 3120, 4)
                        // p(true) sits inside the if so it pairs only with the Z() emitted by this
                        // branch.
                        composer.p(true)
                    }
                }
            }
            2 -> {
                val composer = b as Y.q_2
                val flags = (c as Number).toInt()
                if ((flags and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    // The column receives the header row and, after that row closes, the stats
                    // text and the t4.a_2.l call.
                    val columnModifier = z.c_2.m(m0.o_2.a, 16)
                    val columnPolicy = z.u_2.a(z.j_2.c, m0.c_2.p, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = m0.a_2.c(composer, columnModifier)
                    val constructor = M0.f_2.b
                    // emit the column node
                    composer.Z()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy = M0.f_2.f
                    Y.r_2.z(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = M0.f_2.e
                    Y.r_2.z(composer, columnLocals, setLocals)
                    val setKeyHash = M0.f_2.g
                    Y.r_2.r(composer, columnKeyHash, setKeyHash)
                    val keyHashCallback = M0.f_2.h
                    Y.r_2.v(composer, keyHashCallback)
                    val setModifier = M0.f_2.d
                    Y.r_2.z(composer, columnMaterialized, setModifier)
                    val rowModifier = h0_2.a
                    val rowPolicy = d0_2.a(z.j_2.g, m0.c_2.m, composer, 6)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = m0.a_2.c(composer, rowModifier)
                    // emit the header row node
                    composer.Z()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.j0()
                    }
                    Y.r_2.z(composer, rowPolicy, setMeasurePolicy)
                    Y.r_2.z(composer, rowLocals, setLocals)
                    // C.t_2.v stands in for the Y.r_2.r and Y.r_2.v pair used for other nodes,
                    // taking the same setKeyHash and keyHashCallback values.
                    C.t_2.v(rowKeyHash, composer, setKeyHash, composer, keyHashCallback)
                    Y.r_2.z(composer, rowMaterialized, setModifier)
                    val session = (captured as SessionEntity)
                    // startTime goes straight into Date, so it is taken as epoch milliseconds; the
                    // text shows month abbreviation, two-digit day, year and 24-hour time in the
                    // default locale.
                    val dateText = SimpleDateFormat(
                        "MMM dd, yyyy HH:mm",
                        Locale.getDefault(),
                    ).format(Date(session.startTime))
                    val typography = I3.a
                    x3.b(
                        dateText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(typography) as H3_2).h, composer, 0, 0, 131070,
                    )
                    val durationStr = formatElapsed(session.totalDurationMs)
                    val durationStyle = (composer.j(typography) as H3_2).h
                    val durationWeight = b1.k_2.i
                    val colorScheme = Y_2.a
                    // The duration text gets colour a of the X_2 read from Y_2.a, while the stats
                    // line below uses its s colour.
                    x3.b(
                        durationStr, null, (composer.j(colorScheme) as X_2).a, 0L, durationWeight, null, 0L, null, 0L,
                        0, false, 0, 0, durationStyle, composer, 1572864, 0, 131002,
                    )
                    // Closes the header row; the remaining calls land directly in the column,
                    // which the last p(true) closes.
                    composer.p(true)
                    z.c_2.e(composer, h0_2.c(m0.o_2.a, 8))
                    // A null, zero or negative distance shows "No dist"; otherwise metres become
                    // kilometres with two decimals under Locale.US, so 5234 gives "5.23 km" with a
                    // dot separator in every default locale.
                    val distStr = if (session.distanceMeters != null && session.distanceMeters!!.toDouble() > 0.0) {
                        String.format(Locale.US, "%.2f km", session.distanceMeters!!.toDouble() / 1000.0)
                    } else {
                        "No dist"
                    }
                    // For example "5.23 km | 142 BPM avg".
                    val statsStr = "$distStr | ${session.avgBpm} BPM avg"
                    val statsStyle = (composer.j(typography) as H3_2).k
                    x3.b(
                        statsStr, null, (composer.j(colorScheme) as X_2).s, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, statsStyle, composer, 0, 0, 131066,
                    )
                    z.c_2.e(composer, h0_2.c(m0.o_2.a, 12))
                    // The five zone durations go to t4.a_2.l in z1 to z5 order.
                    t4.a_2.l(session.z1Ms, session.z2Ms, session.z3Ms, session.z4Ms, session.z5Ms, composer, 0)
                    composer.p(true)
                }
            }
            3 -> {
                val color = (a as t0.s_2).a
                val composer = b as Y.q_2
                var flags = (c as Number).toInt()
                // If bits 1 and 2 (mask 6) are clear, composer.e(color) is folded in: 4 when it
                // returns true, else 2, so flags 0 with a false result becomes 2.
                if ((6 and flags) == 0) {
                    flags = flags or (if (composer.e(color)) 4 else 2)
                }
                // composer.O gets bit 0 and whether flags and 0x13 differs from 18, so flags 18
                // passes false; shl 3 masked by 0x70 moves bits 1 to 3 into bits 4 to 6 for
                // L.n_2.b, e.g. flags 4 gives 32.
                if (composer.O(flags and 1, (flags and 0x13) != 18)) {
                    L.n_2.b((captured as J.d_2).c, color, composer, (flags shl 3) and 0x70)
                } else {
                    composer.R()
                }
            }
            4 -> {
                val composer = b as Y.q_2
                val flags = (c as Number).toInt()
                // Cases 4, 5 and the else branch test with composer.O like case 3, but use the
                // 0x11 mask against 16 and fold nothing from a first.
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    L.s_2.a.a(captured as Drawable, composer, 48)
                } else {
                    composer.R()
                }
            }
            5 -> {
                val composer = b as Y.q_2
                val flags = (c as Number).toInt()
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    // RemoteAction.icon is an android Icon, passed to L.s_2.a.b, whereas case 4
                    // passes the Drawable itself to L.s_2.a.a.
                    L.s_2.a.b((captured as RemoteAction).icon, composer, 48)
                } else {
                    composer.R()
                }
            }
            6 -> {
                val composer = b as Y.q_2
                val flags = (c as Number).toInt()
                if ((flags and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    // captured must be the MainUiState; only its isMonitoring flag is read.
                    val isMonitoring = (captured as MainUiState).isMonitoring
                    val label = if (isMonitoring) "STOP WORKOUT" else "START WORKOUT"
                    x3.b(
                        label, null, 0L, a0.i.u(15), b1.k_2.j, null, a0.i.t(0.5), null, 0L, 0, false, 0, 0, null,
                        composer, 102260736, 0, 261806,
                    )
                }
            }
            7 -> {
                val composer = b as Y.q_2
                val flags = (c as Number).toInt()
                if ((flags and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    d1_2.a(t4.a_2.x(), null, null, 0L, composer, 48, 12)
                    z.c_2.e(composer, h0_2.k(m0.o_2.a, 8))
                    // captured may be null; any non-null ProgramProgressEntity switches the label
                    // to "Switch to This Program".
                    val existingProgress = (captured as ProgramProgressEntity?)
                    val label = if (existingProgress != null) "Switch to This Program" else "Start Program"
                    x3.b(
                        label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                }
            }
            8 -> {
                val composer = b as Y.q_2
                val flags = (c as Number).toInt()
                if ((flags and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    val buttonModifier = h0_2.a
                    // The button colours come from V.s_2.a fed with colour f of the scheme read
                    // from Y_2.a; case 9 uses colour w instead.
                    val colors = V.s_2.a((composer.j(Y_2.a) as X_2).f, 0L, composer, 14)
                    val content = DeviceUiSingletons.primaryButtonContent
                    // captured is used directly as the click callback, so unlike case 9 nothing is
                    // cached in a slot.
                    val cb = (captured as (() -> Unit))
                    X1_2.b(cb, buttonModifier, false, null, colors, null, null, null, content, composer, 805306416, 492)
                }
            }
            9 -> {
                val composer = b as Y.q_2
                val flags = (c as Number).toInt()
                if ((flags and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    composer.W(-184446748)
                    val viewModel = (captured as ZoneViewModel)
                    // Same slot caching as case 0: a new ZoneActionLambda(viewModel, 2) is stored
                    // only when composer.h(viewModel) is true or the slot holds the Y.l_2.a value.
                    val invalid = composer.h(viewModel)
                    var updated = composer.L()
                    if (invalid || updated === Y.l_2.a) {
                        updated = ZoneActionLambda(viewModel, 2)
                        composer.g0(updated)
                    }
                    val onClick = updated as (() -> Unit)
                    composer.p(false)
                    val buttonModifier = h0_2.a
                    X1_2.b(
                        onClick, buttonModifier, false, null,
                        V.s_2.a((composer.j(Y_2.a) as X_2).w, 0L, composer, 14), null, null, null,
                        DeviceUiSingletons.secondaryButtonContent, composer, 805306416, 492,
                    )
                }
            }
            else -> {
                val composer = b as Y.q_2
                val flags = (c as Number).toInt()
                // When composer.O returns true the captured two-argument function runs with the
                // composer and 0 as its flags; its return value is discarded.
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    (captured as (Any?, Any?) -> Any?).invoke(composer, 0)
                } else {
                    composer.R()
                }
            }
        }
    }
}
