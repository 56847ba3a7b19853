/*
 * Draws one of two button layouts through invoke, and the constructor that was used fixes the
 * branch by setting kind to 0 or 1. Kind 0 lays out program controls: pause-or-next and finish
 * while active, or a single close-wired button otherwise. Kind 1 lays out a padded column with an
 * optional pause button, then a row of two buttons each backed by a SessionExportTask, and a last
 * button that runs onNextClick. The fields are set once in a constructor and read only in invoke,
 * which returns d4.E_2.a on every path.
 */
package app.program.ui2;

import V.X1_2;
import V.X_2;
import V.Y_2;

import Y.W_2;
import Y.k0_2;
import Y.l_2;

import android.content.Context;

import be.meldario.zonetrainer.data.database.ProgramProgressEntity;
import be.meldario.zonetrainer.model.SessionSummary;

import app.tasks.ActionRunner;
import common.NodeUpdates;

import app.program.ui.ProgramContentLambda;
import app.program.ui.WorkoutUiLambda;

import app.session.ui.CloseButtonContent;
import app.session.ui.SessionExportTask;
import app.session.ui.SummaryBrushes;

import z.Z_2;
import z.d0_2;
import z.e0_2;
import z.f0_2;
import z.h0_2;

/**
 * One class serves two layouts chosen by kind. The shared Object fields change type with kind, so
 * each constructor only works with its own branch in invoke.
 */
public final class ActionButtonsContent implements r4.e_2 {

    // 0: program progress controls, 1: session summary actions
    public final int kind;

    /**
     * Selects the branch inside each kind. In kind 0, true shows the state-dependent button plus
     * finish, and false shows the close button. In kind 1, false adds the pause button, and the
     * flag is also handed to CloseButtonContent.
     */
    public final boolean isActive;
    // ProgramProgressEntity for kind 0, MutableState for kind 1
    public final Object progressOrState;
    // Function for kind 0, Context for kind 1
    public final Object onCloseOrContext;
    /**
     * Kind 0 puts it on the button shown while progress is paused. Kind 1 wraps it in an
     * ActionRunner together with the state.
     */
    public final r4.a_2 onPauseClick;
    /**
     * Kind 0 wires it to the button shown while progress is not paused. Kind 1 wires it to the
     * last button of the layout.
     */
    public final r4.a_2 onNextClick;
    // Function for kind 0, SessionSummary for kind 1
    public final Object onFinishClick;

    /**
     * Kind 0 keeps progress in progressOrState and onCloseClick in onCloseOrContext, and case 0 of
     * invoke casts them back to ProgramProgressEntity and r4.a_2.
     */
    public ActionButtonsContent(boolean isActive, ProgramProgressEntity progress, r4.a_2 onPauseClick, r4.a_2 onNextClick, r4.a_2 onFinishClick, r4.a_2 onCloseClick) {
        this.kind = 0;
        this.isActive = isActive;
        this.progressOrState = progress;
        this.onPauseClick = onPauseClick;
        this.onNextClick = onNextClick;
        this.onFinishClick = onFinishClick;
        this.onCloseOrContext = onCloseClick;
    }

    /**
     * Kind 1 stores the SessionSummary in onFinishClick and the Context in onCloseOrContext. The
     * casts in the default branch depend on this placement.
     */
    public ActionButtonsContent(boolean isActive, r4.a_2 onPauseClick, r4.a_2 onNextClick, W_2 mutableState, SessionSummary sessionSummary, Context context) {
        this.kind = 1;
        this.isActive = isActive;
        this.onPauseClick = onPauseClick;
        this.onNextClick = onNextClick;
        // The default branch reads this W_2 as a Boolean and passes the same instance to both
        // ActionRunner and ProgramContentLambda.
        this.progressOrState = mutableState;
        this.onFinishClick = sessionSummary;
        this.onCloseOrContext = context;
    }

    /**
     * Both branches cast obj to Y.q_2 and obj2 to Number, so a caller must pass those types. Any
     * kind other than 0 falls into the default branch.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        d4.E_2 unit = d4.E_2.a;
        Object closeOrContext = this.onCloseOrContext;
        Object finishOrSummary = this.onFinishClick;
        Object progressOrState = this.progressOrState;
        boolean active = this.isActive;
        switch (this.kind) {
            case 0:
                Y.q_2 composer = (Y.q_2) obj;
                // Only the low two bits of obj2 are tested. With 6, 6 & 3 = 2, so when
                // composer.A() also returns true only composer.R() runs. With 7, 7 & 3 = 3, so the
                // layout is always built.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    z.C_2 baseModifier = h0_2.a;
                    m0.r_2 columnModifier = z.c_2.m(z.c_2.t(baseModifier, new v.d_2(6)), 16);
                    e0_2 measurePolicy = d0_2.a(z.j_2.g(12), m0.c_2.m, composer, 6);
                    int hashCode = Long.hashCode(composer.T);
                    k0_2 localMap = composer.l();
                    m0.r_2 materialized = m0.a_2.c(composer, columnModifier);
                    M0.g_2.b.getClass();
                    M0.e_2 factory = M0.f_2.b;
                    composer.Z();
                    // Exactly one of k(factory) or j0() runs, chosen by composer.S. The five Y.r_2
                    // calls after it always follow and hand over the measure policy, local map,
                    // hash, the M0.f_2.h step and the modifier, in that order.
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.j0();
                    }
                    Y.r_2.z(composer, measurePolicy, M0.f_2.f);
                    Y.r_2.z(composer, localMap, M0.f_2.e);
                    Y.r_2.r(composer, hashCode, M0.f_2.g);
                    Y.r_2.v(composer, M0.f_2.h);
                    Y.r_2.z(composer, materialized, M0.f_2.d);
                    // The cast is unchecked. When not active, progress may be null and is passed
                    // to WorkoutUiLambda as is.
                    ProgramProgressEntity progress = (ProgramProgressEntity) progressOrState;
                    // isPaused is called only when active, so an active instance needs a non-null
                    // progress. ProgramCardContent sets active only when progress exists.
                    if (active) {
                        // On every path, each W call here is matched by one p(false) before
                        // p(true) ends the block. A new branch must keep that count.
                        composer.W(1589643557);
                        if (progress.isPaused()) {
                            composer.W(1589667954);
                            X1_2.b(this.onPauseClick, f0_2.a(), false, null, null, null, null, null, ConnectBlock.pausedContent, composer, 805306368, 508);
                            composer.p(false);
                        } else {
                            composer.W(1590150128);
                            X1_2.k(this.onNextClick, f0_2.a(), false, null, null, null, null, ConnectBlock.runningContent, composer, 805306368, 508);
                            composer.p(false);
                        }
                        // The finish button appears in both the paused and running cases. Its
                        // colors use the w field of the value read through Y_2.a.
                        Z_2 defaults = V.s_2.a;
                        V.r_2 colors = V.s_2.a(((X_2) composer.j(Y_2.a)).w, 0L, composer, 14);
                        // finishOrSummary is cast to r4.a_2 here, which holds only for kind 0,
                        // where the constructor stored onFinishClick in it.
                        X1_2.b((r4.a_2) finishOrSummary, f0_2.a(), false, null, colors, null, null, null, ConnectBlock.finishContent, composer, 805306368, 492);
                        composer.p(false);
                    } else {
                        // When not active, only one button is shown. It is wired to the close
                        // callback, and its content comes from WorkoutUiLambda kind 7.
                        composer.W(1591184722);
                        g0.e_2 content = g0.j_2.c(1889434625, new WorkoutUiLambda(7, progress), composer);
                        // closeOrContext is cast to r4.a_2, which holds only for kind 0, where it
                        // carries onCloseClick. This button also takes baseModifier, which the
                        // active buttons do not.
                        X1_2.b((r4.a_2) closeOrContext, baseModifier, false, null, null, null, null, null, content, composer, 805306416, 508);
                        composer.p(false);
                    }
                    // This p(true) comes after the inner p(false) on both the active and the
                    // inactive path, and it is the last call before the return.
                    composer.p(true);
                }
                return unit;
            default:
                Y.q_2 composer2 = (Y.q_2) obj;
                // The same two-bit test as in case 0, here applied to composer2.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.A()) {
                    composer2.R();
                } else {
                    m0.o_2 modifierCompanion = m0.o_2.a;
                    m0.r_2 paddedModifier = z.c_2.m(modifierCompanion, 16);
                    z.v_2 columnPolicy = z.u_2.a(z.j_2.c, m0.c_2.p, composer2, 0);
                    int hashCode2 = Long.hashCode(composer2.T);
                    k0_2 localMap2 = composer2.l();
                    m0.r_2 materialized2 = m0.a_2.c(composer2, paddedModifier);
                    M0.g_2.b.getClass();
                    M0.e_2 factory2 = M0.f_2.b;
                    composer2.Z();
                    if (composer2.S) {
                        composer2.k(factory2);
                    } else {
                        composer2.j0();
                    }
                    // The five setters are kept in locals so the nested row setup further down can
                    // reuse the same values.
                    M0.d_2 policySetter = M0.f_2.f;
                    Y.r_2.z(composer2, columnPolicy, policySetter);
                    M0.d_2 localMapSetter = M0.f_2.e;
                    Y.r_2.z(composer2, localMap2, localMapSetter);
                    Integer hashKey = hashCode2;
                    M0.d_2 hashSetter = M0.f_2.g;
                    Y.r_2.r(composer2, hashKey, hashSetter);
                    M0.c_2 updateStep = M0.f_2.h;
                    Y.r_2.v(composer2, updateStep);
                    M0.d_2 modifierSetter = M0.f_2.d;
                    Y.r_2.z(composer2, materialized2, modifierSetter);
                    // The W opened here is closed by the p(false) after the if block, so the pair
                    // matches whether or not the pause button is drawn.
                    composer2.W(1345597596);
                    // Every value read through composer2.L() below is compared with this marker,
                    // and a match makes the code build and store a new action.
                    Y.e_2 emptyMarker = l_2.a;
                    // The pause control exists only while not active, and the z.c_2.e call after
                    // it also runs only then.
                    if (!active) {
                        W_2 mutableState = (W_2) progressOrState;
                        // The button is enabled while the state holds false. The state must hold a
                        // non-null Boolean, since the value is unboxed.
                        boolean enabled = !(Boolean) mutableState.getValue();
                        z.C_2 buttonModifier = h0_2.a;
                        composer2.W(1345599874);
                        r4.a_2 onPause = this.onPauseClick;
                        // Only onPause is checked for a change. A new mutableState instance on its
                        // own therefore does not rebuild a stored ActionRunner.
                        boolean changedPause = composer2.f(onPause);
                        Object remembered = composer2.L();
                        // The ActionRunner is rebuilt only when onPause reports a change or the
                        // slot holds l_2.a. Otherwise the stored instance is passed on.
                        if (changedPause || remembered == emptyMarker) {
                            remembered = new ActionRunner(onPause, 16, mutableState);
                            composer2.g0(remembered);
                        }
                        r4.a_2 pauseAction = (r4.a_2) remembered;
                        composer2.p(false);
                        // The button gets the runner rather than onPause itself. Its content is a
                        // ProgramContentLambda built with 10 over the same mutableState.
                        X1_2.b(pauseAction, buttonModifier, enabled, null, null, null, null, null, g0.j_2.c(1850859905, new ProgramContentLambda(mutableState, 10), composer2), composer2, 805306416, 504);
                        // The gap after the pause button is 8, the same size as the row spacing
                        // further down.
                        z.c_2.e(composer2, h0_2.c(modifierCompanion, 8));
                    }
                    composer2.p(false);
                    z.C_2 rowModifier = h0_2.a;
                    // The same 8 sets the row's arrangement spacing and the gap added after the
                    // row.
                    float spacing = 8;
                    e0_2 rowPolicy = d0_2.a(z.j_2.g(spacing), m0.c_2.m, composer2, 6);
                    int hashCode3 = Long.hashCode(composer2.T);
                    k0_2 localMap3 = composer2.l();
                    m0.r_2 materialized3 = m0.a_2.c(composer2, rowModifier);
                    composer2.Z();
                    if (composer2.S) {
                        composer2.k(factory2);
                    } else {
                        composer2.j0();
                    }
                    Y.r_2.z(composer2, rowPolicy, policySetter);
                    Y.r_2.z(composer2, localMap3, localMapSetter);
                    // A single NodeUpdates.applyHashAndUpdate call receives hashCode3, hashSetter
                    // and updateStep here, where the column setup made separate Y.r_2.r and
                    // Y.r_2.v calls.
                    NodeUpdates.applyHashAndUpdate(hashCode3, composer2, hashSetter, composer2, updateStep);
                    Y.r_2.z(composer2, materialized3, modifierSetter);
                    composer2.W(359216781);
                    // These casts to SessionSummary and Context hold only for the kind 1
                    // constructor, which stored them in onFinishClick and onCloseOrContext.
                    SessionSummary sessionSummary = (SessionSummary) finishOrSummary;
                    boolean changedSummary = composer2.h(sessionSummary);
                    Context context = (Context) closeOrContext;
                    // The non-short-circuit | makes both h calls run on every pass, whatever the
                    // first returns.
                    boolean changed = changedSummary | composer2.h(context);
                    Object rememberedFirst = composer2.L();
                    // A new task is built when either h check reports a change or the slot holds
                    // emptyMarker. Otherwise the stored task is reused.
                    if (changed || rememberedFirst == emptyMarker) {
                        // Task 0 backs the first button with primaryBrush, and task 1 below backs
                        // the second with secondaryBrush. Swapping the two blocks swaps which task
                        // each button starts.
                        rememberedFirst = new SessionExportTask(sessionSummary, context, 0);
                        composer2.g0(rememberedFirst);
                    }
                    r4.a_2 firstAction = (r4.a_2) rememberedFirst;
                    composer2.p(false);
                    X1_2.k(firstAction, f0_2.a(), false, null, null, null, null, SummaryBrushes.primaryBrush, composer2, 805306368, 508);
                    composer2.W(359244388);
                    // The second slot runs both h checks again on its own, so each stored task is
                    // rebuilt from the same summary and context.
                    boolean changed2 = composer2.h(sessionSummary) | composer2.h(context);
                    Object rememberedSecond = composer2.L();
                    if (changed2 || rememberedSecond == emptyMarker) {
                        rememberedSecond = new SessionExportTask(sessionSummary, context, 1);
                        composer2.g0(rememberedSecond);
                    }
                    r4.a_2 secondAction = (r4.a_2) rememberedSecond;
                    composer2.p(false);
                    X1_2.k(secondAction, f0_2.a(), false, null, null, null, null, SummaryBrushes.secondaryBrush, composer2, 805306368, 508);
                    // This p(true) closes the row, so the gap and the last button that follow sit
                    // in the column after it.
                    composer2.p(true);
                    z.c_2.e(composer2, h0_2.c(modifierCompanion, spacing));
                    g0.e_2 closeContent = g0.j_2.c(-192836614, new CloseButtonContent(active), composer2);
                    // This last button runs onNextClick, not a close callback. CloseButtonContent
                    // receives the active flag.
                    X1_2.k(this.onNextClick, rowModifier, false, null, null, null, null, closeContent, composer2, 805306416, 508);
                    // The final p(true) closes the column opened at the start of this branch.
                    composer2.p(true);
                }
                return unit;
        }
    }
}
