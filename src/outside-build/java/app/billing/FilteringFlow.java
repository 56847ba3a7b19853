package app.billing;

import continuation.SuspendContinuation;
import core.UnitValue;
import markers.SuspendMarker;
import stream.DataStream;
import stream.StreamCollector;

/**
 * Passes each upstream value through a TrialStatusEmitter. index 0 selects mode 0, and any other
 * index selects mode 1.
 */
public final class FilteringFlow implements DataStream {
    public final int index;
    public final DataStream upstream;
    public final TrialPreferences owner;

    public FilteringFlow(DataStream flow, TrialPreferences trialPreferences, int index) {
        this.index = index;
        this.upstream = flow;
        this.owner = trialPreferences;
    }

    @Override
    public final Object collect(StreamCollector flowCollector, SuspendContinuation continuation) {
        switch (this.index) {
            case 0: {
                TrialStatusEmitter emitter = new TrialStatusEmitter(flowCollector, this.owner, 0);
                Object result = this.upstream.collect(emitter, continuation);
                // Returns unit when upstream finishes without suspending. The suspension marker is
                // passed through so the caller can resume later.
                return result != SuspendMarker.COROUTINE_SUSPENDED ? UnitValue.INSTANCE : result;
            }
            default: {
                TrialStatusEmitter emitter = new TrialStatusEmitter(flowCollector, this.owner, 1);
                Object result = this.upstream.collect(emitter, continuation);
                return result != SuspendMarker.COROUTINE_SUSPENDED ? UnitValue.INSTANCE : result;
            }
        }
    }
}
