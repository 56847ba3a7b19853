/*
 * Suspend lambda that packs a connection state, a live heart rate reading, a timestamp and a
 * monitoring flag into one SessionSnapshot. Each call to invoke creates a new instance with arity
 * 5 and the caller's continuation, copies the four arguments into its fields and runs
 * invokeSuspend at once. invokeSuspend builds the snapshot from those fields without ever
 * suspending. UiStateCombineLambda later reads these same four values from the snapshot.
 */
package app.main.workflow;

import app.billing.LiveHeartRate;
import app.ble.ConnectionState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class SnapshotCaptureLambda extends SuspendLambda implements Function5 {
    public ConnectionState session;
    public LiveHeartRate heartRate;
    public long timestampMs;
    public boolean isMonitoring;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        ConnectionState connectionState = (ConnectionState) obj;
        LiveHeartRate liveHeartRate = (LiveHeartRate) obj2;
        // Accepts any Number and unboxes it to a long, so a null timestamp would throw here.
        long longValue = ((Number) obj3).longValue();
        // The monitoring argument is unboxed in the same way, so it must be a non-null Boolean.
        boolean booleanValue = (Boolean) obj4;
        Continuation continuation = (Continuation) obj5;
        // A new instance for every call keeps separate invocations from sharing fields. The 5 is
        // the arity passed to SuspendLambda.
        SnapshotCaptureLambda snapshotCaptureLambda = new SnapshotCaptureLambda(5, continuation);
        snapshotCaptureLambda.session = connectionState;
        snapshotCaptureLambda.heartRate = liveHeartRate;
        snapshotCaptureLambda.timestampMs = longValue;
        snapshotCaptureLambda.isMonitoring = booleanValue;
        return snapshotCaptureLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Z0.f_2.I is given the resume value before any field is read.
        Z0.f_2.I(obj);
        ConnectionState connectionState = this.session;
        LiveHeartRate liveHeartRate = this.heartRate;
        long j = this.timestampMs;
        boolean z = this.isMonitoring;
        // The arguments follow SessionSnapshot's constructor order: connection state, heart rate
        // (which may be null), timestamp, monitoring flag.
        return new SessionSnapshot(connectionState, liveHeartRate, j, z);
    }

    public SnapshotCaptureLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
