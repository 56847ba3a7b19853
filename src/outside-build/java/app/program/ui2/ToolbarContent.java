/*
 * Six shared Function2 instances, one per kind, each emit one fixed element when invoked with a
 * Composer and an int. Kinds 0, 1 and 3 call x3.b with the texts "Training Programs", "Up Next"
 * and "Create Program"; kinds 2 and 5 call d1_2.a with Y0_2.r() and "Back"; kind 4 calls d1_2.a
 * with r3.a_2.n() and no text. Every kind first checks the same skip condition.
 */
package app.program.ui2;

import V.H3_2;
import V.I3;
import V.d1_2;
import V.x3;

import Y.Composer;

import com.google.android.gms.internal.play_billing.Y0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public static final ToolbarContent training = new ToolbarContent(0);
    public static final ToolbarContent upNext = new ToolbarContent(1);
    public static final ToolbarContent backIcon = new ToolbarContent(2);
    public static final ToolbarContent createProgram = new ToolbarContent(3);
    public static final ToolbarContent icon = new ToolbarContent(4);
    public static final ToolbarContent back = new ToolbarContent(5);

    /**
     * Any value other than 0 to 4 takes the default branch, so kind 5 and any larger or negative
     * number behave the same.
     */
    public final int kind;

    public ToolbarContent(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer c = (Composer) p1;
                // When the int's low two bits equal 2 (e.g. 2 or 6) and c.A() is true, only c.R()
                // runs and nothing is drawn; the same test opens every branch.
                if ((((Number) p2).intValue() & 0x3) == 0x2) {
                    if (c.A()) {
                        c.R();
                        return Unit.INSTANCE;
                    }
                }
                x3.b("Training Programs", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0x6, 0x0, 0x3FFFE);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer c = (Composer) p1;
                if ((((Number) p2).intValue() & 0x3) == 0x2) {
                    if (c.A()) {
                        c.R();
                        return Unit.INSTANCE;
                    }
                }
                // Only this call passes a value in the slot before the composer, read from
                // c.j(I3.a) as H3_2 field o, and its last mask 0x1FFFE differs from the 0x3FFFE of
                // kinds 0 and 3 only in bit 0x20000.
                x3.b("Up Next", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((H3_2) c.j(I3.a)).o, c, 0x6, 0x0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer c = (Composer) p1;
                if ((((Number) p2).intValue() & 0x3) == 0x2) {
                    if (c.A()) {
                        c.R();
                        return Unit.INSTANCE;
                    }
                }
                d1_2.a(Y0_2.r(), "Back", null, 0L, c, 0x30, 0xC);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer c = (Composer) p1;
                if ((((Number) p2).intValue() & 0x3) == 0x2) {
                    if (c.A()) {
                        c.R();
                        return Unit.INSTANCE;
                    }
                }
                x3.b("Create Program", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0x6, 0x0, 0x3FFFE);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer c = (Composer) p1;
                if ((((Number) p2).intValue() & 0x3) == 0x2) {
                    if (c.A()) {
                        c.R();
                        return Unit.INSTANCE;
                    }
                }
                d1_2.a(r3.a_2.n(), null, null, 0L, c, 0x30, 0xC);
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) p1;
                if ((((Number) p2).intValue() & 0x3) == 0x2) {
                    if (c.A()) {
                        c.R();
                        return Unit.INSTANCE;
                    }
                }
                d1_2.a(Y0_2.r(), "Back", null, 0L, c, 0x30, 0xC);
                return Unit.INSTANCE;
            }
        }
    }
}
