/*
 * Immutable zone-method value that holds only a maximum heart rate, and equals, hashCode and
 * toString all derive from that one field. ZoneListUpdater turns it into five zones at fixed
 * fractions of it.
 */
package app.onboarding;

public final class SimpleMethod extends ZoneMethod {
    public final int maxHr;

    public SimpleMethod(int max) {
        this.maxHr = max;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleMethod)) {
            return false;
        }
        int otherMaxHr = ((SimpleMethod) obj).maxHr;
        return this.maxHr == otherMaxHr;
    }

    @Override
    public final int hashCode() {

        return Integer.hashCode(this.maxHr);
    }

    @Override
    public final String toString() {
        return "Simple(maxHr=" + maxHr + ")";
    }

}
