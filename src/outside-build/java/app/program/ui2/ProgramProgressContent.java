/*
 * Keeps a detail screen's UI state, its progress record and eight callbacks so that one
 * two-argument call can draw the screen again. Invoke casts its first argument to Composer and
 * forwards everything to M_2.d.
 */
package app.program.ui2;

import Y.Composer;
import Y.r_2;

import androidx.room.M_2;

import be.meldario.zonetrainer.data.database.ProgramProgressEntity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgramProgressContent implements Function2 {
    public final ProgramDetailUiState screenModel;
    public final ProgramProgressEntity progress;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function0 onResume;
    public final Function0 onPause;
    /**
     * Unlike the other callbacks, onBack and onRefresh are Function1, so each takes one argument.
     */
    public final Function1 onBack;
    public final Function1 onRefresh;
    public final Function0 onDelete;
    public final Function0 onEdit;

    /**
     * The changed argument is accepted but not stored.
     */
    public ProgramProgressContent(ProgramDetailUiState screenModel, ProgramProgressEntity progress, Function0 onStart, Function0 onStop, Function0 onResume, Function0 onPause, Function1 onBack, Function1 onRefresh, Function0 onDelete, Function0 onEdit, int changed) {
        // All fields are final and set only here, so every invoke sees exactly these values.
        this.screenModel = screenModel;
        this.progress = progress;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onResume = onResume;
        this.onPause = onPause;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 is ignored. Every call passes the same constant through r_2.C and forwards all ten
        // stored values unchanged, in constructor order.
        Composer c = (Composer) p1;
        int ch = r_2.C(805306369);
        // The argument order must match M_2.d's parameters. Several callbacks share the type
        // Function0, so swapping two of them would still compile but wire the wrong action.
        M_2.d(this.screenModel, this.progress, this.onStart, this.onStop, this.onResume, this.onPause, this.onBack, this.onRefresh, this.onDelete, this.onEdit, c, ch);
        return Unit.INSTANCE;
    }
}
