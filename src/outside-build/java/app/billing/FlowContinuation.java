/*
 * Suspension frame for BleConnector.connect, with a label, the resumed result and three more slots
 * that nothing here writes.
 */
package app.billing;

import suspending.ContinuationCallback;
import sync.LockHandle;

public final class FlowContinuation extends ContinuationCallback {
    public BleConnector pendingConnector;
    public LockHandle caller;
    public final BleConnector connector;
    public int label;
    public Object result;
    public Object value;

    public FlowContinuation(BleConnector bleConnector, ContinuationCallback continuation) {
        super(continuation);
        this.connector = bleConnector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resume the result is stored, label gets its top bit set, and connect is re-entered
        // with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.connector.connect(null, this);
    }
}
