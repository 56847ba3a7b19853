/*
 * Immutable zone and count pair with equality over both fields; ProgressComparator with any
 * nonzero kind orders these by zone.
 */
package app.progress;

public final class ZoneStat {
    public final int zone;
    public final int count;

    public ZoneStat(int zone, int count) {
        this.zone = zone;
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ZoneStat z)) {
            return false;
        }
        if (zone != z.zone)
            return false;
        return count == z.count;
    }

    @Override public final int hashCode() {
        // For zone 2 and count 5 the hash is 2*31+5 = 67.
        return Integer.hashCode(zone) * 31 + Integer.hashCode(count);
    }

    @Override public final String toString() {
        return "ZoneStat(zone=" + zone + ", count=" + count + ")";
    }
}
