/*
 * Coroutine step that moves the owner's session timer to a program id at offset 0. If the timer
 * was not already exactly there, the pending prefetch is cleared first. Afterward the pending key
 * is dropped, and k() is called on the prefetch state when one exists.
 */
package app.ui.actions;

import M0.G_2;

import Y.c0_2;

import v.X0_2;

public final class ProgramSelectionReset extends j4.i implements r4.e_2 {
    public final DragState owner;
    public final int $programId;

    public ProgramSelectionReset(DragState dragState, int programId, h4.c_2 continuation) {
        super(2, continuation);
        this.owner = dragState;
        this.$programId = programId;
    }

    @Override
    public final h4.c_2 create(Object obj, h4.c_2 continuation) {
        return new ProgramSelectionReset(this.owner, this.$programId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call runs on a fresh copy built by create and always returns d4.E_2.a, whatever
        // invokeSuspend yields.
        ProgramSelectionReset task = (ProgramSelectionReset) create((X0_2) obj, (h4.c_2) continuation);
        d4.E_2 unit = d4.E_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i4.a_2 coroutineSingletons = i4.a_2.COROUTINE_SUSPENDED;
        Z0.f_2.I(obj);
        SessionTimer sessionTimer = this.owner.sessionTimer;
        int currentPosition = ((c0_2) sessionTimer.position).g();
        int programId = this.$programId;
        // Position and offset are read before update overwrites them. At position 3 and offset 0
        // with id 3, nothing is cleared; offset 5 or id 4 clears it.
        if (currentPosition != programId || ((c0_2) sessionTimer.offset).g() != 0) {
            C.x_2 pending = this.owner.pendingPrefetch;
            pending.c();
            pending.b = null;
        }
        sessionTimer.update(programId, 0);
        sessionTimer.pendingKey = null;
        G_2 prefetchState = this.owner.prefetchState;
        if (prefetchState != null) {
            prefetchState.k();
        }
        return d4.E_2.a;
    }
}
