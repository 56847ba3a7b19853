/*
 * Passes one text value of a ProgramEntity, together with the composer, to x3.b. Kind 0 passes the
 * program's name and any other kind passes its difficulty; all other x3.b arguments are fixed
 * values ending in the mask 262142.
 */
package app.program.ui2;

import V.x3;

import be.meldario.zonetrainer.data.database.ProgramEntity;

public final class ProgramTitleContent implements r4.e_2 {
    // 0 renders the program name, anything else its difficulty
    public final int kind;

    public final ProgramEntity program;

    public ProgramTitleContent(ProgramEntity program, int kind) {
        this.kind = kind;
        this.program = program;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Y.q_2 composer = (Y.q_2) obj;
                // When the low two bits of the second argument are 2 (for example 6, since 6 & 3 =
                // 2) and composer.A() is true, composer.R() is called and nothing is passed to
                // x3.b.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    ProgramEntity programEntity = this.program;
                    // A null program or a null name falls back to an empty string, so x3.b never
                    // receives null in this branch.
                    String name = programEntity != null ? programEntity.getName() : null;
                    if (name == null) {
                        name = "";
                    }
                    x3.b(name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return d4.E_2.a;
            default:
                Y.q_2 composer2 = (Y.q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.A()) {
                    composer2.R();
                } else {
                    // This branch requires program to be non-null, since getDifficulty is called
                    // on it directly.
                    x3.b(this.program.getDifficulty(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                }
                return d4.E_2.a;
        }
    }
}
