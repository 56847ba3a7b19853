package app.ui;

import G.G_2;

import G0.N_2;
import G0.n_2;
import G0.o_2;

import M0.C0_2;
import M0.d0_2;
import M0.j_2;
import M0.k_2;
import M0.l_2;
import M0.v0_2;

import r0.g_2;
import r0.u_2;
import r0.x_2;

import kotlin.jvm.functions.Function0;

public final class ProgramPointerNode extends j_2 implements v0_2, g_2, u_2 {
    public Function0 callback;

    public boolean focused;

    public final N_2 delegate;

    public ProgramPointerNode(Function0 onClick) {
        this.callback = onClick;
        G_2 handler = new G_2(2, this);
        n_2 emptyEvent = G0.G_2.a;
        N_2 pointerInputNode = new N_2(null, null, handler);
        H0(pointerInputNode);
        this.delegate = pointerInputNode;
    }

    
    @Override
    public final void I(x_2 focusState) {
        this.focused = focusState.a();
    }

    
    @Override
    public final void P() {
        this.delegate.P();
    }

    
    @Override
    public final void b0(n_2 pointerEvent, o_2 pointerEventPass, long j) {
        this.delegate.b0(pointerEvent, pointerEventPass, j);
    }

    
    // Packs the four content padding values, each converted with the node's density.
    @Override
    public final long y() {
        // Reads ScreenDefaults.contentPadding, so changing that constant also changes the D_2
        // padding in applyOptionalWrapper.
        l_2 padding = ScreenDefaults.contentPadding;
        j1.c_2 density = k_2.v(this).B;
        int ignored = C0_2.b;
        return d0_2.c(density.h(padding.a), density.h(padding.b), density.h(padding.c), density.h(padding.d));
    }
}
