/*
 * Callback that sets a shared boolean flag and resets a text field and its error in one call. Kind
 * 0 sets the flag to true, and every other kind sets it to false. Both branches blank the text to
 * an empty string and null the error, so changing the flag never leaves stale input or a stale
 * error message behind.
 */
package app.onboarding;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SetFlagAndClear implements Function0 {
    public final int kind;
    public final MutableState flagState;
    public final MutableState textState;
    public final MutableState errorState;


    public SetFlagAndClear(MutableState flagState, MutableState textState, MutableState errorState, int kind) {
        this.kind = kind;
        this.flagState = flagState;
        this.textState = textState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The flag is written first, then the text and error are cleared, in the same
                // order in both branches.
                this.flagState.setValue(Boolean.TRUE);
                this.textState.setValue("");
                this.errorState.setValue(null);
                return Unit.INSTANCE;
            default:
                this.flagState.setValue(Boolean.FALSE);
                this.textState.setValue("");
                this.errorState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
