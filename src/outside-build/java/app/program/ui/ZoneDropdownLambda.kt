/*
 * Supplies both composable bodies of a zone dropdown, with the constructor's parameter order
 * choosing caseIndex. Case 1 reads a as the C0_2 box scope, passes a "Zone" title and a cached
 * B.h_2(14) callback to M1.a, then calls boxScope.a with expandedState's value, a cached dismiss
 * callback and a case 0 instance as content. Case 0 lists five zone labels and gives each a cached
 * ZoneItemClickLambda. editState, expandedState and onZoneSelected pass unchanged from the case 1
 * instance to its case 0 content.
 */
package app.program.ui

import V.C0_2
import V.M1
import Y.W_2
import z.h0_2

class ZoneDropdownLambda : (Any?, Any?, Any?) -> Unit {
    val caseIndex: Int
    val editState: WorkoutDraft
    val expandedState: W_2
    val onZoneSelected: (Int) -> Unit

    /**
     * Callers choose the body by argument order: this order yields case 1, while the
     * (onZoneSelected, editState, expandedState) order yields case 0.
     */
    constructor(editState: WorkoutDraft, expandedState: W_2, onZoneSelected: (Int) -> Unit) {
        caseIndex = 1
        this.editState = editState
        this.expandedState = expandedState
        this.onZoneSelected = onZoneSelected
    }

    constructor(onZoneSelected: (Int) -> Unit, editState: WorkoutDraft, expandedState: W_2) {
        caseIndex = 0
        this.onZoneSelected = onZoneSelected
        this.editState = editState
        this.expandedState = expandedState
    }

    override fun invoke(a: Any?, b: Any?, c: Any?) {
        when (caseIndex) {
            0 -> {
                val composer = b as Y.q_2
                val flags = (c as Number).toInt()
                if ((flags and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    val currentZones = listOf(
                        "Z1 — Recovery",
                        "Z2 — Aerobic",
                        "Z3 — Tempo",
                        "Z4 — Threshold",
                        "Z5 — VO2 Max",
                    )
                    // i runs from 0 for the Z1 label to 4 for Z5 and is handed to
                    // ZoneItemClickLambda; LabelTextLambda case 1 shows zoneLabel unchanged.
                    currentZones.forEachIndexed { i, zoneLabel ->
                        val zoneLambda = g0.j_2.c(-1520267906, LabelTextLambda(zoneLabel, 1), composer)
                        composer.W(-292736426)
                        val callback = onZoneSelected
                        val draft = editState
                        // Non-short-circuit or runs all three composer checks on each pass, and a
                        // true result from any of them replaces the cached ZoneItemClickLambda.
                        val changed = composer.f(callback) or composer.f(draft) or composer.d(i)
                        var onClick = composer.L()
                        if (changed || onClick === Y.l_2.a) {
                            onClick = ZoneItemClickLambda(callback, draft, i, expandedState)
                            composer.g0(onClick)
                        }
                        val onItemClick = onClick as () -> Unit
                        composer.p(false)
                        V.l_2.a(zoneLambda, onItemClick, null, false, null, null, composer, 6)
                    }
                }
            }
            else -> {
                val boxScope = a as C0_2
                val composer = b as Y.q_2
                var flags = (c as Number).toInt()
                // With bits 1 and 2 clear, bit 8 picks composer.f or composer.h for boxScope and
                // the result folds 4 or 2 into flags, as in WorkoutUiLambda case 3.
                if ((flags and 6) == 0) {
                    val scopeChanged = if ((flags and 8) == 0) composer.f(boxScope) else composer.h(boxScope)
                    flags = flags or (if (scopeChanged) 4 else 2)
                }
                if ((flags and 0x13) == 18 && composer.A()) {
                    composer.R()
                } else {
                    val draft = editState
                    val title = C.t_2.l(draft.zone, "Zone ")
                    val modifier = C0_2.b(boxScope).d(h0_2.a)
                    composer.W(-1409233900)
                    var lambda = composer.L()
                    val empty = Y.l_2.a
                    // The B.h_2(14) callback is created only while the slot holds the Y.l_2.a
                    // value, with no change check, so the first instance is kept.
                    if (lambda === empty) {
                        lambda = B.h_2(14)
                        composer.g0(lambda)
                    }
                    val onValueChange = (lambda as (Any?) -> Any?)
                    composer.p(false)
                    val expanded = expandedState
                    M1.a(
                        title, onValueChange, modifier, false, true, null, ProgramUiSingletons.zoneFieldLabel,
                        g0.j_2.c(-131430693, DropdownIconLambda(expanded, 0), composer),
                        null, null, null, false, 0, 0, null, null, composer, 806903856, 0, 8388008,
                    )
                    val dropdownExpanded = expanded.value as Boolean
                    composer.W(-1409220850)
                    var dismissCallback = composer.L()
                    if (dismissCallback === empty) {
                        // The dismiss callback is also created once and bound to the same expanded
                        // holder that the case 0 item clicks receive.
                        dismissCallback = B.n_2(expanded, 3)
                        composer.g0(dismissCallback)
                    }
                    val onDismiss = (dismissCallback as () -> Unit)
                    composer.p(false)
                    // The last argument is 6 or the shifted flags masked by 0x70; flags 4 gives 6
                    // or 32 = 38.
                    boxScope.a(
                        dropdownExpanded, onDismiss, null, null, false, null, 0L, 0.0f, 0.0f,
                        g0.j_2.c(801405044, ZoneDropdownLambda(onZoneSelected, draft, expanded), composer),
                        composer, 48, 6 or ((flags shl 3) and 0x70),
                    )
                }
            }
        }
    }
}
