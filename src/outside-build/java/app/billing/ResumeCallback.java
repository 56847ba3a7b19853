/*
 * A one-argument callback that resumes a cancellable continuation. A non-null Throwable argument
 * resumes it with that failure, and a null argument resumes it with Unit. Nothing happens once the
 * continuation is no longer active. The mode field picks a switch branch, but all three branches
 * do the same thing.
 */
package app.billing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ResumeCallback implements Function1 {
	public final int mode;
	public final CancellableContinuationImpl continuation;

	public ResumeCallback(CancellableContinuationImpl continuation, int value) {
		this.mode = value;
		this.continuation = continuation;
		return;
	}

	// Resumes the still active continuation with the error, or with Unit when there is none
	@Override
	public final Object invoke(Object value) {
		switch (this.mode) {
			case 0 : {
				// The argument must be a Throwable or null; anything else throws
				// ClassCastException here.
				Throwable th = (Throwable) value;
				// The isActive check skips a continuation that has already been resumed or
				// cancelled, so a second or late invocation does nothing.
				if (th != null && this.continuation.isActive()) {
					this.continuation.resumeWith(ResultKt.createFailure(th));
				} else if (this.continuation.isActive()) {
					this.continuation.resumeWith(Unit.INSTANCE);
				}
				return Unit.INSTANCE;
			}
			case 1 : {
				Throwable httpEx = (Throwable) value;
				if (httpEx != null && this.continuation.isActive()) {
					this.continuation.resumeWith(ResultKt.createFailure(httpEx));
				} else if (this.continuation.isActive()) {
					this.continuation.resumeWith(Unit.INSTANCE);
				}
				return Unit.INSTANCE;
			}
			default : {
				Throwable error = (Throwable) value;
				if (error != null && this.continuation.isActive()) {
					this.continuation.resumeWith(ResultKt.createFailure(error));
				} else if (this.continuation.isActive()) {
					this.continuation.resumeWith(Unit.INSTANCE);
				}
				return Unit.INSTANCE;
			}
		}
	}
}
