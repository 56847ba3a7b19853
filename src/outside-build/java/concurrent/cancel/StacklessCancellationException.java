/*
 * Cancellation exception whose stack trace is a preset array chosen by stackTraceMode, not one
 * captured where it is thrown.
 */
package concurrent.cancel;

import composable.ComposableLambdaKt;

import trace.TraceElements;

import java.util.concurrent.CancellationException;

public abstract class StacklessCancellationException extends CancellationException {
    public final int stackTraceMode;

    public StacklessCancellationException(String str, int i) {
        // Set before super() because the Throwable constructor already calls fillInStackTrace().
        this.stackTraceMode = i;
        super(str);
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Mode 0 takes StackTraceHolder's array, mode 1 the one in ComposableLambdaKt, and any
        // other value TraceElements. The thread's stack is never walked.
        switch (this.stackTraceMode) {
            case 0:
                setStackTrace(StackTraceHolder.stackTrace);
                break;
            case 1:
                setStackTrace(ComposableLambdaKt.stackTrace);
                break;
            default:
                setStackTrace(TraceElements.elements);
                break;
        }
        return this;
    }
}
