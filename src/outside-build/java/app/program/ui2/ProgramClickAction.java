/*
 * Adapts a one-argument callback into a no-argument action: invoking it hands the stored
 * ProgramEntity to onClick and returns d4.E_2.a.
 */
package app.program.ui2;

import be.meldario.zonetrainer.data.database.ProgramEntity;

public final class ProgramClickAction implements r4.a_2 {
    public final int kind;

    public final r4.c_2 onClick;
    public final ProgramEntity program;

    public ProgramClickAction(r4.c_2 onClick, ProgramEntity programEntity, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.program = programEntity;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the value of kind does not change what invoke does.
        switch (this.kind) {
            case 0:
                this.onClick.invoke(this.program);
                return d4.E_2.a;
            default:
                this.onClick.invoke(this.program);
                return d4.E_2.a;
        }
    }
}
