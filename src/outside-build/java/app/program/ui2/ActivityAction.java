/*
 * Wraps a ProgramsActivity in a no-argument Kotlin function that either closes it or opens the
 * create-program screen, as picked by the kind fixed at construction.
 */
package app.program.ui2;

import android.content.Context;
import android.content.Intent;

import be.meldario.zonetrainer.ui.create.CreateProgramActivity;
import be.meldario.zonetrainer.ui.programs.ProgramsActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0 {
    public final ProgramsActivity activity;
    public final int kind;

    public ActivityAction(ProgramsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Kind 0 finishes the activity. Any other kind opens CreateProgramActivity while
        // ProgramsActivity stays running beneath it.
        switch (this.kind) {
            case 0: {
                this.activity.finish();
                // Both branches return Unit.INSTANCE, the result a Unit-typed Function0 must give.
                return Unit.INSTANCE;
            }
            default: {
                // The activity is the Context both for starting the new screen and for building
                // the explicit Intent that names CreateProgramActivity.
                Context ctx = this.activity;
                ctx.startActivity(new Intent(ctx, CreateProgramActivity.class));
                return Unit.INSTANCE;
            }
        }
    }
}
