package app.onboarding;

/**
 * How the zones are set up: from max heart rate alone, from max and resting heart rate
 * (Karvonen), or from the lactate threshold heart rate.
 */
public abstract sealed class ZoneMethod permits SimpleMethod, KarvonenMethod, LactateThresholdMethod {
}
