/*
 * Composes the programs screen for a ProgramsActivity in two layers chosen by kind. The default
 * kind wraps a fresh kind-0 instance with j_2.c and hands it to AppTheme.ProvideTheme; kind 0 then
 * reads the activity's ProgramDetailViewModel, builds four activity-bound callbacks and passes
 * them all to M_2.g. Both kinds may skip their work when the low two bits of the int argument are
 * 2.
 */
package app.program.ui2;

import Y.Composer;
import Y.l_2;

import androidx.room.M_2;

import app.ui.theme.AppTheme;

import be.meldario.zonetrainer.ui.programs.ProgramsActivity;

import kotlin.Unit;

import g0.j_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgramsScreenContent implements Function2 {
    public final ProgramsActivity activity;
    public final int kind;

    public ProgramsScreenContent(ProgramsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer session = (Composer) p1;
                // Example: an int of 2 or 6 has low bits 2, so when session.A() is true only
                // session.R() runs and nothing below is built; 3 or 0 always continues.
                if ((((Number) p2).intValue() & 0x3) == 0x2) {
                    if (session.A()) {
                        session.R();
                        return Unit.INSTANCE;
                    }
                }
                ProgramsActivity act = this.activity;
                ProgramDetailViewModel viewModel = (ProgramDetailViewModel) act.viewModelLazy.getValue();
                session.W(-569203865);
                boolean changed = session.h(act);
                Object onBack = session.L();
                // Each of the four callbacks is rebuilt and passed to g0 only when session.h(act)
                // returns true or L() returns l_2.a, giving ActivityAction tags 0 and 1, B.x_2
                // with 14, and G.x_2 with 7.
                if (changed || onBack == l_2.a) {
                    onBack = new ActivityAction(act, 0x0);
                    session.g0(onBack);
                }
                Function0 onBackAction = (Function0) onBack;
                session.p(false);
                session.W(-569202147);
                boolean changed2 = session.h(act);
                Object onFinishAction = session.L();
                if (changed2 || onFinishAction == l_2.a) {
                    onFinishAction = new ActivityAction(act, 0x1);
                    session.g0(onFinishAction);
                }
                Function0 onCreateAction = (Function0) onFinishAction;
                session.p(false);
                session.W(-569198608);
                boolean stateObs = session.h(act);
                Object callback = session.L();
                if (stateObs || callback == l_2.a) {
                    callback = new B.x_2(14, act);
                    session.g0(callback);
                }
                Function1 callbackAction = (Function1) callback;
                session.p(false);
                session.W(-569189406);
                boolean entitlementChanged = session.h(act);
                Object setDialog = session.L();
                if (entitlementChanged || setDialog == l_2.a) {
                    setDialog = new G.x_2(7, act);
                    session.g0(setDialog);
                }
                Function2 setDialogAction = (Function2) setDialog;
                session.p(false);
                // Argument order matters: view model, the tag-0 action, the tag-1 action, the
                // Function1 from B.x_2, the Function2 from G.x_2, then the composer and 0.
                M_2.g(viewModel, onBackAction, onCreateAction, callbackAction, setDialogAction, session, 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer provided = (Composer) p1;
                if ((((Number) p2).intValue() & 0x3) == 0x2) {
                    if (provided.A()) {
                        provided.R();
                        return Unit.INSTANCE;
                    }
                }
                AppTheme.ProvideTheme(j_2.c(-1481555521, new ProgramsScreenContent(this.activity, 0), provided), provided, 0x6);
                return Unit.INSTANCE;
            }
        }
    }
}
