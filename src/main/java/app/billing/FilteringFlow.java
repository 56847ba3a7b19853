/*
 * Flow wrapper that passes each upstream collection through a TrialStatusEmitter bound to the
 * owning TrialPreferences, with the emitter's mode chosen from index. Nothing runs until collect
 * is called, and each call starts a new upstream collection.
 */
package app.billing;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteringFlow<T> implements Flow<T> {
    public final int index;
    public final Flow upstream;
    public final TrialPreferences owner;

    public FilteringFlow(Flow flow, TrialPreferences trialPreferences, int index) {
        this.index = index;
        this.upstream = flow;
        this.owner = trialPreferences;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Index 0 selects emitter mode 0; every other index, not only 1, selects mode 1.
        switch (this.index) {
            case 0: {
                TrialStatusEmitter emitter = new TrialStatusEmitter(flowCollector, this.owner, 0);
                Object result = this.upstream.collect(emitter, continuation);
                // If collection suspended, the suspend marker is passed up unchanged so the caller
                // suspends too; otherwise collection has finished and Unit is returned.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                TrialStatusEmitter emitter = new TrialStatusEmitter(flowCollector, this.owner, 1);
                Object result = this.upstream.collect(emitter, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
