/*
 * Immutable zone-method value that wraps a single lactate threshold heart rate. Equality and hash
 * depend only on that number, so instances built from the same threshold compare equal.
 */
package app.onboarding;

public final class LactateThresholdMethod extends ZoneMethod {
    public final int lthr;

    public LactateThresholdMethod(int lthr) {
        this.lthr = lthr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LactateThresholdMethod)) {
            return false;
        }
        int otherLthr = ((LactateThresholdMethod) obj).lthr;

        return lthr == otherLthr;
    }

    @Override
    public final int hashCode() {

        return Integer.hashCode(lthr);
    }

    @Override
    public final String toString() {
        // Text form shows the one field, for example LactateThreshold(lthr=170).
        return "LactateThreshold(lthr=" + lthr + ")";
    }
}
