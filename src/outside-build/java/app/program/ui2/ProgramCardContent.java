/*
 * Keeps a program, its progress and four callbacks, and on invoke either calls R on the composer
 * or builds an ActionButtonsContent from those fields and hands it, wrapped by g0.j_2.c, to
 * k3_2.a.
 */
package app.program.ui2;

import V.k3_2;

import be.meldario.zonetrainer.data.database.ProgramEntity;
import be.meldario.zonetrainer.data.database.ProgramProgressEntity;

/**
 * Fields are final and set only by the constructor, so each invoke reads the same values.
 */
public final class ProgramCardContent implements r4.e_2 {
    public final ProgramEntity program;
    public final ProgramProgressEntity progress;
    /**
     * The four callbacks are never called here; invoke forwards them in declaration order.
     */
    public final r4.a_2 onPauseClick;
    public final r4.a_2 onStartClick;
    public final r4.a_2 onSkipClick;
    public final r4.a_2 onFinishClick;

    public ProgramCardContent(ProgramEntity programEntity, ProgramProgressEntity programProgressEntity, r4.a_2 onPauseClick, r4.a_2 onStartClick, r4.a_2 onSkipClick, r4.a_2 onFinishClick) {
        this.program = programEntity;
        this.progress = programProgressEntity;
        this.onPauseClick = onPauseClick;
        this.onStartClick = onStartClick;
        this.onSkipClick = onSkipClick;
        this.onFinishClick = onFinishClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Y.q_2 composer = (Y.q_2) obj;
        // With obj2 equal to 2, 2 & 3 is 2, so if A also returns true only R runs; with 3, 3 & 3
        // is 3 and the content branch runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
            composer.R();
        } else {
            ProgramEntity programEntity = this.program;
            // A null program renders nothing, and no ActionButtonsContent is built.
            if (programEntity != null) {
                ProgramProgressEntity programProgressEntity = this.progress;
                // Active only when progress exists and its program id matches this program.
                // Arguments map by position: onStartClick becomes onNextClick, onSkipClick becomes
                // onFinishClick, and onFinishClick becomes onCloseClick.
                k3_2.a(null, null, 0L, 0L, 0.0f, 8.0f, g0.j_2.c(177321481, new ActionButtonsContent(programProgressEntity != null && programProgressEntity.getProgramId() == programEntity.getId(), this.progress, this.onPauseClick, this.onStartClick, this.onSkipClick, this.onFinishClick), composer), composer, 12779520, 95);
            }
        }
        // Every path returns d4.E_2.a.
        return d4.E_2.a;
    }
}
