/*
 * Tracks one heart-rate monitoring session in memory and publishes its state through flows.
 * startMonitoring resets the counters and sets the flag; while it is set, processHeartRate adds
 * readings to the average, credits elapsed time to the zone held until then via accumulateTime,
 * and sends ZoneChanged events, and buildSummary turns the counters into a SessionSummary.
 * Connection state and the scan list are updated independently of the session. All times come from
 * timeSupplier, and the counters are plain fields updated without locking.
 */
package app.billing;

import be.meldario.zonetrainer.model.SessionSummary;

import app.ble.ConnectionState;
import be.meldario.zonetrainer.model.HrZone;
import be.meldario.zonetrainer.model.ScannedDevice;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SessionTracker {
    public final SharedFlow<SessionEvent> eventFlow;
    public final MutableStateFlow<Long> elapsedFlow;
    public final StateFlow<Long> elapsedFlowState;
    public final MutableStateFlow<Boolean> monitoringFlag;
    public final StateFlow<Boolean> monitoringFlagState;
    public final MutableStateFlow<Integer> workoutTargetZone;
    public final StateFlow<Integer> workoutTargetZoneState;
    public final MutableStateFlow<List<ScannedDevice>> scannedDevices;
    public final StateFlow<List<ScannedDevice>> scannedDevicesState;
    public final MutableStateFlow<ConnectionState> connectionState = StateFlowKt.MutableStateFlow(ConnectionState.DISCONNECTED);
    public final StateFlow<ConnectionState> connectionStateFlow = FlowKt.asStateFlow(connectionState);
    public final MutableStateFlow<LiveHeartRate> liveHeartRate = StateFlowKt.MutableStateFlow(null);
    public final StateFlow<LiveHeartRate> liveHeartRateState = FlowKt.asStateFlow(liveHeartRate);
    public long bpmSum;
    /**
     * Replay 0 with a buffer of 10: tryEmit fails once 10 events wait for a slow collector, and an
     * event sent with no collector is not kept.
     */
    public final MutableSharedFlow<SessionEvent> eventChannel;
    public int readingCount;
    public long sessionStart;

    /**
     * Milliseconds spent in each zone number, in first-credited order; zone 0 collects time when
     * no configured zone matched.
     */
    public final LinkedHashMap<Integer, Long> zoneDurations = new LinkedHashMap<>();
    /**
     * Time of the last credited tick; 0 means not started, and accumulateTime then credits
     * nothing.
     */
    public long lastTick;


    /**
     * Every time read goes through this supplier, so replacing it controls all session timing.
     */
    public Function0<Long> timeSupplier = System::currentTimeMillis;
    public int currentZone;

    /**
     * Zone number to its bpm range; empty by default, so every reading falls in zone 0 until
     * ranges are set.
     */
    public Map<Integer, HrZone> zones;

    public SessionTracker() {
        MutableStateFlow<Long> elapsed = StateFlowKt.MutableStateFlow(0L);
        this.elapsedFlow = elapsed;
        this.elapsedFlowState = FlowKt.asStateFlow(elapsed);
        MutableStateFlow<Boolean> monitoring = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.monitoringFlag = monitoring;
        this.monitoringFlagState = FlowKt.asStateFlow(monitoring);
        MutableStateFlow<Integer> targetZone = StateFlowKt.MutableStateFlow(null);
        this.workoutTargetZone = targetZone;
        this.workoutTargetZoneState = FlowKt.asStateFlow(targetZone);
        MutableStateFlow<List<ScannedDevice>> devices = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.scannedDevices = devices;
        this.scannedDevicesState = FlowKt.asStateFlow(devices);
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 10, BufferOverflow.SUSPEND);
        this.eventFlow = FlowKt.asSharedFlow(eventChannel);
        this.zones = MapsKt.emptyMap();
    }

    /**
     * Credits the time since lastTick to currentZone and moves lastTick to now. Example: lastTick
     * 10000, now 13000, currentZone 2 holding 500 gives zone 2 a total of 3500 and lastTick 13000.
     */
    public final void accumulateTime(long now) {
        long previous = this.lastTick;
        if (previous > 0) {
            long delta = now - previous;
            // A clock that went back gives a delta of 0, so nothing is credited and lastTick keeps
            // the later time, from which later ticks are measured.
            if (delta < 0) {
                delta = 0;
            }
            if (delta > 0) {
                LinkedHashMap linkedHashMap = this.zoneDurations;
                int zone = this.currentZone;
                long current = ((Number) linkedHashMap.getOrDefault(Integer.valueOf(zone), 0L)).longValue();
                linkedHashMap.put(Integer.valueOf(zone), Long.valueOf(current + delta));
                this.lastTick = now;
            }
        }
    }

    /**
     * Refreshes elapsed time only while monitoring. Otherwise the last stored elapsed value is
     * reported.
     */
    public final SessionSummary buildSummary(Double distanceMeters) {
        if (this.monitoringFlag.getValue()) {
            long now = this.timeSupplier.invoke();
            // Credits the time up to now to the current zone first, so the copied zone totals
            // include it.
            this.accumulateTime(now);
            long elapsed = now - this.sessionStart;
            // Clamps to 0 if the supplier returns a time before sessionStart.
            if (elapsed < 0) {
                elapsed = 0;
            }
            this.elapsedFlow.setValue(Long.valueOf(elapsed));
        }
        int count = this.readingCount;
        // Average uses integer division and gives 0 when there are no readings. Example:
        // bpmSum 900 over 4 readings gives 225. Zone totals are copied so later ticks do not
        // alter the summary.
        return new SessionSummary(this.sessionStart, this.elapsedFlow.getValue(), count > 0 ? (int) (this.bpmSum / count) : 0, new HashMap<Integer, Long>(this.zoneDurations), distanceMeters);

    }

    /**
     * Stores the new state every time but sends events only on a change: Connected on any move
     * into CONNECTED, Disconnected only on a move from CONNECTED straight to DISCONNECTED, and
     * nothing for other transitions.
     */
    public final void setConnectionState(ConnectionState connectionState) {
        ConnectionState previousState = this.connectionState.getValue();
        this.connectionState.setValue(connectionState);
        if (previousState != connectionState) {
            ConnectionState connected = ConnectionState.CONNECTED;
            if (connectionState == connected) {
                this.eventChannel.tryEmit(ConnectedEvent.INSTANCE);
            } else if (connectionState == ConnectionState.DISCONNECTED && previousState == connected) {
                this.eventChannel.tryEmit(DisconnectedEvent.INSTANCE);
            }
        }
    }

    /**
     * Starts a monitoring session now: zone times, the BPM average and the elapsed time restart
     * from zero.
     */
    public final void startMonitoring() {
        // lastTick is set to the start time so the first reading credits time from now, not from a
        // tick left by an earlier session.
        long now = this.timeSupplier.invoke();
        this.sessionStart = now;
        this.lastTick = now;
        this.zoneDurations.clear();
        this.bpmSum = 0;
        this.readingCount = 0;
        this.elapsedFlow.setValue(0L);
        this.monitoringFlag.setValue(Boolean.TRUE);
    }

    /**
     * Only clears the flag; counters, zone totals and elapsed time are kept, so a summary built
     * afterwards reports them without adding time since the last update.
     */
    public final void stopMonitoring() {
        this.monitoringFlag.setValue(Boolean.FALSE);
    }

    /**
     * A reading from the strap. Its zone is the stored zone that holds it, or 0. While
     * monitoring, the time since the last reading counts to the zone held until now, the reading
     * joins the average, the elapsed time moves on, and a change of zone is sent as ZoneChanged.
     */
    public final void processHeartRate(int bpm) {
        // Scans zones in the map's iteration order and takes the first whose inclusive min..max
        // range holds bpm. Example: bpm 140 with zone 2 as 120..140 and zone 3 as 140..160 gives
        // zone 2 if zone 2 is met first.
        int zone = 0;
        for (Map.Entry<Integer, HrZone> entry : this.zones.entrySet()) {
            if (bpm >= entry.getValue().getMin() && bpm <= entry.getValue().getMax()) {
                zone = entry.getKey();
                break;
            }
        }
        int previousZone = this.currentZone;
        boolean monitoring = this.monitoringFlag.getValue();
        if (monitoring) {
            long now = this.timeSupplier.invoke();
            // Runs before currentZone changes, so the time since the last tick goes to the zone
            // held until now. Example: zone 3 since 10000 and a zone-4 reading at 12000 adds 2000
            // to zone 3, then sends ZoneChanged(3, 4).
            this.accumulateTime(now);
            this.bpmSum += bpm;
            this.readingCount++;
            this.elapsedFlow.setValue(Math.max(0L, now - this.sessionStart));
        }
        this.currentZone = zone;
        // The live reading is published even when not monitoring, so it updates outside a session
        // too.
        this.liveHeartRate.setValue(new LiveHeartRate(bpm, zone));
        if (monitoring && zone != previousZone) {
            this.eventChannel.tryEmit(new ZoneChanged(previousZone, zone));
        }
    }

    /**
     * Lists a strap found by a scan once; a repeat result for the same address is ignored.
     */
    public final void addScannedDevice(ScannedDevice device) {
        List<ScannedDevice> devices = this.scannedDevices.getValue();
        if (!devices.contains(device)) {
            // A new list is built with plus rather than changing the held one, so collectors
            // receive the updated list as a new value.
            this.scannedDevices.setValue(CollectionsKt.plus(devices, device));
        }
    }
}
