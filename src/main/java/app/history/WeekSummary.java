/*
 * Immutable holder for one week's totals: a session count, a total duration, an average heart rate
 * in BPM, and five per-zone durations. All fields are public, final and set once by the
 * constructor with no range checks. Equality, hashing and the string form each cover all eight
 * fields.
 */
package app.history;

public final class WeekSummary {
    public final int sessionCount;
    public final long totalDurationMs;
    public final int avgBpm;
    public final long z1Ms;
    public final long z2Ms;
    public final long z3Ms;
    public final long z4Ms;
    public final long z5Ms;

    public WeekSummary(int sessionCount, long totalDurationMs, int avgBpm, long z1Ms, long z2Ms, long z3Ms, long z4Ms, long z5Ms) {
        this.sessionCount = sessionCount;
        this.totalDurationMs = totalDurationMs;
        this.avgBpm = avgBpm;
        this.z1Ms = z1Ms;
        this.z2Ms = z2Ms;
        this.z3Ms = z3Ms;
        this.z4Ms = z4Ms;
        this.z5Ms = z5Ms;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeekSummary)) {
            return false;
        }
        WeekSummary other = (WeekSummary) obj;
        // Two summaries are equal only when all eight primitives match. A subclass cannot be
        // involved, because the class is final.
        return this.sessionCount == other.sessionCount && this.totalDurationMs == other.totalDurationMs && this.avgBpm == other.avgBpm && this.z1Ms == other.z1Ms && this.z2Ms == other.z2Ms && this.z3Ms == other.z3Ms && this.z4Ms == other.z4Ms && this.z5Ms == other.z5Ms;
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes the same eight values that equals compares, so equal summaries always
        // give equal hash codes.
        return java.util.Objects.hash(this.sessionCount, this.totalDurationMs, this.avgBpm, this.z1Ms, this.z2Ms, this.z3Ms, this.z4Ms, this.z5Ms);
    }

    @Override
    public final String toString() {
        return "WeekSummary(sessionCount=" + this.sessionCount + ", totalDurationMs=" + this.totalDurationMs + ", avgBpm=" + this.avgBpm + ", z1Ms=" + this.z1Ms + ", z2Ms="
                + this.z2Ms + ", z3Ms=" + this.z3Ms + ", z4Ms=" + this.z4Ms + ", z5Ms=" + this.z5Ms + ")";
    }
}
