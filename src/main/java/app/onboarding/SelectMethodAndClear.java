/*
 * Switches the zone setup form to one captured method and empties its inputs, as a no-argument
 * callback. The constructor captures the method and six Compose states. Each invoke writes all of
 * them in a fixed order and returns Unit, so an instance can be passed wherever Kotlin expects a
 * () -> Unit.
 */
package app.onboarding;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/** Resets the zone setup form: selects the given method and clears the text fields and the error. */
public final class SelectMethodAndClear implements Function0 {
    /**
     * Written into methodState on every invoke and fixed at construction, so each selectable
     * option needs its own instance.
     */
    public final ZoneMethodOption method;
    public final MutableState methodState;
    public final MutableState ageText;
    public final MutableState maxHrText;
    public final MutableState restingHrText;
    public final MutableState lactateThresholdText;
    public final MutableState errorState;

    public SelectMethodAndClear(ZoneMethodOption method, MutableState methodState, MutableState ageText, MutableState maxHrText, MutableState restingHrText, MutableState lactateThresholdText, MutableState errorState) {
        this.method = method;
        this.methodState = methodState;
        this.ageText = ageText;
        this.maxHrText = maxHrText;
        this.restingHrText = restingHrText;
        this.lactateThresholdText = lactateThresholdText;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        // The method is selected first, then every field is reset.
        this.methodState.setValue(this.method);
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
