/*
 * Coroutine continuation frame for a suspended DeviceFlowMapper.emit call. When resumed, it
 * records the resume value, marks label and calls emit again with null as the value and itself as
 * the continuation.
 */
package app.main.workflow;

import app.billing.DeviceFlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryResumeContinuation extends ContinuationImpl {
    /**
     * Holds the value the continuation was resumed with. It is set before emit is re-entered so
     * that emit can read it from this frame.
     */
    public Object result;
    /**
     * The OR in invokeSuspend sets the high bit each time the frame resumes. For example, label 1
     * becomes 0x80000001, and any bits already set are kept.
     */
    public int label;
    public final DeviceFlowMapper repository;

    public RepositoryResumeContinuation(DeviceFlowMapper deviceFlowMapper, Continuation continuation) {
        super(continuation);
        this.repository = deviceFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspended call
        this.label |= 0x80000000;
        return this.repository.emit(null, this);
    }
}
