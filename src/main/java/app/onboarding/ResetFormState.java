package app.onboarding;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/** Resets the zone setup form: selects the given method and clears the text fields and the error. */
public final class ResetFormState implements Function0 {
    public final DefaultZoneMethod defaultMethod;
    public final MutableState methodState;
    public final MutableState ageText;
    public final MutableState maxHrText;
    public final MutableState restingHrText;
    public final MutableState lactateThresholdText;
    public final MutableState errorState;

    public ResetFormState(DefaultZoneMethod defaultZoneMethod, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.defaultMethod = defaultZoneMethod;
        this.methodState = mutableState;
        this.ageText = mutableState2;
        this.maxHrText = mutableState3;
        this.restingHrText = mutableState4;
        this.lactateThresholdText = mutableState5;
        this.errorState = mutableState6;
    }

    @Override
    public final Object invoke() {
        // The method is selected first, then every field is reset.
        this.methodState.setValue(this.defaultMethod);
        // Text fields get the empty string while the error gets null, so readers of these states
        // must handle both forms.
        this.ageText.setValue("");
        this.maxHrText.setValue("");
        this.restingHrText.setValue("");
        this.lactateThresholdText.setValue("");
        this.errorState.setValue(null);
        return Unit.INSTANCE;
    }
}
