/*
 * Forwards stored values to one of two composable calls, chosen by which constructor built the
 * object. The first constructor sets kind 0, which passes the program, progress, two ints and
 * onClick to M_2.e; the second sets kind 1, which passes a SessionSummary to
 * ZoneUiUtils.SessionSummaryDialog. The shared fields change meaning with kind.
 */
package app.program.ui2;

import Y.Composer;
import Y.r_2;

import androidx.room.M_2;

import app.ui3.ZoneUiUtils;

import be.meldario.zonetrainer.data.database.ProgramEntity;
import be.meldario.zonetrainer.data.database.ProgramProgressEntity;
import be.meldario.zonetrainer.model.SessionSummary;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SessionContent implements Function2 {
    public final int kind;
    public final Object program;
    public final boolean enabled;
    public final Object onAction;
    public final int index;
    public final int limit;
    public final Function0 onClick;

    /**
     * Kind 0: onAction holds the progress, index the stride and limit the pointerLimit.
     */
    public SessionContent(ProgramEntity activeProgram, boolean enabled, ProgramProgressEntity progress, int stride, int pointerLimit, Function0 onClick, int changed) {
        this.kind = 0;
        this.program = activeProgram;
        this.enabled = enabled;
        this.onAction = progress;
        this.index = stride;
        this.limit = pointerLimit;
        this.onClick = onClick;
    }

    /**
     * Kind 1: onClick holds onDismiss and onAction holds onConfirm, index the callId and limit the
     * padding.
     */
    public SessionContent(SessionSummary session, boolean showCancel, Function0 onDismiss, Function0 onConfirm, int callId, int padding) {
        this.kind = 1;
        this.program = session;
        this.enabled = showCancel;
        this.onClick = onDismiss;
        this.onAction = onConfirm;
        this.index = callId;
        this.limit = padding;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer c = (Composer) p1;
                int ch = r_2.C(0x1);
                int pointerLimit = this.limit;
                int stride = this.index;
                M_2.e((ProgramEntity) this.program, this.enabled, (ProgramProgressEntity) this.onAction, stride, pointerLimit, this.onClick, c, ch);
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) p1;
                // callId is ORed with 1 before r_2.C, e.g. 4 becomes 5 and 5 stays 5; kind 0
                // always passes 1.
                int ch = r_2.C(0x1 | this.index);
                boolean sessionFlag = this.enabled;
                Function0 onConfirm = (Function0) this.onAction;
                Function0 onDismissCtx = this.onClick;
                int padding = this.limit;
                // onDismiss goes third and onConfirm fourth.
                ZoneUiUtils.SessionSummaryDialog((SessionSummary) this.program, sessionFlag, onDismissCtx, onConfirm, c, ch, padding);
                return Unit.INSTANCE;
            }
        }
    }
}
