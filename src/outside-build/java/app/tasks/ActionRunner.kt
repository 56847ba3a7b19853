/*
 * Runs one of many small actions chosen by an integer kind, using two untyped operands that each
 * branch casts to the types it needs. Some branches build and return a value; the rest perform
 * side effects such as exporting a CSV, launching coroutines or updating state, and return Unit.
 * Both operands are read on every call, so one instance can run its action repeatedly. The caller
 * must pair each kind with operands of the matching types, or the call throws ClassCastException.
 * Kinds above 28 all fall through to the last branch.
 */
package app.tasks

import C.Y_2
import I1.D0_2
import V.H0_2
import V.I0
import V.V2_2
import V.n3_2
import V.o3_2
import Y.q0_2
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityManager
import android.view.textclassifier.TextClassification
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import be.meldario.zonetrainer.WorkoutService
import be.meldario.zonetrainer.data.database.IntervalEntity
import be.meldario.zonetrainer.data.database.ProgramEntity
import be.meldario.zonetrainer.data.database.SessionEntity
import be.meldario.zonetrainer.model.SessionSummary
import be.meldario.zonetrainer.ui.summary.SummaryActivity
import history.HistoryViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt
import scan.ScanViewModel
import workout.WorkoutUiState
import workout.WorkoutViewModel

/**
 * Implementing the no-argument function type lets an instance be stored and called anywhere a
 * plain lambda is expected.
 */
class ActionRunner(val primary:Any?, val kind:Int, val secondary:Any?):()->Any?{
    /**
     * Kind 14 only records the scope and block; the coroutine is launched each time the runner is
     * invoked, not at construction.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(scope, 14, block)

    @Suppress("UNCHECKED_CAST")
    override fun invoke():Any? {
        // Side-effect branches reach the final return with this value, and kind 23 returns it
        // early.
        val unit: Unit = Unit
        val second: Any? = secondary
        val first: Any? = primary
        when (kind) {
            0 -> return Y_2(first as j0.f_2, e4.u_2.d, second as j0.e_2)

            1 -> {
                val newValue = first as c1.v_2
                val state = second as Y.W_2<c1.v_2>
                // Kind 1 assigns state only when the new value differs in b, as compared by
                // X0.N_2.b, or in c, so an equal value is not written again.
                if (!(X0.N_2.b(newValue.b, state.value.b) && newValue.c == state.value.c)) {
                    state.value = newValue
                }
            }

            2 -> {
                (first as (String) -> Any?)(second as String)
            }

            3 -> {
                second as Y.W_2<List<SessionEntity>>; first as Context; second.value.let { sessions ->
                    val exportDir = File(first.cacheDir, "exports")
                    // mkdirs returns false when the folder already exists; the result is ignored
                    // and writing still proceeds.
                    exportDir.mkdirs()
                    // The stamp has one-second resolution, so two exports within the same second
                    // get the same name and the second overwrites the first. Locale.US keeps the
                    // digits ASCII on any device locale.
                    val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                    val file = File(exportDir, "zonetrainer_all_sessions_$stamp.csv")
                    val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    file.bufferedWriter().use { w ->
                        w.appendLine("date,duration_ms,avg_bpm,distance_m,z1_ms,z2_ms,z3_ms,z4_ms,z5_ms,z1_pct,z2_pct,z3_pct,z4_pct,z5_pct")
                        sessions.forEach { s ->
                            val total = (s.z1Ms + s.z2Ms + s.z3Ms + s.z4Ms + s.z5Ms).coerceAtLeast(1L)
                            val ms = listOf(s.z1Ms, s.z2Ms, s.z3Ms, s.z4Ms, s.z5Ms)
                            // Integer division truncates, so percentages can sum below 100: three
                            // zones of 1 ms each give 33, 33, 33.
                            val pcts = ms.map { (it * 100 / total).toInt() }
                            w.appendLine(
                                listOf(
                                    df.format(Date(s.startTime)),
                                    s.totalDurationMs, s.avgBpm, (s.distanceMeters ?: ""),
                                    ms[0], ms[1], ms[2], ms[3], ms[4],
                                    pcts[0], pcts[1], pcts[2], pcts[3], pcts[4]
                                ).joinToString(",")
                            )
                        }
                    }

                    // getUriForFile throws IllegalArgumentException when the file is not under a
                    // path configured for this authority.
                    val uri = FileProvider.getUriForFile(first, "${first.packageName}.fileprovider", file)
                    first.startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_SEND).apply {
                                type = "text/csv"; putExtra(
                                    Intent.EXTRA_STREAM, uri
                                )
                                // The read grant lets the app that receives the share open the
                                // content URI.
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }, "Export all sessions"
                        )
                    )
                }
            }

            4 -> {
                // The supplier in second runs on every call, and its result is stored in first's d
                // field.
                val result = (second as () -> Any?)()
                (first as kotlin.jvm.internal.D_2).d = result
            }

            5 -> {
                val bounds = (second as () -> Any?)() as K0.u_2
                val packed = androidx.datastore.preferences.protobuf.d_2.y((first as N.f_2).A(bounds))
                return j1.j_2(packed)
            }

            6 -> {
                (first as J.d_2).d.invoke(second as J.g_2)
            }

            7 -> {
                second as TextClassification; first as Context
                // The request code comes from the text's hash, so different texts get distinct
                // PendingIntents, while FLAG_UPDATE_CURRENT refreshes a matching one; null text
                // uses 0.
                val pi = PendingIntent.getActivity(
                    first, second.text?.hashCode() ?: 0,
                    second.intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                // Only on API 34 and above is CanceledException caught and logged; below that,
                // pi.send() lets it reach the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pi.send(D0_2.g(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pi error: $e")
                    }
                } else {
                    pi.send()
                }
            }

            8 -> {
                r0.l_2.a(first as r0.l_2)
                (second as () -> Any?)()
            }

            9 -> {
                (first as (ProgramEntity) -> Any?)(second as ProgramEntity)
            }

            10 -> {
                val sessionId = second as Long
                val viewModel = first as HistoryViewModel
                // The deletion runs in viewModelScope, so this returns at once and the work is
                // cancelled along with the view model.
                viewModel.viewModelScope.launch {
                    viewModel.deleteSession(sessionId)
                }
            }

            11 -> {
                (first as (Long) -> Any?)(second as Long)
            }

            12 -> {
                // The simulator flag is read at invoke time and passed to startScan.
                val isSimulator = (second as Y.W_2<Boolean>).value
                val service: WorkoutService? = (first as ScanViewModel).serviceConnection.service.value
                // scanning needs the runtime BLUETOOTH_SCAN permission from Android 12 on
                if (service != null && (Build.VERSION.SDK_INT < 31 ||
                            Z0.b_2.n(service, "android.permission.BLUETOOTH_SCAN") == 0)
                ) {
                    service.serviceScope.launch {
                        service.startScan(isSimulator)
                    }
                }
            }

            13 -> {
                // The upper 32 bits of magnifierSize hold the width used in the distance test
                // further down.
                val magnifierSize = ((second as Y.W_2<*>).value as j1.l_2).a
                val manager = first as R.j0_2
                val position = manager.i()
                // packed (NaN, NaN): no magnifier center
                var center = 9205357640488583168L
                if (position != null) {
                    val text = manager.m()
                    if (text != null && text.e.length != 0) {
                        val handle = manager.q.value as G.P_2?
                        val mapping = if (handle == null) -1 else R.l0_2.`$SwitchMap$G$P_2`[handle.ordinal]
                        if (mapping != -1) {
                            // start of the selection for the first two handles, end for the third
                            val rawOffset = when (mapping) {
                                1, 2 -> manager.n().b shr 32
                                3 -> manager.n().b and 0xffffffffL
                                else -> throw C4.q_2()
                            }
                            val transformedOffset = rawOffset.toInt()
                            val fieldState = manager.d
                            if (fieldState != null) {
                                val layoutResult = fieldState.d()
                                if (layoutResult != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val annotatedText = currentState.a.a
                                        if (annotatedText != null) {
                                            // The mapped offset is clamped to the text length so
                                            // the line lookup stays in range.
                                            val textOffset = manager.b.b(transformedOffset)
                                                .coerceIn(0, annotatedText.e.length)
                                            // The horizontal position is the upper 32 bits of the
                                            // packed value from layoutResult.d, reinterpreted as a
                                            // float.
                                            val x = Float.fromBits((layoutResult.d(position.a) shr 32).toInt())
                                            val layout = layoutResult.a
                                            val paragraphs = layout.b
                                            val line = paragraphs.d(textOffset)
                                            val lineStart = layout.d(line)
                                            val lineEnd = layout.e(line)
                                            // min and max are taken because the two line bounds
                                            // may come in either order. With x = 120 and bounds 10
                                            // and 100, centerX is 100.
                                            val centerX = x.coerceIn(min(lineStart, lineEnd), max(lineStart, lineEnd))
                                            // hide the magnifier once the drag leaves the line by more than half its width
                                            if (j1.l_2.a(magnifierSize, 0L) ||
                                                !(abs(x - centerX) > (magnifierSize shr 32).toInt() / 2)
                                            ) {
                                                val top = paragraphs.f(line)
                                                // This is the midpoint between top and
                                                // paragraphs.b(line): with 40 and 60 it gives 50.
                                                val centerY = (paragraphs.b(line) - top) / 2 + top
                                                // X goes in the high 32 bits and y in the low ones;
                                                // masking y stops sign extension from overwriting x.
                                                center = (centerX.toRawBits().toLong() shl 32) or
                                                        (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return s0.b_2(center)
            }

            14 -> {
                val scope = first as CoroutineScope
                val block = second as suspend () -> Unit
                // Each invocation starts a new coroutine; earlier ones are not cancelled.
                scope.launch(start = CoroutineStart.DEFAULT) {
                    block()
                }
            }

            15 -> {
                val activity = first as SummaryActivity
                val summary = second as SessionSummary
                // The IO dispatcher keeps saveSummary off the main thread, and lifecycleScope
                // cancels it when the activity is destroyed.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.saveSummary(summary)
                }
            }

            16 -> {
                (first as () -> Any?)()
                (second as Y.W_2<Boolean>).value = true
            }

            17 -> {
                val context = first as Context
                val fileName = "zonetrainer_preferences" + ".preferences_pb"
                // Using applicationContext makes the path
                // filesDir/datastore/zonetrainer_preferences.preferences_pb the same whichever
                // context is passed.
                return File(context.applicationContext.filesDir, "datastore/" + fileName)
            }

            18 -> {
                val shownState = second as Y.W_2<WorkoutUiState>
                val viewModel = first as WorkoutViewModel
                val uiState = viewModel.uiState
                // When the shown state is running, this pauses; otherwise it starts, but only if
                // the view model is not already running, so a lagging shown state cannot start a
                // second timer.
                if (shownState.value.isRunning) {
                    viewModel.timerJob?.cancel()
                    uiState.update { it.copy(isRunning = false) }
                } else if (!uiState.value.isRunning) {
                    val sensors = viewModel.sensors
                    if (!sensors.isConnected.value) {
                        // The fallback source starts only while the sensors report no connection.
                        viewModel.fallbackSource.start()
                    }
                    val state = uiState.value
                    // getOrNull turns an out-of-range index into a null target zone instead of
                    // throwing.
                    val interval: IntervalEntity? = state.intervals.getOrNull(state.currentIndex)
                    sensors.targetZone.value = interval?.targetZone
                    uiState.update { it.copy(isRunning = true) }
                    // The old job is cancelled before the new one is assigned, so only one timer
                    // loop runs.
                    viewModel.timerJob?.cancel()
                    viewModel.timerJob = viewModel.viewModelScope.launch {
                        viewModel.runTimer()
                    }
                }
            }

            19 -> {
                val owner = second as I0
                val target = first as V2_2
                if (target != owner.a) {
                    val entries = owner.b
                    // drop every entry that belongs to the target, keeping the order of the rest
                    var kept = 0
                    // The loop compacts in place: entries [t, x, t, y] with target t become [x, y,
                    // t, y] with kept = 2, and the tail is then cut.
                    for (i in entries.indices) {
                        val entry = entries[i]
                        if ((entry as H0_2).a != target) {
                            if (kept != i) entries[kept] = entry
                            ++kept
                        }
                    }
                    // Removing from the end downward avoids shifting the elements that remain.
                    if (kept < entries.size) for (i in entries.lastIndex downTo kept) entries.removeAt(
                        i
                    )
                    // Once entries are removed, a.s is called with the scope and null, provided
                    // owner.c and its a are both present.
                    owner.c?.let { scope -> scope.a?.s(scope, null) }
                }
            }

            20 -> {
                return n3_2(first as o3_2, second as (Any?) -> Any?)
            }

            21 -> {
                val helper = first as W.s_2
                val manager = second as AccessibilityManager
                manager.removeAccessibilityStateChangeListener(helper)
                // The touch-exploration listener is removed only when one was stored, and the
                // extra removal runs only on API 33 and above.
                helper.e?.let { manager.removeTouchExplorationStateChangeListener(it) }
                if (Build.VERSION.SDK_INT >= 33) {
                    helper.f?.let { W.p_2.b(manager, F2.a_2.h(it)) }
                }
            }

            22 -> {
                // The second operand runs only while the counter read through get() is 0.
                if (((first as B.g_2).b as g0.a_2).get() == 0) {
                    (second as q0_2).invoke()
                }
            }

            23 -> {
                val set = first as o.G_2
                val elements = set.b
                val metadata = set.a
                // Groups 0 to size - 2 are scanned, so the last metadata word is never visited,
                // and an array with fewer than two words does nothing.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // skip groups in which no slot is occupied
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // The shifted sign bit is 0 while group is before lastGroup, giving 8
                            // slots, and 1 at lastGroup, giving 7.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (index in 0 until slotCount) {
                                // A low byte below 128 marks an occupied slot; its element index
                                // is group * 8 + index, so group 2, slot 3 reads element 19.
                                if ((slots and 0xffL) < 128L) {
                                    (second as Y.x_2).A(elements[(group shl 3) + index])
                                }
                                // Shifting brings the next slot's byte into the low position.
                                slots = slots shr 8
                            }
                            // Only lastGroup has fewer than 8 slots, so this ends the scan there.
                            if (slotCount != 8) {
                                return unit
                            }
                        }
                        if (group == lastGroup) {
                            return unit
                        }
                        group++
                    }
                }
            }

            24 -> {
                (first as c.e_2).c = second as () -> Any?
            }

            // Kinds 25 to 28 and the else branch only forward the two operands, in the order each
            // call takes, and return its result.
            25 -> return SealedClassSerializer.c(first as String, second as SealedClassSerializer<*>)
            26 -> return EnumSerializer.a(
                first as EnumSerializer<*>,
                second as String
            )

            27 -> return ObjectSerializer.b(
                first as String, second as ObjectSerializer<*>
            )

            28 -> return JsonNamesMapKt.a(first as SerialDescriptor, second as Json)
            else -> return JsonNamesMapKt.b(first as SerialDescriptor, second as JsonNamingStrategy)
        }
        return unit
    }
}
