/*
 * A Flow that forwards collection to an upstream flow, wrapping the downstream collector in a
 * DeviceFlowMapper whose second argument is picked by mode. It keeps no state beyond its two final
 * fields, so each collect starts a fresh upstream collection. DevicePreferences uses mode 0 and
 * ZonePreferences uses mode 2.
 */
package app.billing;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SampledFlow<T> implements Flow<T>  {
	public final int mode;
	public final Flow upstream;

	public SampledFlow(Flow upstream, int mode) {
		super();
		this.mode = mode;
		this.upstream = upstream;
		return;
	}

	@Override
	public final Object collect(FlowCollector collector, Continuation continuation) {
		Object  collect;
		// Each mode collects the upstream through a differently configured mapper
		switch (this.mode) {
			// Modes map to mapper arguments as 0→0, 1→2, 2→3, 3→5 and 4→6.
			case 0 : {
				collect = this.upstream.collect(new DeviceFlowMapper(collector, 0), continuation);
				break;
			}
			case 1 : {
				collect = this.upstream.collect(new DeviceFlowMapper(collector, 2), continuation);
				break;
			}
			case 2 : {
				collect = this.upstream.collect(new DeviceFlowMapper(collector, 3), continuation);
				break;
			}
			case 3 : {
				collect = this.upstream.collect(new DeviceFlowMapper(collector, 5), continuation);
				break;
			}
			case 4 : {
				collect = this.upstream.collect(new DeviceFlowMapper(collector, 6), continuation);
				break;
			}
			// Any other mode, such as 5 or -1, lands here and uses 7.
			default : {
				collect = this.upstream.collect(new DeviceFlowMapper(collector, 7), continuation);
				break;
			}
		}
		// Passing the marker up lets the caller suspend while upstream is still running; otherwise
		// collection has finished and Unit is returned.
		if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return collect;
		}
		return Unit.INSTANCE;
	}
}
