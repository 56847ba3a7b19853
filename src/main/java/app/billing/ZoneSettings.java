/*
 * Value holder for heart-rate zone ranges, the target zone, the alert interval and the audio and
 * metronome settings, compared, hashed and printed on all seven fields.
 */
package app.billing;

import be.meldario.zonetrainer.model.HrZone;

import java.util.LinkedHashMap;

public final class ZoneSettings {
    public final boolean audioEnabled;
    /**
     * The map given to the constructor is stored as is, so changing it later changes this object's
     * equality and hash.
     */
    public final LinkedHashMap<Integer, HrZone> zones;
    public final int targetZoneIndex;
    public final int alertInterval;
    public final boolean metronomeEnabled;
    public final int metronomeBpm;
    public final float metronomeVolume;

    public ZoneSettings(LinkedHashMap<Integer, HrZone> zones, int targetZoneIndex, int alertInterval, boolean audioEnabled, boolean metronomeEnabled, int metronomeBpm, float metronomeVolume) {
        this.zones = zones;
        this.targetZoneIndex = targetZoneIndex;
        this.alertInterval = alertInterval;
        this.audioEnabled = audioEnabled;
        this.metronomeEnabled = metronomeEnabled;
        this.metronomeBpm = metronomeBpm;
        this.metronomeVolume = metronomeVolume;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ZoneSettings)) {
                return false;
            }
            ZoneSettings zoneSettings = (ZoneSettings) obj;
            // Zone maps are compared as maps, so entry order does not matter; the volume uses
            // Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
            if (!this.zones.equals(zoneSettings.zones) || this.targetZoneIndex != zoneSettings.targetZoneIndex || this.alertInterval != zoneSettings.alertInterval || this.audioEnabled != zoneSettings.audioEnabled || this.metronomeEnabled != zoneSettings.metronomeEnabled || this.metronomeBpm != zoneSettings.metronomeBpm || Float.compare(this.metronomeVolume, zoneSettings.metronomeVolume) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes the volume, and Float.hashCode follows the same bit pattern as
        // Float.compare, while map hashes ignore order, so settings that are equal always hash
        // alike.
        return java.util.Objects.hash(this.zones, this.targetZoneIndex, this.alertInterval, this.audioEnabled, this.metronomeEnabled, this.metronomeBpm, this.metronomeVolume);
    }

    @Override
    public final String toString() {
        LinkedHashMap<Integer, HrZone> zones = this.zones;
        int targetZoneIndex = this.targetZoneIndex;
        int alertInterval = this.alertInterval;
        boolean audioEnabled = this.audioEnabled;
        boolean metronomeEnabled = this.metronomeEnabled;
        int metronomeBpm = this.metronomeBpm;
        float metronomeVolume = this.metronomeVolume;
        return "ZoneSettings(zones=" + zones + ", targetZoneIndex=" + targetZoneIndex + ", alertInterval=" + alertInterval + ", audioEnabled=" + audioEnabled + ", metronomeEnabled=" + metronomeEnabled + ", metronomeBpm=" + metronomeBpm + ", metronomeVolume=" + metronomeVolume + ")";
    }
}
