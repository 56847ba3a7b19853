/*
 * Captures every argument of one of three composable calls so the call can be replayed later
 * through invoke(composer, changed). Each constructor fixes kind at 0, 1 or 2 and stores its
 * arguments into shared Object fields. invoke switches on kind and casts each field back to the
 * type that constructor accepted. It then calls r3.a_2.b, t4.a_2.e or X1_2.b with those values
 * plus the composer and adjusted flags. Fields must be written and read under the same kind,
 * because a mismatched cast throws ClassCastException.
 */
package app.ui.actions;

import V.X1_2;

import t0.M_2;

import v.H_2;

import z.Z_2;

public final class ActionRunner implements r4.e_2 {
    /**
     * Set by whichever constructor was used (0, 1 or 2), and read once per invoke to pick both the
     * branch and its casts.
     */
    public final int kind;
    public final m0.r_2 store;
    public final Object owner;
    public final Z_2 timer;
    public final Object source;
    public final boolean enabled;
    public final Object listener;
    public final Object state;
    public final Object callback;
    public final d4.f_2 job;
    public final int startIndex;
    public final int endIndex;

    public ActionRunner(m0.r_2 modifier, DragState dragState, Z_2 timer, z.i callback, m0.h_2 state, H_2 source, boolean enabled, t.r_2 listener, r4.c_2 job, int startIndex, int endIndex) {
        this.kind = 0;
        this.store = modifier;
        this.owner = dragState;
        this.timer = timer;
        this.callback = callback;
        this.state = state;
        this.source = source;
        this.enabled = enabled;
        this.listener = listener;
        this.job = job;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /**
     * The field roles are the same as in the kind 0 constructor; only the parameter order differs.
     * For kind 1, invoke also passes endIndex through Y.r_2.C, which kind 0 does not.
     */
    public ActionRunner(m0.r_2 modifier, DragState dragState, Z_2 timer, H_2 source, boolean enabled, t.r_2 listener, m0.h_2 state, z.i callback, r4.c_2 job, int startIndex, int endIndex) {
        this.kind = 1;
        this.store = modifier;
        this.owner = dragState;
        this.timer = timer;
        this.source = source;
        this.enabled = enabled;
        this.listener = listener;
        this.state = state;
        this.callback = callback;
        this.job = job;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /**
     * Here owner holds the r4.a_2 and job an r4.f_2, rather than a DragState and an r4.c_2, so the
     * default branch casts differently from the other two.
     */
    public ActionRunner(r4.a_2 onAction, m0.r_2 modifier, boolean enabled, M_2 callback, V.r_2 state, V.w_2 source, t.D_2 listener, Z_2 timer, r4.f_2 job, int startIndex, int endIndex) {
        this.kind = 2;
        this.owner = onAction;
        this.store = modifier;
        this.enabled = enabled;
        this.callback = callback;
        this.state = state;
        this.source = source;
        this.listener = listener;
        this.timer = timer;
        this.job = job;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.kind) {
            case 0:
                Y.q_2 composer = (Y.q_2) composerObj;
                ((Integer) changed).getClass();
                // The lowest bit of startIndex is forced on before conversion: 6 becomes 7, and 7
                // stays 7. All three branches do this.
                int updatedFlags = Y.r_2.C(this.startIndex | 1);
                r4.c_2 content = (r4.c_2) this.job;
                int end = this.endIndex;
                m0.r_2 modifier = this.store;
                DragState dragState = (DragState) this.owner;
                Z_2 timerValue = this.timer;
                z.i callbackValue = (z.i) this.callback;
                m0.h_2 stateValue = (m0.h_2) this.state;
                H_2 sourceValue = (H_2) this.source;
                boolean isEnabled = this.enabled;
                r3.a_2.b(updatedFlags, end, dragState, composer, stateValue, modifier, content, (t.r_2) this.listener, sourceValue, callbackValue, timerValue, isEnabled);
                return d4.E_2.a;
            case 1:
                Y.q_2 composer2 = (Y.q_2) composerObj;
                ((Integer) changed).getClass();
                int updatedFlags2 = Y.r_2.C(this.startIndex | 1);
                // Unlike branches 0 and 2, the end value is converted too instead of being passed
                // raw.
                int updatedEnd = Y.r_2.C(this.endIndex);
                z.i callbackValue2 = (z.i) this.callback;
                r4.c_2 content2 = (r4.c_2) this.job;
                m0.r_2 modifier2 = this.store;
                DragState dragState2 = (DragState) this.owner;
                Z_2 timerValue2 = this.timer;
                H_2 sourceValue2 = (H_2) this.source;
                boolean isEnabled2 = this.enabled;
                t.r_2 listenerValue = (t.r_2) this.listener;
                t4.a_2.e(updatedFlags2, updatedEnd, dragState2, composer2, (m0.h_2) this.state, modifier2, content2, listenerValue, sourceValue2, callbackValue2, timerValue2, isEnabled2);
                return d4.E_2.a;
            // Default catches kind 2, the only other value a constructor sets.
            default:
                Y.q_2 composer3 = (Y.q_2) composerObj;
                ((Integer) changed).getClass();
                int updatedFlags3 = Y.r_2.C(this.startIndex | 1);
                r4.f_2 content3 = (r4.f_2) this.job;
                int end2 = this.endIndex;
                X1_2.b((r4.a_2) this.owner, this.store, this.enabled, (M_2) this.callback, (V.r_2) this.state, (V.w_2) this.source, (t.D_2) this.listener, this.timer, content3, composer3, updatedFlags3, end2);
                return d4.E_2.a;
        }
    }
}
