/*
 * Close callback for the create-program screen: invoking it finishes the held activity and returns
 * Unit, whatever the index.
 */
package app.program.ui;

import kotlin.Unit;

import be.meldario.zonetrainer.ui.create.CreateProgramActivity;

import kotlin.jvm.functions.Function0;

public final class FinishActivityAction implements Function0 {
    public final CreateProgramActivity activity;
    public final int index;

    public FinishActivityAction(CreateProgramActivity createProgramActivity, int i) {
        this.index = i;
        this.activity = createProgramActivity;
    }

    @Override
    public final Object invoke() {
        // Indices 0 and 1 back two separately remembered callbacks, yet every branch calls
        // finish().
        switch (this.index) {
            case 0: {
                this.activity.finish();
                return Unit.INSTANCE;
            }
            default: {
                this.activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
