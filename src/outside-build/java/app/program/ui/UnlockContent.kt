/*
 * Renders one of five composable bodies chosen by kind, and passes the composer and changed flags
 * it receives on to the library calls shown. The three stored fields are untyped, and each branch
 * casts them to the types it needs. The constructor that built an instance must therefore put
 * matching values in matching slots, or invoke throws a ClassCastException. Branches 2 and 3 keep
 * their click actions in composer slots and rebuild them only when their inputs change. Branch 3
 * and the default branch first set up a node through composer.Z and the Y.r_2 setters.
 */
package app.program.ui

import android.content.Context
import app.common.NavigationIconContent
import app.history.HistoryComposables
import app.history.HistoryLambdas
import app.main.workflow.FocusCallbackAction
import app.main.workflow.HandleDismissAction
import app.main.workflow.MainScreenLambdas
import V.X1_2
import V.y1_2
import Y.W_2
import Y.k0_2
import t.G0_2
import z.O_2
import z.d0_2
import z.e0_2

/**
 * The meaning of primary, context and state depends on kind: 0 reads a Function0, a
 * CreateProgramViewModel and a W_2; 1 reads a Function0, a Context and a W_2; 2 reads an r0.l_2, a
 * Function1 and a W_2; 3 reads a Function0, an r0.l_2 and a Function1; any other value reads an
 * m0.r_2, a G0_2 and a g0.e_2.
 */
class UnlockContent(
    @JvmField val primary: Any?,
    @JvmField val context: Any?,
    @JvmField val state: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Reorders its arguments for branch 3. For example, (fm, change, dismiss) becomes primary =
     * dismiss, context = fm, state = change and kind = 3.
     */
    constructor(focusManager: r0.l_2, onValueChange: Function1<*, *>, onDismiss: Function0<*>) :
        this(onDismiss, focusManager, onValueChange, 3)

    /**
     * Builds branch 1 with primary = onBack, context = context and state = state, which swaps the
     * order of the last two parameters.
     */
    constructor(onBack: Function0<*>, state: W_2, context: Context) : this(onBack, context, state, 1)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Sentinel that branches 2 and 3 compare by identity with the value read back by
        // composer.L(), to detect a slot that holds nothing yet.
        val empty = Y.l_2.a
        val composer = composerArg as Y.q_2
        val changed = (changedArg as Number).toInt()
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2 and composer.A() returns true, only
                // composer.R() runs; branches 1 to 3 use the same test.
                if ((changed and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    // Passes the title, a NavigationIconContent with tag 2 wrapping primary, and a
                    // ProgramDetailLambda built from the view model and state, each wrapped by
                    // g0.j_2.c under its own fixed key.
                    V.p_2.b(
                        CreateProgramLambdas.title,
                        null,
                        g0.j_2.c(1517065783, NavigationIconContent(2, primary as Function0<*>), composer),
                        g0.j_2.c(
                            -804120210,
                            ProgramDetailLambda(context as CreateProgramViewModel, state as W_2, 0),
                            composer,
                        ),
                        0.0f, null, null, composer, 3462, 242,
                    )
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    // Same shape as branch 0, but with the history title, NavigationIconContent
                    // tag 3 and a HistoryComposables body built from state and context.
                    V.p_2.b(
                        HistoryLambdas.title,
                        null,
                        g0.j_2.c(422730528, NavigationIconContent(3, primary as Function0<*>), composer),
                        g0.j_2.c(736036617, HistoryComposables(state as W_2, 1, context as Context), composer),
                        0.0f, null, null, composer, 3462, 242,
                    )
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    // composer.W with a fixed key before the lookup and composer.p(false) after it
                    // surround each remembered slot, here and in branch 3.
                    composer.W(758328564)
                    val focusManager = primary as r0.l_2
                    val focusChanged = composer.h(focusManager)
                    val onValueChange = context as Function1<*, *>
                    val inputsChanged = focusChanged or composer.f(onValueChange)
                    var remembered = composer.L()
                    // rebuild the click action only when its inputs changed
                    if (inputsChanged || remembered === empty) {
                        // The new action is B.o_2 over state, focusManager and onValueChange with
                        // tag 2, and composer.g0 saves it so that later calls reuse it.
                        remembered = B.o_2(state as W_2, focusManager, onValueChange, 2)
                        composer.g0(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.p(false)
                    // The remembered action goes in as the first argument, with
                    // MainScreenLambdas.LAMBDA_4 as content.
                    X1_2.o(onClick, null, false, null, null, null, MainScreenLambdas.LAMBDA_4, composer, 805306368, 510)
                }
            }
            3 -> {
                if ((3 and changed) == 2 && composer.A()) {
                    composer.R()
                } else {
                    val modifier = m0.o_2.a
                    val measurePolicy: e0_2 = d0_2.a(z.j_2.a, m0.c_2.m, composer, 0)
                    val hashCode = composer.T.hashCode()
                    val localMap: k0_2 = composer.l()
                    val materialized = m0.a_2.c(composer, modifier)
                    val factory = M0.f_2.b
                    // emit the layout node and set its policy, locals, key hash and modifier
                    composer.Z()
                    // composer.S decides whether the node is created from factory with composer.k
                    // or composer.j0 is called instead.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.j0()
                    }
                    // The setters run in a fixed order: measure policy, local map, the hash of
                    // composer.T, then M0.f_2.h, then the materialized modifier.
                    Y.r_2.z(composer, measurePolicy, M0.f_2.f)
                    Y.r_2.z(composer, localMap, M0.f_2.e)
                    Y.r_2.r(composer, hashCode, M0.f_2.g)
                    Y.r_2.v(composer, M0.f_2.h)
                    Y.r_2.z(composer, materialized, M0.f_2.d)
                    composer.W(-2060065138)
                    // Here context holds the focus manager and state holds the change callback,
                    // whereas in branch 2 primary holds the focus manager; the secondary
                    // constructor fills the slots this way.
                    val focusManager = context as r0.l_2
                    val focusChanged = composer.h(focusManager)
                    val onValueChange = state as Function1<*, *>
                    val inputsChanged = focusChanged or composer.f(onValueChange)
                    var remembered = composer.L()
                    if (inputsChanged || remembered === empty) {
                        // FocusCallbackAction with tag 0 pairs the focus manager with
                        // onValueChange for the first button, which is shown with LAMBDA_3.
                        remembered = FocusCallbackAction(focusManager, onValueChange, 0)
                        composer.g0(remembered)
                    }
                    val onFirstClick = remembered as Function0<*>
                    composer.p(false)
                    X1_2.o(onFirstClick, null, false, null, null, null, MainScreenLambdas.LAMBDA_3, composer, 805306368, 510)
                    composer.W(-2060060854)
                    // The dismiss slot repeats the composer.h check on focusManager and adds
                    // composer.f on onDismiss, so its rebuild depends only on those two results.
                    val focusChangedAgain = composer.h(focusManager)
                    val onDismiss = primary as Function0<*>
                    val dismissChanged = focusChangedAgain or composer.f(onDismiss)
                    var rememberedDismiss = composer.L()
                    if (dismissChanged || rememberedDismiss === empty) {
                        rememberedDismiss = HandleDismissAction(focusManager, onDismiss, 1)
                        composer.g0(rememberedDismiss)
                    }
                    // The stored value is cast to x4.f_2 and then to Function0, so
                    // HandleDismissAction must satisfy both casts or this line throws.
                    val dismissReference = rememberedDismiss as x4.f_2
                    composer.p(false)
                    X1_2.o(
                        dismissReference as Function0<*>, null, false, null, null, null,
                        MainScreenLambdas.LAMBDA_5, composer, 805306368, 510,
                    )
                    // composer.p(true) is called once, after all three buttons; the default branch
                    // does the same after its content.
                    composer.p(true)
                }
            }
            else -> {
                // Here composer.O makes the skip decision from bit 0 of changed and from whether
                // the low two bits differ from 2; a false result sends control to composer.R().
                if (composer.O(changed and 1, (3 and changed) != 2)) {
                    val verticalPadding = y1_2.d
                    // primary gets vertical padding of y1_2.d, then z.c_2.s and the G0_2 held in
                    // context are applied through t.w_2.p before the modifier is materialized.
                    val padded = z.c_2.o(primary as m0.r_2, 0.0f, verticalPadding, 1)
                    val intrinsicSize = O_2.Min
                    val scrolled = t.w_2.p(z.c_2.s(padded), context as G0_2)
                    val measurePolicy = z.u_2.a(z.j_2.c, m0.c_2.p, composer, 0)
                    val hashCode = composer.T.hashCode()
                    val localMap: k0_2 = composer.l()
                    val materialized = m0.a_2.c(composer, scrolled)
                    val factory = M0.f_2.b
                    composer.Z()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.j0()
                    }
                    Y.r_2.z(composer, measurePolicy, M0.f_2.f)
                    Y.r_2.z(composer, localMap, M0.f_2.e)
                    val setHash = M0.f_2.g
                    // Unlike branch 3, this branch writes the hash through C.t_2.u only when
                    // composer.S is true or the value from composer.L() differs from hashCode.
                    if (composer.S || composer.L() != hashCode) {
                        C.t_2.u(hashCode, composer, hashCode, setHash)
                    }
                    Y.r_2.z(composer, materialized, M0.f_2.d)
                    val scope = z.w_2.a
                    (state as g0.e_2).invoke(scope, composer, 6)
                    composer.p(true)
                } else {
                    composer.R()
                }
            }
        }
        // Every branch ends here, so invoke returns Unit for any kind.
        return Unit
    }
}
