/*
 * An immutable pair of a heart rate in beats per minute and a zone index, with equality, hashing
 * and text built from both fields.
 */
package app.billing;

public final class LiveHeartRate {
	public final int bpm;
	public final int zoneIndex;

	public LiveHeartRate(int bpm, int zoneIndex) {
		super();
		this.bpm = bpm;
		this.zoneIndex = zoneIndex;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof LiveHeartRate) {
			LiveHeartRate  that = (LiveHeartRate)obj;
			if (this.bpm != that.bpm) {
				return false;
			}
			if (this.zoneIndex != that.zoneIndex) {
				return false;
			}
			return true;
		}
		return false;
	}

	public final int hashCode() {
		// For example, bpm 150 and zoneIndex 3 hash to 150*31+3 = 4653. Any two instances holding
		// that pair compare equal, so they act alike as map or set keys.
		return Integer.hashCode(this.bpm) * 31 + Integer.hashCode(this.zoneIndex);
	}

	public final String toString() {
		return "LiveHeartRate(bpm=" + this.bpm + ", zoneIndex=" + this.zoneIndex + ")";
	}
}
