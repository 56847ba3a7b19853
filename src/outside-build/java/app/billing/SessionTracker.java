package app.billing;

import be.meldario.zonetrainer.model.SessionSummary;

import collections.NoEntries;
import collections.NoItems;
import connection.ConnectionState;
import stream.MutableStateStream;
import stream.ReadOnlySharedStream;
import stream.ReadOnlyStateStream;
import stream.SharedStream;
import stream.StateStreams;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Session state kept as mutable streams. Each one is exposed through a read-only view, and only
 * this class writes the values.
 */
public final class SessionTracker {
    public final ReadOnlySharedStream eventFlow;
    public final MutableStateStream elapsedFlow;
    public final ReadOnlyStateStream elapsedFlowState;
    public final MutableStateStream readyFlag;
    public final ReadOnlyStateStream readyFlagState;
    public final MutableStateStream statusFlag;
    public final ReadOnlyStateStream statusFlagState;
    public final MutableStateStream zoneFlag;
    public final ReadOnlyStateStream zoneFlagState;
    public final MutableStateStream connectionState = StateStreams.create(ConnectionState.DISCONNECTED);
    public final ReadOnlyStateStream connectionStateFlow = new ReadOnlyStateStream(connectionState);
    public final MutableStateStream currentFlow = StateStreams.create(null);
    public final ReadOnlyStateStream currentFlowState = new ReadOnlyStateStream(currentFlow);
    public long activeTime;
    public final SharedStream eventChannel;
    public int sessionCount;
    public long sessionStart;

    public final LinkedHashMap zoneDurations = new LinkedHashMap<>();
    public long lastTick;


    public final CurrentTimeSupplier timeSupplier = CurrentTimeSupplier.instance;
    public int currentZone;

    public Object sessionState;

    public SessionTracker() {
        MutableStateStream elapsed = StateStreams.create(0L);
        this.elapsedFlow = elapsed;
        this.elapsedFlowState = new ReadOnlyStateStream(elapsed);
        MutableStateStream ready = StateStreams.create(Boolean.FALSE);
        this.readyFlag = ready;
        this.readyFlagState = new ReadOnlyStateStream(ready);
        MutableStateStream status = StateStreams.create(null);
        this.statusFlag = status;
        this.statusFlagState = new ReadOnlyStateStream(status);
        MutableStateStream zone = StateStreams.create(NoItems.INSTANCE);
        this.zoneFlag = zone;
        this.zoneFlagState = new ReadOnlyStateStream(zone);
        this.eventChannel = StateStreams.createShared(10, 5, null);
        this.eventFlow = new ReadOnlySharedStream(eventChannel);
        this.sessionState = NoEntries.INSTANCE;
    }

    /**
     * Adds the time since lastTick to the current zone's total. Example: lastTick 1000, now 1750
     * and zone 2 adds 750 to zone 2 and moves lastTick to 1750.
     */
    public final void accumulateTime(long now) {
        long previous = this.lastTick;
        // With lastTick at 0 or below nothing is recorded and lastTick stays unchanged.
        if (previous > 0) {
            long delta = now - previous;
            // A clock that moved backwards is clamped to 0, which also leaves lastTick where it
            // was.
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
     * Refreshes elapsed time only while ready is true. Otherwise the last stored elapsed value is
     * reported.
     */
    public final SessionSummary buildSummary(Double d) {
        if (((Boolean) this.readyFlag.getValue()).booleanValue()) {
            long longValue = ((Number) this.timeSupplier.invoke()).longValue();
            this.accumulateTime(longValue);
            long elapsed = longValue - this.sessionStart;
            // Clamped so a clock earlier than sessionStart reports 0 rather than a negative
            // duration.
            if (elapsed < 0) {
                elapsed = 0;
            }
            this.elapsedFlow.updateState(null, Long.valueOf(elapsed));
        }
        int count = this.sessionCount;
        // Average uses integer division and gives 0 when there are no sessions. Example:
        // activeTime 900 over 4 sessions gives 225. Zone totals are copied so later ticks do not
        // alter the summary.
        return new SessionSummary(this.sessionStart, ((Number) this.elapsedFlow.getValue()).longValue(), count > 0 ? (int) (this.activeTime / count) : 0, new HashMap<Integer, Long>(this.zoneDurations), d);

    }

    /**
     * Always stores the new state but emits an event only on a change. CONNECTED always emits.
     * DISCONNECTED emits only when coming directly from CONNECTED.
     */
    public final void setConnectionState(ConnectionState connectionState) {
        ConnectionState previousState = (ConnectionState) this.connectionState.getValue();
        this.connectionState.updateState(null, connectionState);
        if (previousState != connectionState) {
            ConnectionState connected = ConnectionState.CONNECTED;
            if (connectionState == connected) {
                this.eventChannel.tryEmit(ConnectedEvent.INSTANCE);
            } else if (connectionState == ConnectionState.DISCONNECTED && previousState == connected) {
                this.eventChannel.tryEmit(DisconnectedEvent.INSTANCE);
            }
        }
    }
}
