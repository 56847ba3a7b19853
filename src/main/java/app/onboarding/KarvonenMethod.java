/*
 * Immutable zone-method value that holds a maximum and a resting heart rate. Equality, hashing and
 * text form are all built from both fields, so two instances with the same pair are
 * interchangeable. ZoneListUpdater turns it into zones spread over the reserve between the two
 * rates.
 */
package app.onboarding;

public final class KarvonenMethod extends ZoneMethod {
    public final int maxHr;
    public final int restingHr;

    public KarvonenMethod(int max, int resting) {
        this.maxHr = max;
        this.restingHr = resting;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KarvonenMethod)) {
            return false;
        }
        int otherMaxHr = ((KarvonenMethod) obj).maxHr;
        if (this.maxHr != otherMaxHr) {
            return false;
        }
        return this.restingHr == ((KarvonenMethod) obj).restingHr;
    }

    @Override
    public final int hashCode() {
        // Combined as restingHr + 31 * maxHr, which agrees with equals requiring both fields to
        // match. For max 190 and resting 60 that is 60 + 5890 = 5950.
        return Integer.hashCode(this.restingHr) + (Integer.hashCode(this.maxHr) * 31);
    }

    @Override
    public final String toString() {
        return "Karvonen(maxHr=" + this.maxHr + ", restingHr=" + this.restingHr + ")";
    }
}
