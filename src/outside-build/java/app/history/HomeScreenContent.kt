/*
 * Runs one of seven home-screen content blocks, picked by caseId: a session-row background, a
 * top-bar action, a stat row, a weekly summary card, an active program card, a centered title and
 * message card, and an audio-alerts setting row. Each branch casts firstCapture and secondCapture
 * to types fixed by that branch, so the constructor arguments must match the chosen caseId. Every
 * branch reads p2 as the composer and p3 as a flags number, and either emits its content or only
 * calls composer.R(). The layout branches repeat one node sequence: take a policy, hash, locals
 * and modifier, call Z, then k or j0 depending on composer.S, then apply the update functions,
 * with each Z matched later by p(true).
 */
package app.history

import C.ActionRunner
import J2.HistoryContent
import L2.WorkoutScreensKt
import Q2.ZoneViewModel
import Q2.ZoneViewModelAction
import android.content.Context
import be.meldario.zonetrainer.data.database.ProgramEntity
import be.meldario.zonetrainer.data.database.ProgramProgressEntity
import be.meldario.zonetrainer.data.database.SessionEntity
import t4.IconsKt

// Composable content lambdas of the home screen; caseId selects which one runs.
class HomeScreenContent(@JvmField val firstCapture: Any?, @JvmField val caseId: Int, @JvmField val secondCapture: Any?) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every branch returns Unit. Any caseId other than 0 to 5 falls to the else branch, so an
     * unknown id renders the audio alerts row.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // emptySlot is compared by identity with composer.L() in branch 1 and in the else branch.
        // A match means no callback is stored yet, so a new one is built and stored with g0.
        val emptySlot = Y.l_2.a
        // Shared base that branches 2 through 6 pass to their padding and sizing helpers.
        val modifierCompanion = m0.o_2.a
        when (this.caseId) {
            0 -> {
                // Background content of a swipe-to-dismiss session row
                val composer = p2 as Y.q_2
                val rawChanged = (p3 as Number).toInt()
                // Skip test, repeated in every branch: rawChanged 16 gives 16 and 17 == 16, so if
                // composer.A() is also true only composer.R() runs. A value of 17 or 0 gives 17 or
                // 0, so the content is always emitted.
                if (!((rawChanged and 17) == 16 && composer.A())) {
                    // Colors come from field F of the value that composer.j(V.Y_2.a) returns, and
                    // go in as the fifth argument below.
                    val buttonColors = V.X1_2.p((composer.j(V.Y_2.a) as V.X_2).F, composer)
                    val fillModifier = z.h0_2.a
                    // secondCapture must be a SessionEntity here; it is wrapped in HistoryContent
                    // with mode 2 and registered under the fixed integer key as given.
                    val content = g0.j_2.c(-1167545934, HistoryContent(2, secondCapture as SessionEntity), composer)
                    // firstCapture must be a () -> Unit; it goes in as the first argument,
                    // together with the fill modifier, false and the wrapped content.
                    V.X1_2.d(firstCapture as () -> Unit, fillModifier, false, null, buttonColors, null, content, composer, 100663344, 236)
                } else {
                    composer.R()
                }
                return Unit
            }
            1 -> {
                // Top app bar action, shown only when the list is not empty
                val composer = p2 as Y.q_2
                val rawChanged = (p3 as Number).toInt()
                if (!((rawChanged and 17) == 16 && composer.A())) {
                    val state = firstCapture as Y.W_2
                    // Nothing is emitted while the list held in state.value is empty, so the bar
                    // then has no action.
                    if (!(state.value as List<*>).isEmpty()) {
                        // W here and the p(false) after the cast bracket the cached-callback
                        // lookup; keep the lookup between them when editing.
                        composer.W(549730767)
                        val stateChanged = composer.f(state)
                        val context = secondCapture as Context
                        // Both checks are evaluated, so either a changed state or a changed
                        // context forces a new ActionRunner.
                        val invalid = stateChanged or composer.h(context)
                        var remembered = composer.L()
                        // The callback is rebuilt only on a change or on first use; otherwise the
                        // stored ActionRunner is reused across recompositions.
                        if (invalid || remembered === emptySlot) {
                            // The runner captures the context and the state itself, not its
                            // current value, with the mode 3 as given.
                            remembered = ActionRunner(context, 3, state)
                            composer.g0(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.p(false)
                        // onClick is the first argument and
                        // HomeComposableSingletons.iconButtonContent supplies the drawn content.
                        V.X1_2.h(onClick, null, false, null, null, HomeComposableSingletons.iconButtonContent, composer, 1572864, 62)
                    }
                } else {
                    composer.R()
                }
                return Unit
            }
            2 -> {
                val composer = p2 as Y.q_2
                val rawChanged = (p3 as Number).toInt()
                if (!((rawChanged and 17) == 16 && composer.A())) {
                    // Both captures must be Y.W_2 holders whose value is a WeekSummary;
                    // firstCapture's summary is passed before secondCapture's.
                    IconsKt.showStatRow((firstCapture as Y.W_2).value as WeekSummary, (secondCapture as Y.W_2).value as WeekSummary, composer, 0)
                    // An 8f-sized element follows the stat row, built from the companion through
                    // z.h0_2.c.
                    z.c_2.e(composer, z.h0_2.c(modifierCompanion, 8f))
                } else {
                    composer.R()
                }
                return Unit
            }
            3 -> {
                // Weekly summary card
                val composer = p2 as Y.q_2
                val rawChanged = (p3 as Number).toInt()
                if (!((rawChanged and 17) == 16 && composer.A())) {
                    // The padded modifier is materialized by m0.a_2.c against the composer before
                    // Z, and applied through updateModifier last.
                    val paddedModifier = z.c_2.m(modifierCompanion, 16f)
                    val columnPolicy = z.u_2.a(z.j_2.c, m0.c_2.p, composer, 0)
                    // The hash is read before Z and written back through updateHash, so the node's
                    // stored hash matches this position.
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = m0.a_2.c(composer, paddedModifier)
                    val nodeFactory = M0.f_2.b
                    composer.Z()
                    // composer.S picks k(nodeFactory) on one path and j0() on the other; both
                    // paths then run the same update calls in the same order.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    val updateMeasurePolicy = M0.f_2.f
                    // The update order is policy, locals, hash, init, then modifier; the nested
                    // row and column below repeat it.
                    Y.r_2.z(composer, columnPolicy, updateMeasurePolicy)
                    val updateLocals = M0.f_2.e
                    Y.r_2.z(composer, columnLocals, updateLocals)
                    val updateHash = M0.f_2.g
                    Y.r_2.r(composer, columnHash, updateHash)
                    val initNode = M0.f_2.h
                    Y.r_2.v(composer, initNode)
                    val updateModifier = M0.f_2.d
                    Y.r_2.z(composer, columnModifier, updateModifier)
                    val titleStyle = (composer.j(V.I3.a) as V.H3_2).h
                    val bold = b1.k_2.i
                    V.x3.b("This Week", null, (composer.j(V.Y_2.a) as V.X_2).d, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131002)
                    val gap = 12f
                    // gap is reused for the spacers above and below the stat row, so both stay at
                    // 12f.
                    z.c_2.e(composer, z.h0_2.c(modifierCompanion, gap))
                    val fillModifier = z.h0_2.a
                    val rowPolicy = z.d0_2.a(z.j_2.f, m0.c_2.m, composer, 6)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = m0.a_2.c(composer, fillModifier)
                    composer.Z()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    Y.r_2.z(composer, rowPolicy, updateMeasurePolicy)
                    Y.r_2.z(composer, rowLocals, updateLocals)
                    // C.t_2.v takes the place of the r and v pair used for the outer column, with
                    // the same hash, updateHash and initNode.
                    C.t_2.v(rowHash, composer, updateHash, composer, initNode)
                    Y.r_2.z(composer, rowModifier, updateModifier)
                    val current = firstCapture as WeekSummary
                    val sessionsText = current.sessionCount.toString()
                    val previous = secondCapture as WeekSummary
                    val previousSessions = previous.sessionCount
                    // Example: previous 3, current 5 passes a trend of 2; previous 4, current 1
                    // passes -3; a previous count of 0 passes null, so no trend is shown.
                    IconsKt.StatItem("Sessions", sessionsText, if (previousSessions == 0) null else current.sessionCount - previousSessions, composer, 6)
                    val duration = current.totalDurationMs
                    val durationText = WorkoutScreensKt.formatElapsed(duration)
                    // Time trend only counts when the difference exceeds one minute
                    val timeTrend: Int?
                    if (previous.sessionCount == 0) {
                        timeTrend = null
                    } else {
                        val difference = duration - previous.totalDurationMs
                        // Example: current 1800000 ms and previous 1700000 ms give 100000 > 60000,
                        // so 1. A difference of 30000 gives 0, and -90000 gives -1. Exactly 60000
                        // gives 0 because both comparisons are strict.
                        timeTrend = if (difference > 60000L) 1 else if (difference < -60000L) -1 else 0
                    }
                    IconsKt.StatItem("Time", durationText, timeTrend, composer, 6)
                    // The average BPM always passes null, so it never carries a trend.
                    IconsKt.StatItem("Avg BPM", current.avgBpm.toString(), null, composer, 390)
                    // The first p(true) matches the row's Z and the last one matches the column's
                    // Z; removing either unbalances the nodes.
                    composer.p(true)
                    z.c_2.e(composer, z.h0_2.c(modifierCompanion, gap))
                    val z3 = current.z3Ms
                    // Zone times are passed in order from z1 to z5.
                    IconsKt.ZoneBar(current.z1Ms, current.z2Ms, z3, current.z4Ms, current.z5Ms, composer, 0)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            4 -> {
                // Active program card
                val composer = p2 as Y.q_2
                val rawChanged = (p3 as Number).toInt()
                if (!((rawChanged and 17) == 16 && composer.A())) {
                    val paddedModifier = z.c_2.m(modifierCompanion, 16f)
                    val centerVertically = m0.c_2.n
                    // The row's children are centered vertically, with arrangement z.j_2.a and
                    // flags 48.
                    val rowPolicy = z.d0_2.a(z.j_2.a, centerVertically, composer, 48)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = m0.a_2.c(composer, paddedModifier)
                    val nodeFactory = M0.f_2.b
                    composer.Z()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    val updateMeasurePolicy = M0.f_2.f
                    Y.r_2.z(composer, rowPolicy, updateMeasurePolicy)
                    val updateLocals = M0.f_2.e
                    Y.r_2.z(composer, rowLocals, updateLocals)
                    val updateHash = M0.f_2.g
                    Y.r_2.r(composer, rowHash, updateHash)
                    val initNode = M0.f_2.h
                    Y.r_2.v(composer, initNode)
                    val updateModifier = M0.f_2.d
                    Y.r_2.z(composer, rowModifier, updateModifier)
                    // IconsKt.directionsRun is a shared cache. It is null only until the first
                    // build here, and every later call reuses the stored icon.
                    var runIcon = IconsKt.directionsRun
                    if (runIcon == null) {
                        // Builds the icon once and caches it
                        val builder = z0.e_2("AutoMirrored.Filled.DirectionsRun", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                        val defaultFillType = z0.G_2.a
                        val fill = t0.O_2(t0.s_2.b)
                        val path = a2.k_2(1)
                        path.i(13.49f, 5.48f)
                        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.j(-0.9f, -2.0f, -2.0f, -2.0f)
                        path.j(-2.0f, 0.9f, -2.0f, 2.0f)
                        path.j(0.9f, 2.0f, 2.0f, 2.0f)
                        path.a()
                        path.i(9.89f, 19.38f)
                        path.h(1.0f, -4.4f)
                        path.h(2.1f, 2.0f)
                        path.l(6.0f)
                        path.f(2.0f)
                        path.l(-7.5f)
                        path.h(-2.1f, -2.0f)
                        path.h(0.6f, -3.0f)
                        path.c(1.3f, 1.5f, 3.3f, 2.5f, 5.5f, 2.5f)
                        path.l(-2.0f)
                        path.c(-1.9f, 0.0f, -3.5f, -1.0f, -4.3f, -2.4f)
                        path.h(-1.0f, -1.6f)
                        path.c(-0.4f, -0.6f, -1.0f, -1.0f, -1.7f, -1.0f)
                        path.c(-0.3f, 0.0f, -0.5f, 0.1f, -0.8f, 0.1f)
                        path.h(-5.2f, 2.2f)
                        path.l(4.7f)
                        path.f(2.0f)
                        path.l(-3.4f)
                        path.h(1.8f, -0.7f)
                        path.h(-1.6f, 8.1f)
                        path.h(-4.9f, -1.0f)
                        path.h(-0.4f, 2.0f)
                        path.h(7.0f, 1.4f)
                        path.a()
                        // The path is added to the builder with the fill before b() builds the
                        // icon, so the path must be complete at this point.
                        z0.e_2.a(builder, path.a, fill)
                        runIcon = builder.b()
                        // Storing the icon means the build above runs at most once per cached
                        // value.
                        IconsKt.directionsRun = runIcon
                    }
                    val colorScheme = V.Y_2.a
                    // The icon is tinted with field d of the color scheme, the same color the
                    // program name uses.
                    V.d1_2.a(runIcon, null, null, (composer.j(colorScheme) as V.X_2).d, composer, 48, 4)
                    z.c_2.e(composer, z.h0_2.k(modifierCompanion, 12f))
                    if (!(1.0f > 0.0)) {
                        A.a_2.a("invalid weight; must be greater than zero")
                    }
                    // weightModifier from z.S(1.0f, true) becomes the column's modifier, so the
                    // text column sits after the icon and the 12f gap.
                    val weightModifier = z.S(1.0f, true)
                    val columnPolicy = z.u_2.a(z.j_2.c, m0.c_2.p, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = m0.a_2.c(composer, weightModifier)
                    composer.Z()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    Y.r_2.z(composer, columnPolicy, updateMeasurePolicy)
                    Y.r_2.z(composer, columnLocals, updateLocals)
                    C.t_2.v(columnHash, composer, updateHash, composer, initNode)
                    Y.r_2.z(composer, columnModifier, updateModifier)
                    val typography = V.I3.a
                    val labelStyle = (composer.j(typography) as V.H3_2).n
                    // Both secondary lines pass the scheme's d color through t0.s_2.b with 0.7f,
                    // while the program name between them uses d directly.
                    V.x3.b("Active Program", null, t0.s_2.b(0.7f, (composer.j(colorScheme) as V.X_2).d), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 131066)
                    val name = (firstCapture as ProgramEntity).name
                    val titleStyle = (composer.j(typography) as V.H3_2).h
                    val bold = b1.k_2.i
                    V.x3.b(name, null, (composer.j(colorScheme) as V.X_2).d, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
                    // currentWorkoutIndex is shown one-based: an index of 0 reads "Workout 1 • Tap
                    // to continue". secondCapture must be a ProgramProgressEntity, and
                    // firstCapture above must be a ProgramEntity.
                    val workoutText = "Workout " + ((secondCapture as ProgramProgressEntity).currentWorkoutIndex + 1) + " \u2022 Tap to continue"
                    val bodyStyle = (composer.j(typography) as V.H3_2).l
                    V.x3.b(workoutText, null, t0.s_2.b(0.7f, (composer.j(colorScheme) as V.X_2).d), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066)
                    // Two p(true) calls end the inner column and then the outer row, matching the
                    // two Z calls.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            5 -> {
                // Centered title and message card
                val composer = p2 as Y.q_2
                val rawChanged = (p3 as Number).toInt()
                if (!((rawChanged and 17) == 16 && composer.A())) {
                    // Padding of 12f is applied first, then combined through d with z.h0_2.a.
                    val paddedModifier = z.c_2.m(modifierCompanion, 12f).d(z.h0_2.a)
                    val centerHorizontally = m0.c_2.q
                    val columnPolicy = z.u_2.a(z.j_2.c, centerHorizontally, composer, 48)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = m0.a_2.c(composer, paddedModifier)
                    val nodeFactory = M0.f_2.b
                    composer.Z()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    Y.r_2.z(composer, columnPolicy, M0.f_2.f)
                    Y.r_2.z(composer, columnLocals, M0.f_2.e)
                    Y.r_2.r(composer, columnHash, M0.f_2.g)
                    Y.r_2.v(composer, M0.f_2.h)
                    Y.r_2.z(composer, columnModifier, M0.f_2.d)
                    val typography = V.I3.a
                    val titleStyle = (composer.j(typography) as V.H3_2).g
                    val bold = b1.k_2.i
                    // Both captures must be Strings. The first is the bold title in the default
                    // color 0L; the second is the body, drawn in the scheme's s color with
                    // centerAlign.
                    V.x3.b(firstCapture as String, null, 0L, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006)
                    val bodyStyle = (composer.j(typography) as V.H3_2).o
                    val secondaryColor = (composer.j(V.Y_2.a) as V.X_2).s
                    val centerAlign = i1.k_2(3)
                    V.x3.b(secondCapture as String, null, secondaryColor, 0L, null, null, 0L, centerAlign, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130042)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                // Audio zone alerts setting row with a switch
                val composer = p2 as Y.q_2
                val rawChanged = (p3 as Number).toInt()
                if (!((rawChanged and 17) == 16 && composer.A())) {
                    // An 8f-sized element comes before the row, so it sits above the setting
                    // rather than inside it.
                    z.c_2.e(composer, z.h0_2.c(modifierCompanion, 8f))
                    val fillModifier = z.h0_2.a
                    val centerVertically = m0.c_2.n
                    val rowPolicy = z.d0_2.a(z.j_2.g, centerVertically, composer, 54)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = m0.a_2.c(composer, fillModifier)
                    val nodeFactory = M0.f_2.b
                    composer.Z()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    val updateMeasurePolicy = M0.f_2.f
                    Y.r_2.z(composer, rowPolicy, updateMeasurePolicy)
                    val updateLocals = M0.f_2.e
                    Y.r_2.z(composer, rowLocals, updateLocals)
                    val updateHash = M0.f_2.g
                    Y.r_2.r(composer, rowHash, updateHash)
                    val initNode = M0.f_2.h
                    Y.r_2.v(composer, initNode)
                    val updateModifier = M0.f_2.d
                    Y.r_2.z(composer, rowModifier, updateModifier)
                    if (!(1.0f > 0.0)) {
                        A.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = z.S(1.0f, true)
                    val columnPolicy = z.u_2.a(z.j_2.c, m0.c_2.p, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = m0.a_2.c(composer, weightModifier)
                    composer.Z()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    Y.r_2.z(composer, columnPolicy, updateMeasurePolicy)
                    Y.r_2.z(composer, columnLocals, updateLocals)
                    C.t_2.v(columnHash, composer, updateHash, composer, initNode)
                    Y.r_2.z(composer, columnModifier, updateModifier)
                    val typography = V.I3.a
                    val titleStyle = (composer.j(typography) as V.H3_2).g
                    val bold = b1.k_2.i
                    val colorScheme = V.Y_2.a
                    // The title uses the scheme's a color and the description uses s.
                    V.x3.b("Audio Zone Alerts", null, (composer.j(colorScheme) as V.X_2).a, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131002)
                    val bodyStyle = (composer.j(typography) as V.H3_2).k
                    V.x3.b("Voice announcements when leaving your target zone", null, (composer.j(colorScheme) as V.X_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 131066)
                    composer.p(true)
                    // The switch shows only the current value of secondCapture's state; toggling
                    // goes through the view-model callback, not through this holder.
                    val checked = (secondCapture as Y.W_2).value as Boolean
                    composer.W(-1482166011)
                    val viewModel = firstCapture as ZoneViewModel
                    val viewModelChanged = composer.h(viewModel)
                    var remembered = composer.L()
                    // The callback is rebuilt only when composer.h reports a changed view model,
                    // or on first use.
                    if (viewModelChanged || remembered === emptySlot) {
                        // ZoneViewModelAction with mode 0 is cast to (Boolean) -> Unit, so it must
                        // take the new checked value.
                        remembered = ZoneViewModelAction(viewModel, 0)
                        composer.g0(remembered)
                    }
                    val onCheckedChange = remembered as (Boolean) -> Unit
                    composer.p(false)
                    V.s3_2.a(checked, onCheckedChange, null, false, null, composer, 0)
                    // This p(true) matches the row's Z; the column inside it was already matched
                    // before the switch was added.
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
