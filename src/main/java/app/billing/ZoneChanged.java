/*
 * Session event carrying the zone left and the zone entered, compared by value on both numbers.
 */
package app.billing;

public final class ZoneChanged extends SessionEvent {
    public final int newZone;
    public final int oldZone;

    public ZoneChanged(int oldZone, int newZone) {
        this.oldZone = oldZone;
        this.newZone = newZone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZoneChanged)) {
            return false;
        }
        ZoneChanged zoneChanged = (ZoneChanged) obj;
        if (this.oldZone != zoneChanged.oldZone) {
            return false;
        }
        return this.newZone == zoneChanged.newZone;
    }

    @Override
    public final int hashCode() {
        int old = this.oldZone;
        // Computes 31 * oldZone + newZone. Example: oldZone 2, newZone 3 gives 65, while oldZone
        // 3, newZone 2 gives 95, so swapped pairs hash apart.
        return Integer.hashCode(this.newZone) + (Integer.hashCode(old) * 31);
    }

    @Override
    public final String toString() {
        return "ZoneChanged(oldZone=" + this.oldZone + ", newZone=" + this.newZone + ")";
    }
}
