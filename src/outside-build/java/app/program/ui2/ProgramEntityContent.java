/*
 * Packs the arguments for drawing one program row into a two-argument function that takes a
 * Composer as its first argument. Invoke casts the stored program and click action according to
 * kind and hands them, with the trailing flag, to M_2.c or to y0_2.a.
 */
package app.program.ui2;

import V.y0_2;

import Y.Composer;
import Y.r_2;

import androidx.room.M_2;

import be.meldario.zonetrainer.data.database.ProgramEntity;

import kotlin.Unit;

import m0.o_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgramEntityContent implements Function2 {
    public final int kind;
    public final boolean trailingContent;
    public final Object program;
    public final Object clickAction;

    /**
     * The changed argument is accepted but not stored, and kind only selects the branch in invoke.
     */
    public ProgramEntityContent(Object program, boolean trailingContent, Object clickAction, int changed, int kind) {
        this.kind = kind;
        this.program = program;
        this.trailingContent = trailingContent;
        this.clickAction = clickAction;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        // The stored objects are cast according to kind. Kind 0 needs a ProgramEntity and a
        // Function0, other kinds need a y0_2 and an o_2, or a ClassCastException follows.
        switch (this.kind) {
            case 0: {
                // The second invoke argument is never read. Both branches pass the constant 0x1
                // through r_2.C instead.
                int ch = r_2.C(0x1);
                M_2.c((ProgramEntity) this.program, this.trailingContent, (Function0) this.clickAction, c, ch);
                return Unit.INSTANCE;
            }
            default: {
                int ch = r_2.C(0x1);
                ((y0_2) this.program).a(this.trailingContent, (o_2) this.clickAction, c, ch);
                return Unit.INSTANCE;
            }
        }
    }
}
